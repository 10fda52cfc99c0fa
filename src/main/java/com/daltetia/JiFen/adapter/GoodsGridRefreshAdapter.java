/*
 * Builds a two-column goods grid from a list where each row holds a left goods and an optional
 * right goods. Both halves show image, title, current price and a struck-through original price,
 * and each half opens GoodsDetailFragment inside TitleAct with its own goods id. The left half is
 * always bound, so every MGoodsDouble must have a non-null lGoods. The right half is bound only
 * when rGoods exists; otherwise it is hidden.
 */
package com.daltetia.JiFen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.data.MGoodsDouble;
import com.daltetia.JiFen.fragment.GoodsDetailFragment;

import java.util.HashMap;
import java.util.List;

public class GoodsGridRefreshAdapter extends MAdapter<MGoodsDouble> {

	public GoodsGridRefreshAdapter(Context context, List<MGoodsDouble> list) {
		super(context, list);
	}

	HoldView hold;

	class HoldView {
		LinearLayout left;
		LinearLayout right;
		MImageView iv_goods_left;
		TextView tv_goods_name_left;
		TextView tv_now_price_left;
		TextView tv_orginal_price_left;

		MImageView iv_goods_right;
		TextView tv_goods_name_right;
		TextView tv_now_price_right;
		TextView tv_orginal_price_right;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_double_goods, null);
		}
		// A fresh holder is built on every call; the field keeps only the last row's views.
		hold = new HoldView();
		hold.left = (LinearLayout) convertView.findViewById(R.id.left);
		hold.right = (LinearLayout) convertView.findViewById(R.id.right);
		hold.iv_goods_left = (MImageView) convertView.findViewById(R.id.iv_goods_left);
		hold.tv_goods_name_left = (TextView) convertView.findViewById(R.id.tv_goods_name_left);
		hold.tv_now_price_left = (TextView) convertView.findViewById(R.id.tv_now_price_left);
		hold.tv_orginal_price_left = (TextView) convertView.findViewById(R.id.tv_orginal_price_left);

		hold.iv_goods_left.setObj(getList().get(position).lGoods.img);
		hold.tv_goods_name_left.setText(getList().get(position).lGoods.title);
		hold.tv_now_price_left.setText("￥" + getList().get(position).lGoods.nowPrice);
		hold.tv_orginal_price_left.setText("原价:" + getList().get(position).lGoods.oldPrice);
		hold.tv_orginal_price_left.getPaint().setFlags(hold.tv_orginal_price_left.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 设置商品原价中间 有一条线

		// Both halves store the row position, and each handler chooses lGoods or rGoods based on
		// which half it belongs to, so one tag serves both.
		hold.left.setTag(position);
		hold.left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				Helper.startActivity(getContext(), GoodsDetailFragment.class, TitleAct.class, new HashMap<String, Object>() {
					{
						put("id", getList().get((Integer) v.getTag()).lGoods.id);
					}
				});
			}
		});

		// For a last row with an odd count, rGoods is null and the right half is skipped.
		if (getList().get(position).rGoods != null) {
			hold.right.setVisibility(View.VISIBLE);
			// The right-half views are looked up only when there is a right item to bind.
			hold.iv_goods_right = (MImageView) convertView.findViewById(R.id.iv_goods_right);
			hold.tv_goods_name_right = (TextView) convertView.findViewById(R.id.tv_goods_name_right);
			hold.tv_now_price_right = (TextView) convertView.findViewById(R.id.tv_now_price_right);
			hold.tv_orginal_price_right = (TextView) convertView.findViewById(R.id.tv_orginal_price_right);

			hold.iv_goods_right.setObj(getList().get(position).rGoods.img);
			hold.tv_goods_name_right.setText(getList().get(position).rGoods.title);
			hold.tv_now_price_right.setText("￥" + getList().get(position).rGoods.nowPrice);
			hold.tv_orginal_price_right.setText("原价：" + getList().get(position).rGoods.oldPrice);
			hold.tv_orginal_price_right.getPaint().setFlags(hold.tv_orginal_price_right.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 设置商品原价中间 有一条线

			hold.right.setTag(position);
			hold.right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					Helper.startActivity(getContext(), GoodsDetailFragment.class, TitleAct.class, new HashMap<String, Object>() {
						{
							put("id", getList().get((Integer) v.getTag()).rGoods.id);
						}
					});
				}
			});

		} else {
			// INVISIBLE rather than GONE keeps the right half's space, so a lone left item stays
			// in its column instead of moving. Making the half VISIBLE again when a recycled row
			// gets a right item is handled in the branch above.
			hold.right.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

}
