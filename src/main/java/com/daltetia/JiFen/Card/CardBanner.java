/*
 * Card of type 8001 holding an MFocusList; getView builds a HomeBanner view only when none is
 * recycled and returns it without handing it the card's data.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.HomeBanner;
import com.daltetia.jffx.proto.MFocusList;

public class CardBanner extends Card<MFocusList> {
	public CardBanner() {
		type = 8001;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = HomeBanner.getView(context, null);
		}
		return view;
	}
}
