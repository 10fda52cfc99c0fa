/*
 * List adapter for MUserPrizeGoods that shows one text line per entry: the first entry's name in
 * color E2, then each later entry's exchange code, colored by its state.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.JiFen.R;
import com.daltetia.jffx.proto.MUserPrizeGoods;

import java.util.List;

public class CodeAdapter extends MAdapter<MUserPrizeGoods> {

	public CodeAdapter(Context context, List<MUserPrizeGoods> list) {
		super(context, list);
	}

	/**
	 * MAdapter's getView hands each row to this method.
	 */
	@Override
	public View getview(int index, View v, ViewGroup group) {
		// Inflates a new row on every call, ignoring the recycled view v.
		v = LayoutInflater.from(getContext()).inflate(R.layout.item_code, null);
		TextView textview = (TextView) v.findViewById(R.id.textview);
		if (index == 0) {
			textview.setText(get(index).name);
			textview.setTextColor(getContext().getResources().getColor(
					R.color.E2));
		} else {
			textview.setText(get(index).exchangeCode);
			// State 3 or higher uses color Ea and lower states use E4; for example, state 3 gives
			// Ea and state 2 gives E4.
			if (get(index).state >= 3)
				textview.setTextColor(getContext().getResources().getColor(
						R.color.Ea));
			else
				textview.setTextColor(getContext().getResources().getColor(
						R.color.E4));
		}
		return v;
	}

}
