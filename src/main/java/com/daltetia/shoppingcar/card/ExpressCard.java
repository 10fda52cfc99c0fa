/*
 * Card for one delivery option in a list, drawn by ItemModeOfPayLayout; it keeps the option, a
 * text and a checked flag that the card hands to its layout.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MExpress;
import com.daltetia.shoppingcar.widget.ItemModeOfPayLayout;

/**
 * 配送方式一行
 */
public class ExpressCard extends Card<MExpress> {
	private MExpress info;
	private String str_express;
	private boolean ischecked = false;

	public String getStr_express() {
		return str_express;
	}

	public void setStr_express(String str_express) {
		this.str_express = str_express;
	}

	public boolean isIschecked() {
		return ischecked;
	}

	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}

	public ExpressCard(MExpress info) {
		this.info = info;
		setData(info);
	}

	@Override
	public View getView(Context context, View view) {
		// A recycled view is reused. The card passes itself along with the option, so the layout
		// gets its checked flag and text.
		if (view == null) {
			view = new ItemModeOfPayLayout(context);
		}
		((ItemModeOfPayLayout) view).setValues(info, this);
		return view;
	}
}
