/*
 * Lists the user's credit exchange records using the sweepstake row layout, showing goods image,
 * name and exchange time in gray with the row's arrow hidden. Rows have no click handling here.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.jffx.proto.MUserCreditsGoods;

import java.util.List;

/**
 * 积分兑换记录
 */
public class GoodsExchangeRecordAdapter extends MAdapter<MUserCreditsGoods> {

	public GoodsExchangeRecordAdapter(Context context, List<MUserCreditsGoods> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = this.getLayoutInflater().inflate(R.layout.item_sweepstake, null);
		}
		holder = new ViewHolder();
		holder.iv_goods = (MImageView) convertView.findViewById(R.id.iv_goods);
		holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
		holder.tv_remain = (TextView) convertView.findViewById(R.id.tv_remain);
		holder.tv_end_time = (TextView) convertView.findViewById(R.id.tv_end_time);
		holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
		// The arrow is made INVISIBLE rather than GONE, so it keeps its space in the row.
		holder.iv_arrow.setVisibility(View.INVISIBLE);

		holder.iv_goods.setObj(get(position).goodsImg);
		holder.tv_goods_name.setText(get(position).name);
		holder.tv_end_time.setText("兑换时间:" + get(position).exchangeTime);
		holder.tv_end_time.setTextColor(getContext().getResources().getColor(R.color.gray));

		// The tag holds the record's id rather than its position.
		convertView.setTag(get(position).id);
		return convertView;
	}

	ViewHolder holder;

	class ViewHolder {
		MImageView iv_goods;
		TextView tv_goods_name, tv_remain, tv_end_time;
		ImageView iv_arrow;

	}
}
