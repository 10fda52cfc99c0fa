/*
 * Card of type 8005 for an MGoodsList: getView makes a HomeHotGoods view when none is recycled,
 * then passes getData() to the HomeHotGoods held in the view's tag.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.HomeHotGoods;
import com.daltetia.jffx.proto.MGoodsList;

public class CardHomeHotGoods extends Card<MGoodsList> {
	public CardHomeHotGoods() {
		type = 8005;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = HomeHotGoods.getView(context, null);
		}
		HomeHotGoods item = (HomeHotGoods) view.getTag();
		item.set(getData());
		return view;
	}
}
