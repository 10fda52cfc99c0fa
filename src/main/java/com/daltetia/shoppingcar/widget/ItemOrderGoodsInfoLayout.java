/*
 * Shows one goods row in one of two modes. setValues takes a cart item, shows its current price
 * and makes a tap open the detail screen chosen through F. setGoodsValues takes an order goods
 * entry, shows its old price and toggles an icon by payment type. setGoodsValues sets no click
 * listener, so a listener from an earlier setValues call on the same view stays attached.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;

public class ItemOrderGoodsInfoLayout extends LinearLayout {

	private MImageView mimg;
	private TextView tv_nowprice, tv_num, tv_title,

			tv_other;
	private ImageView img_huodaofukuan;
	private RelativeLayout relayout_all;

	public ItemOrderGoodsInfoLayout(Context context) {
		super(context);
		initView();
	}

	public ItemOrderGoodsInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.item_ordergoodsinfolayout, this);
		mimg = (MImageView) view.findViewById(R.id.itemordergoodsinfo_mimg);
		tv_nowprice = (TextView) view
				.findViewById(R.id.itemordergoodsinfo_tvxianjia);
		tv_num = (TextView) view.findViewById(R.id.itemordergoodsinfo_tvnum);
		tv_other = (TextView) view.findViewById(R.id.itemordergoodsinfo_tvother);
		tv_title = (TextView) view.findViewById(R.id.itemordergoodsinfo_tvname);
		// 显示货到付款的图标
		img_huodaofukuan = (ImageView) view
				.findViewById(R.id.itemordergoodsinfo_imghuodaofukuan);

		// The row's tap target; only setValues gives it a listener.
		relayout_all = (RelativeLayout) view
				.findViewById(R.id.itemordergoodsinfo_relayoutgoods);
	}

	public void setValues(final MCart info) {
		mimg.setObj(info.img);
		tv_nowprice.setText(info.nowPrice);
		// Quantity gets an x prefix, e.g. num 2 shows "x2".
		tv_num.setText("x" + info.num);
		tv_title.setText(info.title);
		relayout_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing happens when F.cartDetailName is null, and failures while starting the
				// activity are printed and swallowed.
				try {

					if (F.cartDetailName != null) {
						// When F.isFragment is set, the detail class name is sent as an extra to
						// F.notitleName and goodsId is sent as "id"; otherwise the class is
						// started directly with goodsId as "mid".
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

	public void setGoodsValues(final MOrderGoods info, int payType) {
		// payType 1 hides the icon; any other value, e.g. 0 or 2, shows it.
		if (payType == 1) {
			img_huodaofukuan.setVisibility(View.GONE);
		} else {
			img_huodaofukuan.setVisibility(View.VISIBLE);
		}
		mimg.setObj(info.img);
		// Order goods show oldPrice, while cart items in setValues show nowPrice.
		tv_nowprice.setText(info.oldPrice);
		tv_num.setText("x" + info.num);
		tv_title.setText(info.title);
	}

}
