/*
 * Hosts the main tabbed screen. create fetches the user profile when logged in, builds a sliding
 * container with four tabs and adds it to the activity's content area. Choosing the cart tab while
 * logged out sends the user to the mine tab.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.framewidget.newMenu.OnCheckChange;
import com.framewidget.newMenu.OnPageSelset;
import com.framewidget.newMenu.SlidingFragment;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MMe;

public class IndexFragment extends BaseFragment implements OnCheckChange,OnPageSelset {
	private static IndexFragment instance;
	public SlidingFragment slidingFragment;

	/**
	 * Creates an instance lazily when none exists; create then sets instance to this, so later
	 * calls return the fragment whose create ran last.
	 */
	public static IndexFragment getInstance() {
		if (instance == null) {
			instance = new IndexFragment();
		}
		return instance;
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_index);
		initialize();
		instance = this;
	}

	private void initialize() {
		if (F.isLogin()) {
			ApisFactory.getApiMGetUserInfo().load(Frame.CONTEXT, this,
					"getUserInfo");
		}
		initView();
		slidingFragment = new SlidingFragment(this);
		// Tabs are added in this order, which sets their positions: home, category, cart, mine.
		slidingFragment.addContentView(new HomeFragment2(), getContext()
				.getString(R.string.index), R.drawable.rbtn_home_selector);
		slidingFragment.addContentView(new CategoryFragment(),
				getContext().getString(R.string.category),
				R.drawable.rbtn_category_selector);
		slidingFragment.addContentView(new ShoppingCartFragment(), getContext()
				.getString(R.string.shoppingcar),
				R.drawable.rbtn_shoppingcar_selector);
		slidingFragment.addContentView(new MineFragment(), getContext()
				.getString(R.string.mine), R.drawable.rbtn_mine_selector);
		slidingFragment.setMode(0);
		getActivity().getSupportFragmentManager().beginTransaction()
				.add(R.id.content, slidingFragment)
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
				.commit();
	}

	private void initView() {

	}

	public void getUserInfo(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			// Stores the profile in F.me for other screens; a failed load leaves F.me as it was.
			F.me = (MMe) son.getBuild();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void OnPageSelseTed(int index) {
		
	}

	@Override
	public void onCheckedChanged(int parentId, int checkId) {
		switch (checkId) {
		// Case 2 is the third tab added, the cart. Without a login, a toast asks the user to log
		// in first and goWhere(3) moves to the mine tab, taking positions as zero-based in add
		// order.
		case 2:
			if(!F.isLogin()){
				Helper.toast("请先登录", getContext());
				slidingFragment.goWhere(3);
			}
			break;
		}
	}
	

}
