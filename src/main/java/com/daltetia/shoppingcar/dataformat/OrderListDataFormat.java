/*
 * Turns an MOrderMiniList reply into one OrderListCard per order for the paged order list.
 */
package com.daltetia.shoppingcar.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MOrderMini;
import com.daltetia.common.proto.MOrderMiniList;
import com.daltetia.shoppingcar.card.OrderListCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */
public class OrderListDataFormat implements DataFormat {
	private int size;

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		MOrderMiniList list = (MOrderMiniList) son.getBuild();
		List<Card<?>> cards = new ArrayList<Card<?>>();
		for (MOrderMini order : list.list) {
			cards.add(new OrderListCard(order));
		}
		// The size of the last page decides hasNext.
		size = list.list.size();
		return new CardAdapter(context, cards);
	}

	@Override
	public boolean hasNext() {
		// With 10 or more orders on the last page another page is requested; a page of 10 followed
		// by an empty page stops there.
		return size >= 10;
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
	}
}
