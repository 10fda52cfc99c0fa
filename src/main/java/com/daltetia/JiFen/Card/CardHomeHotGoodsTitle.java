/*
 * Card of type 8009 for a String: getView makes a HomeHotGoodsTitle view if none is recycled, then
 * passes the string to the HomeHotGoodsTitle held in the view's tag.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.HomeHotGoodsTitle;

public class CardHomeHotGoodsTitle extends Card<String> {
	public CardHomeHotGoodsTitle() {
		type = 8009;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = HomeHotGoodsTitle.getView(context, null);
		}
		HomeHotGoodsTitle item = (HomeHotGoodsTitle) view.getTag();
		item.set(getData());
		return view;
	}
}
