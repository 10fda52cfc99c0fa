/*
 * Card for one MCart goods row inside a store group, linked to the group's title card and foot
 * card. Checking the row through setChecked makes the title card recompute its own state.
 * setFootCardAllValues asks the foot card to recount.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MCart;
import com.daltetia.shoppingcar.widget.ItemStoreInfoLayout;

public class ItemStoreInfoCard extends Card<MCart> {
	private MCart cart;
	/**
	 * Public so that ItemStoreListTitleCard.checkChange can set it directly without triggering
	 * checkChecked for each row.
	 */
	public boolean ischecked = false;
	private ItemStoreListTitleCard titleCard;
	private ItemStoreListFootCard footCard;

	public String strCartId;
	public int goodsNum;
	private String strPrice;

	public String getStrCartId() {
		return strCartId;
	}

	public void setStrCartId(String strCartId) {
		this.strCartId = strCartId;
	}

	public String getStrPrice() {
		return strPrice;
	}

	public void setStrPrice(String strPrice) {
		this.strPrice = strPrice;
	}

	public ItemStoreListFootCard getFootCard() {
		return footCard;
	}

	public void setFootCard(ItemStoreListFootCard footCard) {
		this.footCard = footCard;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public ItemStoreListTitleCard getTitleCard() {
		return titleCard;
	}

	public void setTitleCard(ItemStoreListTitleCard titleCard) {
		this.titleCard = titleCard;
	}

	public ItemStoreInfoCard(Context context, MCart cart) {
		type = 2;
		this.cart = cart;
		setData(cart);
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = new ItemStoreInfoLayout(context);
		}
		((ItemStoreInfoLayout) view).setValues(cart, this);
		return view;
	}

	/**
	 * footCard must be set first, or this throws NullPointerException.
	 */
	public void setFootCardAllValues() {
		footCard.countAll();
	}

	/**
	 * titleCard must be set beforehand; the title card then re-checks all rows and messages
	 * ShoppingCarAct.
	 */
	public void setChecked(boolean bol) {
		this.ischecked = bol;
		titleCard.checkChecked();
	}
}
