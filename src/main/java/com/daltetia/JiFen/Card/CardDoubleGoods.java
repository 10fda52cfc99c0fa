/*
 * Card of type 8011 for an MGoodsDouble: getView makes a DoubleGoods view when none is recycled,
 * then hands getData() to the DoubleGoods object held in the view's tag.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.data.MGoodsDouble;
import com.daltetia.JiFen.item.DoubleGoods;

public class CardDoubleGoods extends Card<MGoodsDouble> {
	public CardDoubleGoods() {
		type = 8011;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = DoubleGoods.getView(context, null);
		}
		DoubleGoods item = (DoubleGoods) view.getTag();
		item.set(getData());
		return view;
	}
}
