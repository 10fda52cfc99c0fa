/*
 * Binds a user notification to its title, creation time and a read-state label. Clicking the row
 * opens a detail screen that receives the notification's content.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.fragment.MsgDetailFragment;
import com.daltetia.jffx.proto.MUserNotify;

import java.util.List;

/**
 * 我的消息：标题、时间和未读标记，点击查看内容
 */
public class MsgAdapter extends MAdapter<MUserNotify> {

	public MsgAdapter(Context context, List<MUserNotify> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_msg, null);
		}
		// Declared final so the click listener can capture it. A null isRead counts as unread;
		// only the value 1 clears the "未读" label.
		final MUserNotify notify = get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(notify.title);
		((TextView) convertView.findViewById(R.id.tv_time)).setText(notify.createTime);
		((TextView) convertView.findViewById(R.id.tv_state)).setText(
				notify.isRead != null && notify.isRead == 1 ? "" : "未读");
		// A new listener replaces the old one on each bind, so a recycled row opens the
		// notification it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The content text is passed under the key "data".
				Helper.startActivity(getContext(), MsgDetailFragment.class, NoTitleAct.class, "data",
						notify.content);
			}
		});
		return convertView;
	}
}
