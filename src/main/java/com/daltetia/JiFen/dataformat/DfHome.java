/*
 * Builds the home screen's card list from a goods response. When flg is 1, the cards given to the
 * constructor come first, followed by one hot-goods card. Any other flg yields only the hot-goods
 * card, and the goods count decides hasNext.
 */
package com.daltetia.JiFen.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.JiFen.Card.CardHomeHotGoods;
import com.daltetia.jffx.proto.MGoodsList;

import java.util.ArrayList;
import java.util.List;

public class DfHome implements DataFormat {
	int size = 1;
	private List<Card<?>> dataCards = new ArrayList<Card<?>>();
	private List<Card<?>> pageCards = new ArrayList<Card<?>>();

	public DfHome(List<Card<?>> list) {
		this.dataCards = list;
	}

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int flg) {
		MGoodsList list = (MGoodsList) son.getBuild();
		size = list.goods.size();
		// A new list on each call, so cards never pile up across pages. For example, flg 1 with
		// three constructor cards gives four cards, and any other flg gives one.
		pageCards = new ArrayList<Card<?>>();
		if (flg == 1) {
			pageCards.addAll(dataCards);
		}
		CardHomeHotGoods hot = new CardHomeHotGoods();
		hot.setData(list);
		pageCards.add(hot);
		return new CardAdapter(context, pageCards);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
		
	}

}
