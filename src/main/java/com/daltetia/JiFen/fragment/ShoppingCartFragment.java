/*
 * Shopping-cart tab that shows the cart's child fragment only when the logged-in user's cart holds
 * items. getShopcartNum asks the server for the item count, and setShoppingCart adds or removes
 * the child fragment. A "shopping_cart" broadcast, with its isEmpty extra, does the same directly.
 * HAS_LOGIN and UPDATE messages repeat the count query.
 */
package com.daltetia.JiFen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.shoppingcar.act.ShoppingCarAct;

/**
 * 
 *购物车
 */
public class ShoppingCartFragment extends BaseFragment {

	/**
	 * Message codes handled in disposeMsg; both re-query the cart count.
	 */
	public static final int HAS_LOGIN = 101;
	public static final int UPDATE = 102;

	private TitleBar title;
	private ShoppingCarAct fragment;
	private BroadcastReceiver receiver;

	private String from;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_shopping_cart);
		init();
	}

	private void init() {

		// Only "other" adds a back button to the title.
		from = getActivity().getIntent().getStringExtra("from");

		title = (TitleBar) findView(R.id.title);
		title.setTitleContent("购物车");

		if ("other".equals(from))
			title.showBack(getActivity());

		// 空购物车时隐藏购物车fragment
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("shopping_cart")) {
					// A missing extra counts as empty, which removes the child fragment.
					boolean isEmpty = intent.getBooleanExtra("isEmpty", true);
					setFragment(!isEmpty);
				}
			}

		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("shopping_cart");
		getActivity().registerReceiver(receiver, filter);

		getShopcartNum();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

	// 获取当前会员购物车件数
	private void getShopcartNum() {
		// A logged-out user always gets the child removed, without any request being sent.
		if (F.isLogin()) {
			ApisFactory.getApiMShopCartNum().load(getContext(), this,
					"setShoppingCart");
			// Shows the progress indicator, which setShoppingCart hides again when the reply
			// arrives.
			pshow();
		} else
			setFragment(false);
	}

	/**
	 * 设置购物车数据
	 * 
	 * @param son
	 */
	public void setShoppingCart(Son son) {
		pdismiss();
		// On an error response the progress is hidden but the child fragment is left as it was.
		if (son.getError() == 0 && son.getBuild() != null) {
			MRet ret = (MRet) son.getBuild();
			// msg carries the item count as text, e.g. "3" shows the cart and "0" removes it.
			int num = Integer.valueOf(ret.msg);
			setFragment(num > 0);
		}
	}

	private void setFragment(boolean show) {
		if (show) {
			// Keeps at most one child: a new one is added only when none exists; otherwise the
			// existing one is sent message 2 through Frame.HANDLES.
			if (fragment == null) {
				fragment = new ShoppingCarAct();
				// commitAllowingStateLoss lets this run from network and broadcast callbacks even
				// after the state has been saved.
				getChildFragmentManager().beginTransaction()
						.add(R.id.shopping_cart_content, fragment).commitAllowingStateLoss();
			} else {
				Frame.HANDLES.sentAll("ShoppingCarAct",
						2, "");
			}
		} else {
			if (fragment != null) {
				getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
				fragment = null;
			}
		}
	}

	@Override
	public void disposeMsg(int what, Object data) {
		switch (what) {
		case HAS_LOGIN: // 登陆成功后
			getShopcartNum();
			break;
		case UPDATE:  // 更新购物车界面
			getShopcartNum();
			break;
		}
	}
}
