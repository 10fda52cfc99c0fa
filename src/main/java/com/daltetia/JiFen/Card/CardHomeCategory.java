/*
 * Card of type 8007 for an MFocusList; getView makes a HomeCategory view if none is recycled and
 * returns it without giving it the card's data.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.HomeCategory;
import com.daltetia.jffx.proto.MFocusList;

public class CardHomeCategory extends Card<MFocusList> {
	public CardHomeCategory() {
		type = 8007;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = HomeCategory.getView(context, null);
		}
		return view;
	}
}
