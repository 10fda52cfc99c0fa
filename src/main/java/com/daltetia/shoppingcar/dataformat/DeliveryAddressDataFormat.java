/*
 * Turns an MUserAddressList reply into DeliveryAddressCards for a paged list. The card status
 * comes from status(), so a subclass can reuse the same building with another status.
 */
package com.daltetia.shoppingcar.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.shoppingcar.card.DeliveryAddressCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单时选择收货地址的列表
 */
public class DeliveryAddressDataFormat implements DataFormat {
	private int size;

	/**
	 * 地址卡片的状态：0为下单选地址，其它为我的地址
	 */
	protected int status() {
		return 0;
	}

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		MUserAddressList list = (MUserAddressList) son.getBuild();
		List<Card<?>> cards = new ArrayList<Card<?>>();
		for (MUserAddress address : list.address) {
			DeliveryAddressCard card = new DeliveryAddressCard(address, status());
			// Only isDefault equal to 1 marks the default; null or any other value gives 0.
			card.setDefault(address.isDefault != null && address.isDefault == 1 ? 1 : 0);
			cards.add(card);
		}
		size = list.address.size();
		return new CardAdapter(context, cards);
	}

	@Override
	public boolean hasNext() {
		// A page with 10 or more addresses is taken as full, so one more page is requested; fewer
		// than 10 ends paging.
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
