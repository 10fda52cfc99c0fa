/*
 * Fragment that shows the user's addresses for management. It uses the delivery-address layout but
 * formats rows with MyAddressListDataFormat. It registers as "MyAddressListAct" and sets up a
 * pull-to-refresh list over the address-list API; message 100 reloads that list. The back button
 * finishes the hosting activity.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.MpullView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.apis.ApiMMyAddressList;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.dataformat.MyAddressListDataFormat;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

public class MyAddressListAct extends MFragment {
	private MPageListView mListv;
	private ItemCartHeadLayout head;
	private ApiMMyAddressList apiaddresslist;

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("MyAddressListAct");
		setContentView(R.layout.act_deliveryaddress);
		// initView assigns mListv, so it must run before the list setup below.
		initView();
		apiaddresslist = ApisFactory.getApiMMyAddressList();
		// The API gets this fragment as callback target and "MMyAddressList" as callback name
		// before it becomes the list's update source.
		apiaddresslist.get(getActivity(), this, "MMyAddressList");
		mListv.setDataFormat(new MyAddressListDataFormat());
		mListv.setPullView(new MpullView(getActivity()));
		mListv.setApiUpdate(apiaddresslist);
		mListv.pullLoad();
	}

	public void initView() {
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("地址管理");
		head.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getActivity().finish();
			}
		});
		head.setRightClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens AddAddressAct. The list here refreshes when message 100 arrives, which
				// AddAddressAct sends on success.
				Intent intent = new Intent(getContext(), AddAddressAct.class);
				startActivity(intent);
			}
		});
		mListv = (MPageListView) findViewById(R.id.deliveryaddress_listview);
	}

	/**
	 * A fragment has no onRestart, so nothing calls this.
	 */
	protected void onRestart() {
		super.onResume();
		mListv.pullLoad();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 100:
			// A pull load requests the list again from the API set in create.
			mListv.pullLoad();
			break;
		}
	}
}
