/*
 * List adapter that shows each SortModel's name as a clickable city row. A click saves the name
 * and city code to the changecity preferences and to static fields on F, then broadcasts them with
 * action changeCity. When type is 2 it also records the pair in AssociateDBManager, and it then
 * closes the given activity.
 */
package com.daltetia.JiFen.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.db.AssociateDBManager;
import com.daltetia.JiFen.obj.SortModel;

import java.util.List;

public class CityAdapter extends MAdapter<SortModel> {
	/**
	 * Only the value 2 changes behaviour: it also records the picked city in AssociateDBManager.
	 */
	private int      type;
	private Activity activity;

	public CityAdapter(Context context, Activity activity, int type,
			List<SortModel> list) {
		super(context, list);
		this.activity = activity;
		this.type = type;
	}

	/**
	 * With this constructor, type stays 0 and activity stays null, so a click saves and broadcasts
	 * the city but neither records it nor finishes an activity.
	 */
	public CityAdapter(Context context, List<SortModel> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View v, ViewGroup group) {
		if (v == null) {
			v = getLayoutInflater().inflate(R.layout.item_city, null);
		}
		TextView tvSubmit = (TextView) v.findViewById(R.id.text);
		tvSubmit.setBackgroundResource(R.drawable.btn_city_selector);
		tvSubmit.setText(get(position).getName());
		// The position is kept in the tag so that the handler reads its row from the clicked view.
		tvSubmit.setTag(position);
		tvSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sp = getContext().getSharedPreferences(
						"changecity", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("city", get((Integer) v.getTag()).getName());
				editor.putString("citycode", get((Integer) v.getTag())
						.getCitycode());
				// commit writes synchronously, so the values are stored before the broadcast below
				// is sent.
				editor.commit();
				F.cityCode = get((Integer) v.getTag()).getCitycode();
				F.MYLOCAL = get((Integer) v.getTag()).getName();
				Intent it = new Intent();
				it.setAction("changeCity");
				it.putExtra("city", get(((Integer) v.getTag())).getName());
				it.putExtra("citycode", get((Integer) v.getTag()).getCitycode());
				getContext().sendBroadcast(it);

				switch (type) {
				case 2:
					// Stores the name and the code joined by a comma; for example, name Foo with
					// code 123 becomes Foo,123.
					AssociateDBManager
							.getInstance(getContext())
							.addCity(
									get(((Integer) v.getTag())).getName()
											+ ","
											+ get((Integer) v.getTag())
													.getCitycode());
					break;
				}
				// Closes the activity after any pick, when one was given; the two-argument
				// constructor gives none.
				if (activity != null) {
					activity.finish();
				}
			}
		});
		return v;
	}
}
