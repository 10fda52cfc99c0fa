/*
 * Card of type 8008 for an MStoreList; getView makes a HomeRecStore view if none is recycled and
 * returns it without giving it the card's data.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.HomeRecStore;
import com.daltetia.jffx.proto.MStoreList;

public class CardHomeRecStore extends Card<MStoreList> {
	public CardHomeRecStore() {
		type = 8008;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = HomeRecStore.getView(context, null);
		}
		return view;
	}
}
