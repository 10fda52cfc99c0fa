/*
 * Adapter for an order's goods in the order detail list: each row is an ItemMyOrderGoodsInfoLayout
 * filled with one MOrderGoods, plus the order state and store name fixed at construction.
 */
package com.daltetia.shoppingcar.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.shoppingcar.widget.ItemMyOrderGoodsInfoLayout;

import java.util.List;

/**
 * 订单详情的商品，state为订单状态（交易完成时可评价）
 */
public class ItemMyOrderGoodsAda extends MAdapter<MOrderGoods> {
	private int state;
	private String storeName;

	public ItemMyOrderGoodsAda(Context context, List<MOrderGoods> list, int state, String storeName) {
		super(context, list);
		this.state = state;
		this.storeName = storeName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused, and a layout is made only when none is passed in; its values are set on
		// every call, reused or not.
		if (convertView == null) {
			convertView = new ItemMyOrderGoodsInfoLayout(getContext());
		}
		((ItemMyOrderGoodsInfoLayout) convertView).setValues(get(position), state, storeName);
		return convertView;
	}
}
