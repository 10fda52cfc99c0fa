/*
 * Lets the user rate a purchased item, write a comment, attach up to four photos and post the
 * comment. The item's id, name, price, store name, image and count arrive as intent extras and are
 * shown at the top. Submitting needs non-empty text. If photos were picked, they are uploaded
 * first and MUploadFile then sends the comment with the upload reply's msg; with no photos the
 * comment is sent at once with an empty string in that place. MAddComment closes the screen once
 * the server reports no error.
 */
package com.daltetia.shoppingcar.act;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.activity.MActivity;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.apis.ApiMAddComment;
import com.daltetia.common.proto.apis.ApiMUploadFile;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import okio.ByteString;

public class GoodsCommentAct extends MActivity implements View.OnClickListener {
	/**
	 * Item id sent with the comment; it is null if the intent has no "mid" extra.
	 */
	private String mid;
	private String name, price, storeName,img;
	/**
	 * Latest value from the rating bar; it stays 0 until the user moves the bar.
	 */
	private double starNum = 0;
	private int num;
	private ApiMAddComment apicomment;
	private EditText edt_comment;
	private TextView tv_goodsname, tv_num, tv_total, tv_storename;
	private RatingBar mratingbar;
	private ItemCartHeadLayout head;
	private MImageView mimg_a, mimg_b, mimg_c, mimg_d, mimg_goods;
	private Button btn_confirm;
	/**
	 * Collects the picked photos in pick order. slots keeps each photo slot's file (a to d), so
	 * picking again for a slot replaces its file.
	 */
	private MFileList bulider = new MFileList();
	private MFile[] slots = new MFile[4];
	private ApiMUploadFile apifile;

	@Override
	protected void create(Bundle arg0) {
		setContentView(R.layout.act_goodscomment);
		mid = this.getIntent().getStringExtra("mid");
		name = this.getIntent().getStringExtra("name");
		price = this.getIntent().getStringExtra("price");
		storeName = this.getIntent().getStringExtra("storename");
		img = this.getIntent().getStringExtra("img");
		// If the "num" extra is missing, the count shows as "x0".
		num = this.getIntent().getIntExtra("num", 0);
		initView();
		tv_goodsname.setText(name);
		tv_num.setText("x" + num);
		tv_storename.setText(storeName);
		tv_total.setText("￥" + price);
		mimg_goods.setObj(img);
		// Both APIs are only created here; no request is made until the submit button is pressed.
		apifile=ApisFactory.getApiMUploadFile();
		apicomment=ApisFactory.getApiMAddComment();
	}

