/*
 * Binds goods into a grid cell with image, title, current price and struck-through original price,
 * and opens GoodsDetailFragment inside TitleAct with the goods id when the cell is tapped.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.fragment.GoodsDetailFragment;
import com.daltetia.jffx.proto.MGoods;

import java.util.HashMap;
import java.util.List;

public class GoodsGridAdapter extends MAdapter<MGoods> {

	public GoodsGridAdapter(Context context, List<MGoods> list) {
		super(context, list);
	}

	HoldView hold;

	class HoldView {
		MImageView iv_goods;
		TextView tv_goods_name;
		TextView tv_now_price;
		TextView tv_orginal_price;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_grid_goods, null);
		}
		hold = new HoldView();
		hold.iv_goods = (MImageView) convertView.findViewById(R.id.iv_goods);
		hold.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
		hold.tv_now_price = (TextView) convertView.findViewById(R.id.tv_now_price);
		hold.tv_orginal_price = (TextView) convertView.findViewById(R.id.tv_orginal_price);

		hold.iv_goods.setObj(getList().get(position).img);
		hold.tv_goods_name.setText(getList().get(position).title);
		hold.tv_now_price.setText("￥" + getList().get(position).nowPrice);
		// An empty original price clears the text, so a recycled cell does not keep the previous
		// goods' price.
		if (!TextUtils.isEmpty(getList().get(position).oldPrice)){
			hold.tv_orginal_price.setText("原价:" + getList().get(position).oldPrice);
		} else {
			hold.tv_orginal_price.setText("");
		}
		// OR-ing the strike-through flag leaves other paint flags intact and is harmless when
		// repeated on a recycled cell.
		hold.tv_orginal_price.getPaint().setFlags(hold.tv_orginal_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 设置商品原价中间 有一条线

		// The tag carries the goods id as a String, which the click handler casts back and passes
		// as the "id" argument.
		convertView.setTag(getList().get(position).id);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				Helper.startActivity(getContext(), GoodsDetailFragment.class, TitleAct.class, new HashMap<String, Object>() {
					{
						put("id", (String) v.getTag());
					}
				});
			}
		});
		return convertView;
	}
}
