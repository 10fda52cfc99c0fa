/*
 * Shows the delivery address for an order, or an add button when there is none, chosen by a status
 * code where 0 means no address. Two setters fill the same views: setValues reads the text from an
 * OrderAddressCard, and set2Values reads it from the MUserAddress it is given. On both paths a tap
 * opens DeliveryAddressAct, and only the add button path sets FLAG_ACTIVITY_NEW_TASK.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.shoppingcar.card.OrderAddressCard;

public class ItemOrderAddressLayout extends LinearLayout {

	/**
	 * llayout is the tap target for a shown address; llayout_address wraps the address text and is
	 * hidden when status is 0.
	 */
	private LinearLayout llayout_address, llayout;
	private TextView tv_address, tv_name, tv_phone;
	private Button btn_add;
	private OrderAddressCard addresscard;
	private MUserAddress builderInfo;
	private int status;

	public ItemOrderAddressLayout(Context context) {
		super(context);
		initView();
	}

	public ItemOrderAddressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.item_orderaddresslayout, this);
		llayout = (LinearLayout) view.findViewById(R.id.itemorderaddress_llayout);
		llayout_address = (LinearLayout) view
				.findViewById(R.id.itemorderaddress_llayoutaddress);
		tv_address = (TextView) view.findViewById(R.id.itemorderaddress_tvaddress);
		tv_name = (TextView) view.findViewById(R.id.itemorderaddress_tvname);
		tv_phone = (TextView) view.findViewById(R.id.itemorderaddress_tvphone);
		btn_add = (Button) view.findViewById(R.id.itemorderaddress_btnadd);
	}

	/**
	 * A status of 0 means no address. Otherwise the text comes from card.getAddressinfo(), not
	 * from info, so the card must hold an address.
	 */
	public void setValues(MUserAddress info, OrderAddressCard card, int status) {
		addresscard = card;
		this.status = status;
		// Both visibilities are set on each path, so calling again with a different status flips
		// the view; any non-zero status, e.g. 1 or -1, takes the address path.
		if (status == 0) {
			llayout_address.setVisibility(View.GONE);
			btn_add.setVisibility(View.VISIBLE);
			btn_add.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					it.setClass(getContext(), DeliveryAddressAct.class);
					// addFlags returns the same Intent, so the flag is already set when the
					// activity is started.
					getContext().startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			});
		} else {

			llayout_address.setVisibility(View.VISIBLE);
			btn_add.setVisibility(View.GONE);

			// Each text is read through a separate getAddressinfo() call; the info argument is not
			// read on this path.
			tv_address.setText(card.getAddressinfo().address);
			tv_name.setText(card.getAddressinfo().name);
			tv_phone.setText(card.getAddressinfo().phone);

			llayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					it.setClass(getContext(), DeliveryAddressAct.class);
					getContext().startActivity(it);

				}
			});
		}
	}

	/**
	 * Same view switching as setValues, but the text comes from info, kept in builderInfo; a
	 * non-zero status needs a non-null info.
	 */
	public void set2Values(MUserAddress info, int status) {
		builderInfo = info;
		this.status = status;
		if (status == 0) {
			llayout_address.setVisibility(View.GONE);
			btn_add.setVisibility(View.VISIBLE);
			btn_add.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					it.setClass(getContext(), DeliveryAddressAct.class);
					getContext().startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			});
		} else {

			llayout_address.setVisibility(View.VISIBLE);
			btn_add.setVisibility(View.GONE);

			tv_address.setText(builderInfo.address);
			tv_name.setText(builderInfo.name);
			tv_phone.setText(builderInfo.phone);

			// Tapping a shown address starts DeliveryAddressAct without the NEW_TASK flag that the
			// add button uses.
			llayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					it.setClass(getContext(), DeliveryAddressAct.class);
					getContext().startActivity(it);

				}
			});
		}
	}
}
