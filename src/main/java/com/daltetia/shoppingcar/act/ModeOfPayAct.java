/*
 * Lets the user pick either a payment type or a delivery method, depending on the "status" extra.
 * "paytype" lists F.listPaytype and "express" lists F.listExpress; any other value, or no extra,
 * leaves the list without an adapter and the title unset. The screen registers as "ModeOfPayAct".
 * Message 100 or 200 carries the tapped card, which becomes checked while the others are cleared;
 * its label is then sent to ConfirmOrderAct under the same code, and the screen closes.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.daltetia.common.proto.MExpress;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.card.ExpressCard;
import com.daltetia.shoppingcar.card.PayTypeCard;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.ArrayList;
import java.util.List;

public class ModeOfPayAct extends MActivity {
	private ItemCartHeadLayout head;
	private ListView mlistv;
	private List<Card<?>> listcard;
	private int paytype;
	private String status;

	@Override
	protected void create(Bundle arg0) {
		setId("ModeOfPayAct");
		setContentView(R.layout.act_modepay);
		initView();
	}

	public void initView() {
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The current pay type defaults to 0 when the extra is absent; it is used only to
		// pre-check the matching pay-type card.
		paytype=this.getIntent().getIntExtra("type", 0);
		status=this.getIntent().getStringExtra("status");
		mlistv = (ListView) findViewById(R.id.modepay_listv);
		if(status!=null&&status.equals("paytype")){
			head.setTitle("选择支付方式");
		listcard = new ArrayList<Card<?>>();
		for (int i = 0; i < F.listPaytype.size(); i++) {
			PayTypeCard card = new PayTypeCard(F.listPaytype.get(i));
			listcard.add(card);
			// Pay type 1 is labelled online payment; every other value is labelled cash on
			// delivery.
			if(F.listPaytype.get(i)==1){
				card.setStr_paytype("在线支付");
			}else{
				card.setStr_paytype("货到付款");
			}
			// The pay type value itself becomes the card's pos, which setCheck compares; for
			// example, list [1, 2] with a "type" extra of 2 pre-checks the second card.
			card.setPos(F.listPaytype.get(i));
			if(paytype==F.listPaytype.get(i)){
				card.setIscheck(true);
			}
		}
		mlistv.setAdapter(new CardAdapter(getActivity(), listcard));
		}else if(status!=null&&status.equals("express")){
			head.setTitle("选择配送方式");
			listcard = new ArrayList<Card<?>>();
			for (MExpress info : F.listExpress) {
				ExpressCard card = new ExpressCard(info);
				listcard.add(card);
				// The label is the name followed by the price in parentheses, so name "A" and
				// price 10 give "A(10)".
				card.setStr_express(info.name+"("+info.price+")");
				
			}
			mlistv.setAdapter(new CardAdapter(getActivity(), listcard));
		}
	}

	public void setExpressCheck(ExpressCard card){
		for(int i=0;i<((CardAdapter)mlistv.getAdapter()).getCount();i++){
			// Checks the card whose data id matches the tapped card, unchecks the rest, and then
			// redraws the list.
			if(card.getData().id!=((ExpressCard)((CardAdapter)mlistv.getAdapter()).getList().get(i)).getData().id){
				((ExpressCard)((CardAdapter)mlistv.getAdapter()).getList().get(i)).setIschecked(false);
			}else{
				((ExpressCard)((CardAdapter)mlistv.getAdapter()).getList().get(i)).setIschecked(true);
			}
		}
		((CardAdapter)mlistv.getAdapter()).notifyDataSetChanged();
	}
	public void setCheck(PayTypeCard card) {
		for (int i = 0; i < ((CardAdapter) mlistv.getAdapter()).getCount(); i++) {
			// Matching is by pos, which holds the pay type value.
			if (card.getPos() != ((PayTypeCard) ((CardAdapter) mlistv
					.getAdapter()).getList().get(i)).getPos()) {
				((PayTypeCard) ((CardAdapter) mlistv.getAdapter()).getList()
						.get(i)).setIscheck(false);
			} else {
				((PayTypeCard) ((CardAdapter) mlistv.getAdapter()).getList()
						.get(i)).setIscheck(true);
			}
		}
		((CardAdapter) mlistv.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 100:
			// obj must be a PayTypeCard here; ConfirmOrderAct receives the label text, not the
			// numeric type.
			setCheck((PayTypeCard) obj);
			Frame.HANDLES.sentAll("ConfirmOrderAct", 100,
					((PayTypeCard) obj).getStr_paytype());
			finish();
			break;
		case 200:
			setExpressCheck((ExpressCard) obj);
			Frame.HANDLES.sentAll("ConfirmOrderAct", 200,
					((ExpressCard) obj).getStr_express());
			finish();
			break;
		}

	}
}
