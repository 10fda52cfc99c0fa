/*
 * Card that shows one MOrderMini in an ItemOrderListLayout, passing both itself and the order to
 * the layout.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MOrderMini;
import com.daltetia.shoppingcar.widget.ItemOrderListLayout;

public class OrderListCard extends Card<MOrderMini> {
	private MOrderMini builder;

	public OrderListCard(MOrderMini builder) {
		// Sets type to 6001 for these order rows.
		type = 6001;
		this.builder = builder;
		setData(builder);
	}

	@Override
	public View getView(Context context, View view) {
		// A passed-in view is reused, so it must be an ItemOrderListLayout.
		if (view == null) {
			view = new ItemOrderListLayout(context);
		}

		((ItemOrderListLayout) view).setValues(this,builder);
		return view;
	}

}
