/*
 * Card for one MShoppingCart on the order confirmation list, drawn by ItemConfirmOrderLayout,
 * which receives the card itself along with the cart. Besides the cart, it carries plain per-row
 * values with getters and setters: the chosen express id and text, the list of MExpress options,
 * the pay type and message text, the goods total, the express price and a single-buy flag. Nothing
 * here computes these values, so they hold whatever the layout or callers last set.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MExpress;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.shoppingcar.widget.ItemConfirmOrderLayout;

import java.util.List;

public class ItemConfirmOrderCard extends Card<MShoppingCart> {
	private MShoppingCart cart;

	private String expressId, str_express, str_paytype,str_liuyan;
	private List<MExpress> listExpressBuilders;
	/**
	 * Both doubles are 0.0 until a setter runs.
	 */
	private double goodsTotal, expressprice;
	/**
	 * False until setBuysingle is called.
	 */
	private boolean isBuysingle;

	
	
	public double getExpressprice() {
		return expressprice;
	}

	public void setExpressprice(double expressprice) {
		this.expressprice = expressprice;
	}

	public boolean isBuysingle() {
		return isBuysingle;
	}

	public void setBuysingle(boolean isBuysingle) {
		this.isBuysingle = isBuysingle;
	}

	public String getExpressId() {
		return expressId;
	}

	public void setExpressId(String expressId) {
		this.expressId = expressId;
	}

	public List<MExpress> getListExpressBuilders() {
		return listExpressBuilders;
	}

	public void setListExpressBuilders(List<MExpress> listExpressBuilders) {
		this.listExpressBuilders = listExpressBuilders;
	}

	public String getStr_express() {
		return str_express;
	}

	public void setStr_express(String str_express) {
		this.str_express = str_express;
	}

	public String getStr_paytype() {
		return str_paytype;
	}

	public void setStr_paytype(String str_paytype) {
		this.str_paytype = str_paytype;
	}

	public double getGoodsTotal() {
		return goodsTotal;
	}

	public void setGoodsTotal(double goodsTotal) {
		this.goodsTotal = goodsTotal;
	}

	

	public String getStr_liuyan() {
		return str_liuyan;
	}

	public void setStr_liuyan(String str_liuyan) {
		this.str_liuyan = str_liuyan;
	}

	public ItemConfirmOrderCard(MShoppingCart cart) {
		this.cart = cart;
		// type is 4 for these rows, unlike the 1, 2 and 6001 used by the other cards.
		type = 4;
		setData(cart);
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = new ItemConfirmOrderLayout(context);
		}
		((ItemConfirmOrderLayout) view).setValues(cart, this);
		return view;
	}

}
