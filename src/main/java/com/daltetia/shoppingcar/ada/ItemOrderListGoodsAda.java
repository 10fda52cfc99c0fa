/*
 * Adapter for the goods of one order in the order list; rows use ItemOrderGoodsInfoLayout, filled
 * through setGoodsValues with the order's payType.
 */
package com.daltetia.shoppingcar.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.shoppingcar.widget.ItemOrderGoodsInfoLayout;

import java.util.List;

/**
 * 订单列表中一个订单的商品
 */
public class ItemOrderListGoodsAda extends MAdapter<MOrderGoods> {
	private int payType;

	public ItemOrderListGoodsAda(Context context, List<MOrderGoods> list, int payType) {
		super(context, list);
		this.payType = payType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new layout is made only when nothing is recycled; the same payType goes to every row.
		if (convertView == null) {
			convertView = new ItemOrderGoodsInfoLayout(getContext());
		}
		((ItemOrderGoodsInfoLayout) convertView).setGoodsValues(get(position), payType);
		return convertView;
	}
}
