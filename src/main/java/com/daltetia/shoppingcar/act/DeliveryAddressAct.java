/*
 * Shows the user's delivery addresses in a pull-to-refresh list filled by the address-list API,
 * and lets the user pick one for an order. The activity registers under the id
 * "DeliveryAddressAct" so that framework messages reach disposeMsg. Message 100 carries the chosen
 * DeliveryAddressCard: it is forwarded to ConfirmOrderAct, broadcast by id, and then the screen
 * closes. Message 101 reloads the list. setAddressCheck marks as default every card whose id
 * matches the given card and clears all the others.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.MpullView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.apis.ApiMMyAddressList;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.card.DeliveryAddressCard;
import com.daltetia.shoppingcar.dataformat.DeliveryAddressDataFormat;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class DeliveryAddressAct extends MActivity {
	private ItemCartHeadLayout head;
	private MPageListView mListv;
	private ApiMMyAddressList apiaddresslist;

	@Override
	protected void create(Bundle arg0) {
		setId("DeliveryAddressAct");
		setContentView(R.layout.act_deliveryaddress);
		// initView must come first because it assigns mListv, which the following lines use.
		initView();
		apiaddresslist = ApisFactory.getApiMMyAddressList();
		// The API gets this activity as callback target and "MMyAddressList" as callback name
		// before it becomes the list's update source; pullLoad then starts the first load.
		apiaddresslist.get(getActivity(), this, "MMyAddressList");
		mListv.setDataFormat(new DeliveryAddressDataFormat());
		mListv.setPullView(new MpullView(getActivity()));
		mListv.setApiUpdate(apiaddresslist);
		mListv.pullLoad();
	}

	public void initView() {
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("收货地址");
		head.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		head.setRightClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent();
				it.setClass(getContext(), AddAddressAct.class);
				startActivity(it);
			}
		});
		mListv = (MPageListView) findViewById(R.id.deliveryaddress_listview);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	public void setAddressCheck(DeliveryAddressCard card) {
		// The given card's id must be non-null, since equals is called on it; with an empty
		// adapter the loop is skipped but the adapter is still refreshed.
		for (int i = 0; i < ((CardAdapter) mListv.getListAdapter()).getCount(); i++) {
			if (!card.getData().id.equals(((DeliveryAddressCard) ((CardAdapter) mListv
					.getListAdapter()).getList().get(i)).getData().id)) {
				((DeliveryAddressCard) ((CardAdapter) mListv.getListAdapter())
						.getList().get(i)).setDefault(0);
			} else {
				((DeliveryAddressCard) ((CardAdapter) mListv.getListAdapter())
						.getList().get(i)).setDefault(1);
			}
		}
		((CardAdapter) mListv.getListAdapter()).notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 100:
			//返回确认收货地址
			Frame.HANDLES.sentAll("ConfirmOrderAct", 1000, obj);
			// obj must be a DeliveryAddressCard here; the broadcast uses action "addressId" and
			// puts the card's id under the extra "id".
			Intent intent = new Intent();    
	        intent.setAction("addressId");    
	        intent.putExtra("id",((DeliveryAddressCard)obj).getData().id);
	        sendBroadcast(intent); 
			finish();
			break;

		case 101:
			// Re-runs the pull load against the same API, so the list shows the current addresses.
			mListv.pullLoad();
			break;
		}
	}
}
