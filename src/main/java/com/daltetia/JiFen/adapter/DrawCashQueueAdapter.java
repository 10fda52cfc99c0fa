/*
 * Lists cash-withdrawal queue records, each row showing a Chinese label for its numeric state and
 * the record's creation time.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.JiFen.R;
import com.daltetia.jffx.proto.MDrawCashQueue;

import java.util.List;

public class DrawCashQueueAdapter extends MAdapter<MDrawCashQueue> {

	public DrawCashQueueAdapter(Context context, List<MDrawCashQueue> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = this.getLayoutInflater().inflate(R.layout.item_credits_record, null);
		}
		holder = new ViewHolder();
		holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
		holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
		holder.cb_state = (CheckBox) convertView.findViewById(R.id.cb_state);

		// 状态1.排队中2.提现中3.提现成功4.提现失败
		switch (get(position).state) {
		case 1:
			holder.tv_state.setText("排队中");
			break;
		case 2:
			holder.tv_state.setText("提现中");
			break;
		case 3:
			holder.tv_state.setText("提现成功");
			break;
		case 4:
			holder.tv_state.setText("提现失败");
			break;
		}
		holder.tv_date.setText(get(position).createTime);

		return convertView;
	}

	ViewHolder holder;

	class ViewHolder {
		CheckBox cb_state;
		TextView tv_state, tv_date;
	}
}
