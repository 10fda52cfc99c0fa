/*
 * Card of type 5 for the delivery address row on the confirm-order screen; it holds the chosen
 * address and a status, and hands both to ItemOrderAddressLayout.
 */
package com.daltetia.shoppingcar.card;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.widget.ItemOrderAddressLayout;

/**
 * 确认订单的收货地址行。status为0时没有地址，显示添加按钮
 */
public class OrderAddressCard extends Card<MUserAddress> {
	private MUserAddress addressinfo;
	private int addressStatus;

	public OrderAddressCard(MUserAddress info, int status) {
		type = 5;
		addressinfo = info;
		addressStatus = status;
		setData(info);
	}

	public int getAddressStatus() {
		return addressStatus;
	}

	public void setAddressStatus(int addressStatus) {
		this.addressStatus = addressStatus;
	}

	public MUserAddress getAddressinfo() {
		return addressinfo;
	}

	/**
	 * 选中的地址，也是提交订单时用的地址
	 */
	public void setAddressinfo(MUserAddress addressinfo) {
		this.addressinfo = addressinfo;
		setData(addressinfo);
		// Choosing an address always sets status 1, so the row stops showing the add button.
		addressStatus = 1;
	}

	@Override
	public View getView(Context context, View view) {
		// Each draw passes the current address and status, so a change shows on the next redraw.
		if (view == null) {
			view = new ItemOrderAddressLayout(context);
		}
		((ItemOrderAddressLayout) view).setValues(addressinfo, this, addressStatus);
		return view;
	}
}
