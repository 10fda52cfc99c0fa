/*
 * Draws one selectable option row, for either a payment type or a delivery method, as a name and a
 * checkbox. Each binder detaches the old checkbox listener, sets the checked state from the card
 * and attaches a new listener. That listener broadcasts the choice through Frame.HANDLES to
 * ModeOfPayAct, and for delivery also to ConfirmOrderAct.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.daltetia.common.proto.MExpress;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.card.ExpressCard;
import com.daltetia.shoppingcar.card.PayTypeCard;

public class ItemModeOfPayLayout extends LinearLayout {
	public ItemModeOfPayLayout(Context context) {
		super(context);
		initView();
	}

	public ItemModeOfPayLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private TextView tv_name;
	private CheckBox mCheckbox;
	private PayTypeCard payCard;
	private ExpressCard expressCard;

	public void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.item_modepaylayout, this);
		tv_name = (TextView) view.findViewById(R.id.itemmodepay_tvname);
		mCheckbox = (CheckBox) view.findViewById(R.id.itemmodepay_chckbox);
	}

	public void setPayTypeValues(final int info, final PayTypeCard card) {
		payCard = card;
		tv_name.setText(card.getStr_paytype());
		// Clearing the listener first keeps setChecked on a reused row from broadcasting. After
		// that, any toggle, on or off, sends the card with code 100.
		mCheckbox.setOnCheckedChangeListener(null);
		mCheckbox.setChecked(card.isIscheck());
		mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Frame.HANDLES.sentAll("ModeOfPayAct", 100, payCard);
			}
		});
	}

	public void setValues(final MExpress info, final ExpressCard card) {
		expressCard = card;
		tv_name.setText(card.getStr_express());
		mCheckbox.setOnCheckedChangeListener(null);
		mCheckbox.setChecked(card.isIschecked());
		mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Choosing rewrites isDefault across the shared F.listExpress: 1 for this option's
				// id, 2 for all others.
				for (MExpress express : F.listExpress) {
					if (express.id.equals(info.id)) {
						express.isDefault = 1;
					} else {
						express.isDefault = 2;
					}
				}
				// Both messages go out on every toggle, including unchecking. The second message
				// is the price text, a comma, and then the option id.
				Frame.HANDLES.sentAll("ModeOfPayAct", 200, expressCard);
				Frame.HANDLES.sentAll("ConfirmOrderAct", 201, expressCard.getData().price + "," + expressCard.getData().id);
			}
		});
	}

}
