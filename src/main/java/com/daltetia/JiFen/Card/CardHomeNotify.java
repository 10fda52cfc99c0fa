/*
 * Card of type 8003 for an MPlatNotifyList; getView makes a HomeNotify view if none is recycled
 * and returns it without giving it the card's data.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.HomeNotify;
import com.daltetia.jffx.proto.MPlatNotifyList;

public class CardHomeNotify extends Card<MPlatNotifyList> {
	public CardHomeNotify() {
		type = 8003;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = HomeNotify.getView(context, null);
		}
		return view;
	}
}
