/*
 * Card of type 8010 for an MStoreInfo plus an id given at construction; getView makes a StoreHead
 * view when none is recycled and passes it both the data and the id.
 */
package com.daltetia.JiFen.Card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.JiFen.item.StoreHead;
import com.daltetia.jffx.proto.MStoreInfo;

public class CardStoreHead extends Card<MStoreInfo> {
	private String id;

	public CardStoreHead(String sid) {
		type = 8010;
		id = sid;
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = StoreHead.getView(context, null);
		}
		StoreHead item = (StoreHead) view.getTag();
		item.set(getData(), id);
		return view;
	}
}
