/*
 * Card of type 8002 for a String: getView makes a Home4Btn view when none is recycled, then hands
 * the string to the Home4Btn held in the view's tag.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.Home4Btn;

public class CardHome4Btn extends Card<String> {
	public CardHome4Btn() {
		type = 8002;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = Home4Btn.getView(context, null);
		}
		Home4Btn item = (Home4Btn) view.getTag();
		item.set(getData());
		return view;
	}
}
