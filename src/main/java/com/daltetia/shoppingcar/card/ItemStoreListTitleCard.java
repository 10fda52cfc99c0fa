/*
 * Store header card that owns the goods cards in its group and keeps its isChecked flag in step
 * with them in both directions. Either direction ends with message 1 to ShoppingCarAct, so the
 * adapter is re-notified.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.shoppingcar.widget.ItemStoreTitleLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemStoreListTitleCard extends Card<MShoppingCart> {
	private MShoppingCart cart;
	private Context context;
	public List<ItemStoreInfoCard> infolist = new ArrayList<ItemStoreInfoCard>();
	public boolean isChecked = false;

	public ItemStoreListTitleCard(Context context, MShoppingCart cart) {
		this.context = context;
		type = 1;
		this.cart = cart;
		setData(cart);
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = new ItemStoreTitleLayout(context);
		}
		((ItemStoreTitleLayout) view).setValues(cart, this);
		return view;
	}

	public List<ItemStoreInfoCard> getInfolist() {
		return infolist;
	}

	public void setInfolist(List<ItemStoreInfoCard> infolist) {
		this.infolist = infolist;
	}

	/**
	 * Writes each row's field directly, so one message is sent instead of one per row.
	 */
	public void checkChange(boolean check) {
		this.isChecked = check;
		for (int i = 0; i < infolist.size(); i++) {
			infolist.get(i).ischecked = check;
		}
		Frame.HANDLES.sentAll("ShoppingCarAct", 1, "");
	}

	public void checkChecked() {
		// Starts true, so an empty group counts as checked; with three rows and one unchecked, the
		// result is false.
		boolean ischeck = true;
		for (int i = 0; i < infolist.size(); i++) {
			if (infolist.get(i).ischecked == false) {
				ischeck = false;
			}
		}
		this.isChecked = ischeck;
		Frame.HANDLES.sentAll("ShoppingCarAct", 1, "");
	}
}
