/*
 * Adapter for one store's cart items on the confirm-order screen, with one
 * ItemOrderGoodsInfoLayout per MCart.
 */
package com.daltetia.shoppingcar.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.common.proto.MCart;
import com.daltetia.shoppingcar.widget.ItemOrderGoodsInfoLayout;

import java.util.List;

/**
 * 确认订单中店铺的商品
 */
public class ItemOrderGoodsAda extends MAdapter<MCart> {

	public ItemOrderGoodsAda(Context context, List<MCart> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A layout is made only when no recycled row is passed in; its values are set on every
		// call.
		if (convertView == null) {
			convertView = new ItemOrderGoodsInfoLayout(getContext());
		}
		((ItemOrderGoodsInfoLayout) convertView).setValues(get(position));
		return convertView;
	}
}
