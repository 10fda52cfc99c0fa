/*
 * Banner pages for a goods detail, one ItemDragImage per MGoodsPhoto. Each page shows the photo's
 * img field and is rebound when its view is reused.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.JiFen.wedgit.ItemDragImage;
import com.daltetia.jffx.proto.MGoodsPhoto;

import java.util.List;

/**
 * 商品详情的图片轮播
 */
public class PhotoAdapter extends MAdapter<MGoodsPhoto> {

	public PhotoAdapter(Context context, List<MGoodsPhoto> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = new ItemDragImage(getContext());
		((ItemDragImage) convertView).setObject(get(position).img);
		return convertView;
	}
}
