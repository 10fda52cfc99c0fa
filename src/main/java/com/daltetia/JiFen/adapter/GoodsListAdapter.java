/*
 * Adds nothing to GoodsGridAdapter; rows are bound and clicked exactly as in the grid.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;

import com.daltetia.jffx.proto.MGoods;

import java.util.List;

/**
 * 吉特惠/吉推荐/吉专题的商品列表，与商品格子同样显示和跳转
 */
public class GoodsListAdapter extends GoodsGridAdapter {

	public GoodsListAdapter(Context context, List<MGoods> list) {
		super(context, list);
	}
}