	public void initView() {
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("评论");
		head.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_storename = (TextView) findViewById(R.id.goodscomment_tvstorename);
		tv_goodsname = (TextView) findViewById(R.id.goodscomment_tvname);
		tv_total = (TextView) findViewById(R.id.goodscomment_tvxianjia);
		tv_num = (TextView) findViewById(R.id.goodscomment_tvnum);
		edt_comment = (EditText) findViewById(R.id.goodscomment_edtcomment);
		mratingbar = (RatingBar) findViewById(R.id.goodscomment_ratingbar);
		mimg_goods=(MImageView)findViewById(R.id.goodscomment_mimg);
		mimg_a = (MImageView) findViewById(R.id.goodscomment_mimga);
		mimg_b = (MImageView) findViewById(R.id.goodscomment_mimgb);
		mimg_c = (MImageView) findViewById(R.id.goodscomment_mimgc);
		mimg_d = (MImageView) findViewById(R.id.goodscomment_mimgd);
		btn_confirm = (Button) findViewById(R.id.goodscomment_btntijiao);
		// LoadingShow stays true from here until MAddComment succeeds and clears it just before
		// finishing.
		super.LoadingShow=true;
		mimg_a.setOnClickListener(this);
		mimg_b.setOnClickListener(this);
		mimg_c.setOnClickListener(this);
		mimg_d.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		mratingbar
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingbar,
							float rating, boolean fromUser) {
						// Only stores the value, whether or not the change came from the user; the
						// rating is read when the comment is sent.
						starNum = rating;
					}
				});
	}
	
	/**
	 * 上传图片
	 * @param son
	 */
	public void MUploadFile(Son son){
		// The framework calls this by the name passed to apifile.load; on an error or a null reply
		// nothing is sent and the form stays open.
		if(son.getError()==0){
			if(son.getBuild()!=null){
				MRet mr=(MRet) son.getBuild();
				// Text and rating are read again at reply time, so any edits made during the
				// upload are included; mr.msg fills the argument that is an empty string when no
				// photos are attached.
				apicomment.load(getActivity(), this, "MAddComment", mid, starNum, edt_comment.getText().toString().trim(), 0d, mr.msg);
			}
		}
	}
	
	/**
	 * 发表评论
	 * @param son
	 */
	public void MAddComment(Son son){
		// Only a reply with error 0 and a non-null build closes the screen; otherwise the user
		// stays on the form.
		if(son.getError()==0){
			if(son.getBuild()!=null){
				super.LoadingShow=false;
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// A new photo popup is built on every click, including the submit button, but it is shown
		// only for the four photo slots.
		final InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		final PopUpdataPhoto menu = new PopUpdataPhoto(getContext(),
				((Activity) getContext()).getWindow().getDecorView());
		if (v.getId() == R.id.goodscomment_mimga) {
			// Closes the soft keyboard before the photo picker opens.
			imm.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			menu.setOnReceiverPhoto(new PopUpdataPhoto.OnReceiverPhoto() {

				@Override
				public void onReceiverPhoto(String photoPath, int width, int height) {
					// A null path leaves both the preview and the file list unchanged.
					if (photoPath != null) {
						Bitmap m = BitmapFactory.decodeFile(photoPath);
						mimg_a.setObj(null);
						mimg_a.setImageBitmap(m);
						// The file's bytes come from F.getImgData; every attachment gets the same
						// name "aa.jpg".
						ByteString bs = ByteString.of(F
								.getImgData(photoPath));
						MFile filees = new MFile();
						filees.file = bs;
						filees.fileName = "aa.jpg";
						// Replace rather than append: the slot's earlier file is dropped before
						// the new one is recorded and added, so each slot contributes at most one
						// file; for example, picking slot a, then b, then a again leaves the list
						// as [b, new a].
						bulider.file.remove(slots[0]);
						slots[0] = filees;
						bulider.file.add(filees);
					}
				}
			});
			menu.show();
		}else if(v.getId() == R.id.goodscomment_mimgb){
			imm.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			menu.setOnReceiverPhoto(new PopUpdataPhoto.OnReceiverPhoto() {

				@Override
				public void onReceiverPhoto(String photoPath, int width, int height) {
					if (photoPath != null) {
						Bitmap m = BitmapFactory.decodeFile(photoPath);
						mimg_b.setObj(null);
						mimg_b.setImageBitmap(m);
						ByteString bs = ByteString.of(F
								.getImgData(photoPath));
						MFile filees = new MFile();
						filees.file = bs;
						filees.fileName = "aa.jpg";
						// Same replace step as for slot a, using index 1.
						bulider.file.remove(slots[1]);
						slots[1] = filees;
						bulider.file.add(filees);
					}
				}
			});
			menu.show();
		}else if(v.getId() == R.id.goodscomment_mimgc){
			imm.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			menu.setOnReceiverPhoto(new PopUpdataPhoto.OnReceiverPhoto() {

				@Override
				public void onReceiverPhoto(String photoPath, int width, int height) {
					if (photoPath != null) {
						Bitmap m = BitmapFactory.decodeFile(photoPath);
						mimg_c.setObj(null);
						mimg_c.setImageBitmap(m);
						ByteString bs = ByteString.of(F
								.getImgData(photoPath));
						MFile filees = new MFile();
						filees.file = bs;
						filees.fileName = "aa.jpg";
						// Same replace step, using index 2.
						bulider.file.remove(slots[2]);
						slots[2] = filees;
						bulider.file.add(filees);
					}
				}
			});
			menu.show();
		}else if(v.getId() == R.id.goodscomment_mimgd){
			imm.hideSoftInputFromWindow(v.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			menu.setOnReceiverPhoto(new PopUpdataPhoto.OnReceiverPhoto() {

				@Override
				public void onReceiverPhoto(String photoPath, int width, int height) {
					if (photoPath != null) {
						Bitmap m = BitmapFactory.decodeFile(photoPath);
						mimg_d.setObj(null);
						mimg_d.setImageBitmap(m);
						ByteString bs = ByteString.of(F
								.getImgData(photoPath));
						MFile filees = new MFile();
						filees.file = bs;
						filees.fileName = "aa.jpg";
						// Same replace step, using index 3.
						bulider.file.remove(slots[3]);
						slots[3] = filees;
						bulider.file.add(filees);
					}
				}
			});
			menu.show();
		}else if(v.getId()==R.id.goodscomment_btntijiao){
			// The text is trimmed first, so whitespace-only text counts as empty and nothing is
			// sent.
			if(edt_comment.getText().toString().trim().equals("")){
				Toast.makeText(this, "评论内容不能为空", Toast.LENGTH_LONG).show();
			}else{
				// With at least one photo, the comment waits for the upload reply in MUploadFile;
				// with none, it is posted directly.
				if(bulider.file.size()>0){
					apifile.load(getActivity(), this, "MUploadFile", bulider);
				}else{
					apicomment.load(getActivity(), this, "MAddComment", mid, starNum, edt_comment.getText().toString().trim(), 0d, "");
				}
			}
		}
	}
}
