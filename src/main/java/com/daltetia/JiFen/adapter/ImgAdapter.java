/*
 * Supplies one ItemDragImage page per image address. A view is created only when none is recycled,
 * and every bind passes the address through setObject.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.JiFen.wedgit.ItemDragImage;

import java.util.List;

/**
 * 轮播图片，每页一张图片地址
 */
public class ImgAdapter extends MAdapter<String> {

	public ImgAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = new ItemDragImage(getContext());
		((ItemDragImage) convertView).setObject(get(position));
		return convertView;
	}
}
