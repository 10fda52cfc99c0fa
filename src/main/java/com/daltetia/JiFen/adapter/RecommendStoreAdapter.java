/*
 * Adds nothing to StoreGridAdapter; recommended stores bind and open exactly like the plain store
 * grid.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;

import com.daltetia.jffx.proto.MStoreInfo;

import java.util.List;

/**
 * 首页推荐商家格子
 */
public class RecommendStoreAdapter extends StoreGridAdapter {

	public RecommendStoreAdapter(Context context, List<MStoreInfo> list) {
		super(context, list);
	}
}
