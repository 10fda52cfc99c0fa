/*
 * Builds the cart list from an MShoppingCartList reply. Each store gets a title card, one row card
 * per item and a footer card. The title cards are kept so the cart screen can ask for the checked
 * total and the checked cart ids, and can set or test selection for all stores. The titles list
 * grows with each getAdapter call until reload clears it, so reload must come before a fresh load,
 * or stores are counted twice.
 */
package com.daltetia.shoppingcar.dataformat;

import android.content.Context;
import android.content.Intent;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.daltetia.shoppingcar.card.ItemStoreInfoCard;
import com.daltetia.shoppingcar.card.ItemStoreListFootCard;
import com.daltetia.shoppingcar.card.ItemStoreListTitleCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表：每个店铺一个标题行、商品行和合计行；记下选中的商品，算出合计
 */
public class ShoppingCarListFormat implements DataFormat {
	private List<ItemStoreListTitleCard> titles = new ArrayList<ItemStoreListTitleCard>();

	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int page) {
		List<Card<?>> cards = new ArrayList<Card<?>>();
		for (MShoppingCart cart : ((MShoppingCartList) son.getBuild()).cart) {
			ItemStoreListTitleCard title = new ItemStoreListTitleCard(context, cart);
			titles.add(title);
			cards.add(title);
			for (MCart goods : cart.goods) {
				ItemStoreInfoCard row = new ItemStoreInfoCard(context, goods);
				// Each row is linked here to its title card, and below to the footer shared by the
				// whole store.
				row.setTitleCard(title);
				row.setGoodsNum(goods.num);
				row.setStrCartId(goods.id);
				row.setStrPrice(goods.nowPrice);
				title.infolist.add(row);
				cards.add(row);
			}
			// The footer shares the title's row list, so its totals cover exactly that store's
			// rows.
			ItemStoreListFootCard foot = new ItemStoreListFootCard(title.infolist);
			for (ItemStoreInfoCard row : title.infolist)
				row.setFootCard(foot);
			cards.add(foot);
		}
		// 购物车为空时通知购物车页面（不空时不发：购物车页面收到不空会再刷新列表，循环不止）
		if (titles.isEmpty())
			context.sendBroadcast(new Intent("shopping_cart").putExtra("isEmpty", true));
		return new CardAdapter(context, cards);
	}

	/**
	 * 选中商品的总价
	 */
	public double GetGoodsTotal() {
		// Adds price times quantity for each checked row: 2 at "9.9" plus 1 at "5" gives 24.8.
		double total = 0;
		for (ItemStoreListTitleCard title : titles)
			for (ItemStoreInfoCard row : title.infolist)
				if (row.ischecked)
					total += row.getGoodsNum() * Double.valueOf(row.getStrPrice());
		return total;
	}

	/**
	 * 是否全部选中
	 */
	public boolean isAllChecked() {
		for (ItemStoreListTitleCard title : titles)
			if (!title.isChecked)
				return false;
		// An empty cart is never all checked.
		return !titles.isEmpty();
	}

	public void setAllChoice(boolean check) {
		for (ItemStoreListTitleCard title : titles)
			title.checkChange(check);
	}

	/**
	 * 选中商品的购物车id，以逗号分隔
	 */
	public String GetCartIds() {
		// Checked rows with cart ids 12 and 15 give "12,15"; with none checked the result is an
		// empty string.
		StringBuilder ids = new StringBuilder();
		for (ItemStoreListTitleCard title : titles)
			for (ItemStoreInfoCard row : title.infolist)
				if (row.ischecked)
					ids.append(ids.length() == 0 ? "" : ",").append(row.getStrCartId());
		return ids.toString();
	}

	@Override
	public boolean hasNext() {
		return false;
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public void reload() {
		titles.clear();
	}
}
