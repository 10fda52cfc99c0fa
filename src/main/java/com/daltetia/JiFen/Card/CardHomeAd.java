/*
 * Card of type 8004 for one MFocus: getView makes a HomeAd view when none is recycled, then passes
 * getData() to the HomeAd held in the view's tag.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.HomeAd;
import com.daltetia.jffx.proto.MFocus;

public class CardHomeAd extends Card<MFocus> {
	public CardHomeAd() {
		type = 8004;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = HomeAd.getView(context, null);
		}
		HomeAd item = (HomeAd) view.getTag();
		item.set(getData());
		return view;
	}
}
