/*
 * Shows one page of the order list, limited to the order state stored in its arguments. create
 * sets up the MMyOrderList request with that state and hands it to the paged list, which loads at
 * once. disposeMsg reloads the list on message 1001 when the state matches, or on message 100 for
 * any change.
 */
package com.daltetia.shoppingcar.fragment;

import android.os.Bundle;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.MpullView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.apis.ApiMMyOrderList;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.dataformat.OrderListDataFormat;

/**
 * 订单列表的一页，state为订单状态：0全部，1待付款，2待发货，3待收货，4待评价，6退款
 */
public class OrderListFragment extends MFragment {
	private MPageListView mListv;
	private ApiMMyOrderList apiorderlist;
	private int state;

	/**
	 * Android recreates fragments through the no-argument constructor, so state is read from the
	 * arguments rather than kept only in a field.
	 */
	public OrderListFragment() {
	}

	public OrderListFragment(int state) {
		// 放在参数里，重建时不丢
		Bundle args = new Bundle();
		args.putInt("state", state);
		setArguments(args);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		state = getArguments().getInt("state");
		setContentView(R.layout.fragment_orderlist);
		mListv = (MPageListView) findViewById(R.id.orderlist_listview);
		apiorderlist = ApisFactory.getApiMMyOrderList();
		apiorderlist.get(getActivity(), this, "MMyOrderList", (double) state);
		mListv.setDataFormat(new OrderListDataFormat());
		mListv.setPullView(new MpullView(getActivity()));
		mListv.setApiUpdate(apiorderlist);
		mListv.pullLoad();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		// 切换到的页：每页都收到，只有状态相同的一页刷新
		case 1001:
			// obj must be an Integer for equals to match the int state.
			if (obj.equals(state)) {
				mListv.pullLoad();
			}
			break;
		// 订单有变动
		case 100:
			mListv.pullLoad();
			break;
		}
	}
}
