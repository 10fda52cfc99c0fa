/*
 * Binds a store to its logo and name. Clicking the cell opens that store's page, passing the store
 * id under "id".
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.fragment.StoreFragment;
import com.daltetia.jffx.proto.MStoreInfo;

import java.util.List;

/**
 * 商家：logo和名字，点击进店
 */
public class StoreGridAdapter extends MAdapter<MStoreInfo> {

	public StoreGridAdapter(Context context, List<MStoreInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_store, null);
		}
		final MStoreInfo store = get(position);
		((MImageView) convertView.findViewById(R.id.iv_logo)).setObj(store.logo);
		((TextView) convertView.findViewById(R.id.tv_store_name)).setText(store.name);
		// The listener is replaced on each bind, so a recycled cell opens the store it now
		// displays.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), StoreFragment.class, NoTitleAct.class, "id", store.id);
			}
		});
		return convertView;
	}
}
