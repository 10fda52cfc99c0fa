/*
 * List adapter that turns each MDrawCash into a row showing its account, a state label and its
 * creation time. The account line and the state label are chosen by numeric codes on the record; a
 * code outside the handled values sets no text, so a reused row keeps the text it already had.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.JiFen.R;
import com.daltetia.jffx.proto.MDrawCash;

import java.util.List;

public class CashRecordsAdapter extends MAdapter<MDrawCash> {

	public CashRecordsAdapter(Context context, List<MDrawCash> list) {
		super(context, list);
	}

	/**
	 * Shared field that gets a fresh holder on every getView call; the holder is never put in the
	 * view's tag, so the three lookups repeat for each row.
	 */
	ViewHolder     holder;

	class ViewHolder {
		TextView tv_bank_name;
		TextView tv_state;
		TextView tv_date;
	}

	@Override
	public View getView(int index, View v, ViewGroup group) {
		if (v == null) {
			v = getLayoutInflater()
					.inflate(R.layout.item_cash_record, null);
		}
		holder = new ViewHolder();
		holder.tv_bank_name = (TextView) v.findViewById(R.id.tv_bank_name);
		holder.tv_state = (TextView) v.findViewById(R.id.tv_state);
		holder.tv_date = (TextView) v.findViewById(R.id.tv_date);
		
		// Platform 1 shows a fixed label with the account in brackets; platform 2 shows the
		// account, then bankName after a fixed tail label.
		switch (get(index).platform) {
		case 1:
			holder.tv_bank_name.setText("支付宝 (" + get(index).account + ")");
			break;
		case 2:
			holder.tv_bank_name.setText(get(index).account 
					+ " (尾号" + get(index).bankName + ")");
			break;
		default:
			break;
		}
		
		// States 1 to 4 map to four fixed labels; for example, state 3 gives the success label.
		switch (get(index).state) {
		case 1:
			holder.tv_state.setText("未提现");
			break;
		case 2:
			holder.tv_state.setText("处理中");
			break;
		case 3:
			holder.tv_state.setText("提现成功");
			break;
		case 4:
			holder.tv_state.setText("提现失败");
			break;
		default:
			break;
		}
		
		holder.tv_date.setText(get(index).createTime);
		return v;
	}
}
