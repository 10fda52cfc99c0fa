/*
 * Displays one goods line of a placed order: its image, price, quantity and title. It also shows a
 * comment button for an order in state 4 whose goods has hasComment 0. setValues must run before
 * any click, because it stores the goods and store name that onClick later copies into the comment
 * screen's extras. It also attaches the goods-area listener that opens the detail screen chosen
 * through F.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.GoodsCommentAct;

public class ItemMyOrderGoodsInfoLayout extends LinearLayout implements
		View.OnClickListener {

	private MImageView mimg;
	private TextView tv_nowprice, tv_num, tv_title,

			tv_other;
	private ImageView img_huodaofukuan;
	private Button btn_comment;
	/**
	 * Null until setValues runs; onClick dereferences it, so a comment click before setValues
	 * would throw.
	 */
	private MOrderGoods goodInfo;
	private String storeName;
	private RelativeLayout relayout_goods;

	public ItemMyOrderGoodsInfoLayout(Context context) {
		super(context);
		initView();
	}

	public ItemMyOrderGoodsInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Inflates into this view itself, so the lookups below find children of this layout; both
	 * constructors call it.
	 */
	public void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.item_myordergoodsinfolayout, this);
		mimg = (MImageView) view.findViewById(R.id.itemmyordergoodsinfo_mimg);
		tv_nowprice = (TextView) view
				.findViewById(R.id.itemmyordergoodsinfo_tvxianjia);
		tv_num = (TextView) view.findViewById(R.id.itemmyordergoodsinfo_tvnum);
		tv_other = (TextView) view
				.findViewById(R.id.itemmyordergoodsinfo_tvother);
		tv_title = (TextView) view.findViewById(R.id.itemmyordergoodsinfo_tvname);
		// 显示货到付款的图标
		img_huodaofukuan = (ImageView) view
				.findViewById(R.id.itemmyordergoodsinfo_imghuodaofukuan);
		btn_comment = (Button) view
				.findViewById(R.id.itemmyordergoodsinfo_btncomment);
		relayout_goods = (RelativeLayout) view
				.findViewById(R.id.itemmyordergoodsinfo_relayoutgoods);

		// Only the comment button routes to this class's onClick; the goods area gets its own
		// listener in setValues.
		btn_comment.setOnClickListener(this);
	}

	public void setValues(final MOrderGoods info, int state, String storeName) {
		goodInfo = info;
		this.storeName = storeName;
		// Every branch sets the visibility, so an earlier call's value never carries over: state 4
		// with hasComment 0 shows the button, while state 4 with hasComment 1, or any other state,
		// hides it.
		if (state == 4) {
			if (info.hasComment == 0) {
				btn_comment.setVisibility(View.VISIBLE);
			} else {
				btn_comment.setVisibility(View.GONE);
			}
		} else {
			btn_comment.setVisibility(View.GONE);
		}

		mimg.setObj(info.img);
		tv_nowprice.setText(info.oldPrice);
		// Quantity gets an x prefix, e.g. num 3 shows "x3".
		tv_num.setText("x" + info.num);
		tv_title.setText(info.title);

		relayout_goods.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If F.cartDetailName is null the tap does nothing, and any exception while
				// starting the activity is printed and swallowed.
				try {

					if (F.cartDetailName != null) {
						// Both branches pass the goods id: as "id" when F.isFragment is set, as
						// "mid" otherwise.
						if (F.isFragment) {
							Intent i = new Intent(getContext(), F.notitleName);
							i.putExtra("className", F.cartDetailName.getName());
							i.putExtra("id", info.goodsId);
							i.putExtra("name", info.title);
							getContext().startActivity(i);
						} else {
							Intent it = new Intent();
							it.setClass(getContext(), F.cartDetailName);
							it.putExtra("mid", info.goodsId);
							it.putExtra("name", info.title);
							getContext().startActivity(it);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.itemmyordergoodsinfo_btncomment) {
			Intent it = new Intent();
			it.setClass(getContext(), GoodsCommentAct.class);
			// The comment screen gets the order goods' id as "mid", not the goodsId the detail
			// screen uses, plus price, quantity, image and the stored store name.
			it.putExtra("mid", goodInfo.id);
			it.putExtra("name", goodInfo.title);
			it.putExtra("price", goodInfo.oldPrice);
			it.putExtra("num", goodInfo.num);
			it.putExtra("storename", storeName);
			it.putExtra("img", goodInfo.img);
			getContext().startActivity(it);
		}

	}
}
