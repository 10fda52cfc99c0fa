/*
 * Shows each focus item in an ItemDragImage view. A tap hands the item and its type to
 * BaseGoto.gotoActivity, which chooses where to navigate.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.JiFen.wedgit.ItemDragImage;
import com.daltetia.jffx.proto.MFocus;

import java.util.List;

public class FocusAdapter extends MAdapter<MFocus> {

	public FocusAdapter(Context context, List<MFocus> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MFocus item = this.get(position);
		if (convertView == null)
			convertView = new ItemDragImage(this.getContext());

		ItemDragImage tv = (ItemDragImage) convertView;
		tv.set(item);
		// The listener reads the position from the tag rather than capturing it, so a recycled
		// view opens the item it currently shows.
		convertView.setTag(position);
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BaseGoto.gotoActivity(getContext(), getList().get((Integer)v.getTag()).type, getList().get((Integer)v.getTag()));
			}
		});

		return convertView;
	}
}
