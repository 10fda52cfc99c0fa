/*
 * Row view for one cash coupon: it inflates item_cashcouponlayout into itself and fills its four
 * text views from an MCoupon.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.MCoupon;
import com.daltetia.shoppingcar.R;

/**
 * 一张现金券
 */
public class ItemCashCouponLayout extends LinearLayout {
	private TextView tv_name, tv_value, tv_full, tv_time;

	public ItemCashCouponLayout(Context context) {
		super(context);
		initView();
	}

	public ItemCashCouponLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Both constructors call this, so the text views exist before setValues. Inflating with this
	 * as root attaches the layout as a child.
	 */
	public void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.item_cashcouponlayout, this);
		tv_name = (TextView) view.findViewById(R.id.itemcashcoupon_tvname);
		tv_value = (TextView) view.findViewById(R.id.itemcashcoupon_tvvalue);
		tv_full = (TextView) view.findViewById(R.id.itemcashcoupon_tvfull);
		tv_time = (TextView) view.findViewById(R.id.itemcashcoupon_tvtime);
	}

	public void setValues(MCoupon info) {
		tv_name.setText(info.storeName);
		// A coupon with value 5 and full 50 shows 优惠5元 and 满50元可用; the validity line joins
		// beginTime and endTime with 至.
		tv_value.setText("优惠" + info.value + "元");
		tv_full.setText("满" + info.full + "元可用");
		tv_time.setText(info.beginTime + "至" + info.endTime);
	}
}
