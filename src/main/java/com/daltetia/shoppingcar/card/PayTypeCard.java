/*
 * Card for one pay type integer, drawn by ItemModeOfPayLayout, which receives the card itself. The
 * card carries its own check flag, position, text and a list of sibling cards.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.shoppingcar.widget.ItemModeOfPayLayout;

import java.util.List;

/**
 * One pay type row. listCard is set by nothing: ModeOfPayAct.setCheck clears the other rows when
 * one is picked.
 */
public class PayTypeCard extends Card<Integer> {
	private int payType;
	private int pos;

	public String getStr_paytype() {
		return str_paytype;
	}

	public void setStr_paytype(String str_paytype) {
		this.str_paytype = str_paytype;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	/**
	 * Returns null unless setListCard has run.
	 */
	public List<Card<PayTypeCard>> getListCard() {
		return listCard;
	}

	public void setListCard(List<Card<PayTypeCard>> listCard) {
		this.listCard = listCard;
	}

	private List<Card<PayTypeCard>> listCard;
	private String str_paytype;

	/**
	 * Starts unchecked.
	 */
	private boolean ischeck = false;

	public boolean isIscheck() {
		return ischeck;
	}

	public void setIscheck(boolean ischeck) {
		this.ischeck = ischeck;
	}

	/**
	 * The Integer is unboxed into payType, so null throws NullPointerException; unlike the other
	 * cards, type is left at the Card default.
	 */
	public PayTypeCard(Integer payType) {
		this.payType = payType;
		setData(payType);
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = new ItemModeOfPayLayout(context);
		}
		((ItemModeOfPayLayout) view).setPayTypeValues(payType, this);
		return view;
	}

}
