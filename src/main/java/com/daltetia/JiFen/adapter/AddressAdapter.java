/*
 * Binds each saved address to a row showing name and phone, then area joined to the street
 * address, reusing recycled rows. The row's tag carries the address id so a click handler can tell
 * which address was chosen.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.JiFen.R;
import com.daltetia.common.proto.MUserAddress;

import java.util.List;

/**
 * 收货地址：行的tag是地址id，点击设为默认
 */
public class AddressAdapter extends MAdapter<MUserAddress> {

	public AddressAdapter(Context context, List<MUserAddress> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_address, null);
		}
		MUserAddress address = get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(address.name + "  " + address.phone);
		((TextView) convertView.findViewById(R.id.tv_address)).setText(address.area + address.address);
		// The tag is set on every bind, so a recycled row never keeps an earlier address's id.
		convertView.setTag(address.id);
		return convertView;
	}
}
