/*
 * Footer card for one store in the cart: it sums the checked rows of that store and shows their
 * item count and amount.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.adapter.Card;

import java.util.List;

/**
 * 购物车中店铺的合计行：所选商品的件数和金额，在countAll后的下次绘制时更新
 */
public class ItemStoreListFootCard extends Card<List<ItemStoreInfoCard>> {
	private int count;
	private double amount;

	public ItemStoreListFootCard(List<ItemStoreInfoCard> infolist) {
		type = 3;
		setData(infolist);
		countAll();
	}

	public void countAll() {
		count = 0;
		amount = 0;
		// Only checked rows count. With rows 2 × 12.5 and 1 × 3 both checked, count is 3 and
		// amount 28.0, shown as 共3件  小计：￥28.0. nowPrice must parse as a number, or Double.valueOf
		// throws.
		for (ItemStoreInfoCard row : getData()) {
			if (row.ischecked) {
				count += row.getGoodsNum();
				amount += row.getGoodsNum() * Double.valueOf(row.getData().nowPrice);
			}
		}
	}

	@Override
	public View getView(Context context, View view) {
		if (view == null) {
			view = new TextView(context);
			int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
			view.setPadding(pad, pad, pad, pad);
		}
		// The totals are recounted on every draw, so the footer follows the check boxes without a
		// separate call.
		countAll();
		((TextView) view).setText("共" + count + "件  小计：￥" + amount);
		return view;
	}
}
