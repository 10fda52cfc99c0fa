/*
 * List card for one MUserAddress, drawn by ItemDeliveryAddressLayout. status chooses which of the
 * layout's two fill methods is used. The card passes itself to the layout, so the layout can reach
 * its default flag and listcards.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.widget.ItemDeliveryAddressLayout;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressCard extends Card<MUserAddress> {
	private MUserAddress builder;
	private int status;
	private int isDefault;
	private List<DeliveryAddressCard> listcards = new ArrayList<DeliveryAddressCard>();

	public List<DeliveryAddressCard> getListcards() {
		return listcards;
	}

	public void setListcards(List<DeliveryAddressCard> listcards) {
		this.listcards = listcards;
	}

	/**
	 * Returns the int flag as stored, not a boolean.
	 */
	public int isDefault() {
		return isDefault;
	}

	public void setDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * The address is kept in builder and also handed to setData.
	 */
	public DeliveryAddressCard(MUserAddress builder, int status) {
		type = 1;
		this.builder = builder;
		this.status = status;
		setData(builder);
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = new ItemDeliveryAddressLayout(context);
		}
		if (status == 0) {// 下单时候选地址
			((ItemDeliveryAddressLayout) view).setValues(builder, this);
		} else {// 我的地址
			((ItemDeliveryAddressLayout) view).setMyAddressValues(builder, this);
		}

		return view;
	}

}
