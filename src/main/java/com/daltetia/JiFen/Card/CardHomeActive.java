/*
 * Card of type 8006 for an MFocusList; getView makes a HomeActive view if none is recycled and
 * returns it without giving it the card's data.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.HomeActive;
import com.daltetia.jffx.proto.MFocusList;

public class CardHomeActive extends Card<MFocusList> {
	public CardHomeActive() {
		type = 8006;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = HomeActive.getView(context, null);
		}
		return view;
	}
}
