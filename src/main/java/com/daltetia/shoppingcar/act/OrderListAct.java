/*
 * Hosts a six-page pager of order lists that stays in step with a row of radio buttons. Each page
 * is an OrderListFragment built with a state code: 0 to 4, then 6, in the order of the buttons.
 * Checking a button moves the pager. Swiping the pager checks the matching button and broadcasts
 * code 1001 with that page's state code to the OrderListFragment handlers.
 */
package com.daltetia.shoppingcar.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.fragment.OrderListFragment;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.ArrayList;

public class OrderListAct extends MFragment implements ViewPager.OnPageChangeListener,
		RadioGroup.OnCheckedChangeListener {

	private ItemCartHeadLayout head;
	private MViewPager mMViewPager;
	private RadioGroup orderlist_radiog;
	/**
	 * The page position is the index here; position 5 holds the fragment for state 6, so position
	 * and state code differ only there.
	 */
	protected ArrayList<MFragment> fragments = new ArrayList<MFragment>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_orderlist);
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("订单列表");
		head.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		mMViewPager = (MViewPager) findViewById(R.id.frame_content);
		orderlist_radiog = (RadioGroup) findViewById(R.id.orderlist_radiog);
		orderlist_radiog.setOnCheckedChangeListener(this);
		mMViewPager.setOnPageChangeListener(this);
		fragments.add(new OrderListFragment(0));
		fragments.add(new OrderListFragment(1));
		fragments.add(new OrderListFragment(2));
		fragments.add(new OrderListFragment(3));
		fragments.add(new OrderListFragment(4));
		fragments.add(new OrderListFragment(6));
		// The adapter reads the shared fragments list, so all pages are added before it is set.
		mMViewPager.setAdapter(new MFragmentAdapter(getActivity()
				.getSupportFragmentManager()));
	}

	public class MFragmentAdapter extends FragmentPagerAdapter {
		public MFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Button ids map to fixed page positions 0 to 5, matching the order in which create added
		// the fragments.
		if (checkedId == R.id.orderlist_rdiobtnall) {
			mMViewPager.setCurrentItem(0);
		} else if (checkedId == R.id.orderlist_rdiobtndaifukuan) {
			mMViewPager.setCurrentItem(1);
		} else if (checkedId == R.id.orderlist_rdiobtndaifahuo) {
			mMViewPager.setCurrentItem(2);
		} else if (checkedId == R.id.orderlist_rdiobtndaishouhuo) {
			mMViewPager.setCurrentItem(3);
		} else if (checkedId == R.id.orderlist_rdiobtndaipingjia) {
			mMViewPager.setCurrentItem(4);
		} else if (checkedId == R.id.orderlist_rdiobtntuikuan) {
			mMViewPager.setCurrentItem(5);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// The listener is detached while checking so that check does not call onCheckedChanged and
		// set the current item again; it is restored right after.
		orderlist_radiog.setOnCheckedChangeListener(null);
		// Relies on the radio group's children being in page order, one per page.
		orderlist_radiog.check(orderlist_radiog.getChildAt(position).getId());
		orderlist_radiog.setOnCheckedChangeListener(this);
		// Position 5 sends state 6, the same code its fragment was built with.
		switch (position) {
		case 0:
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 0);
			break;
		case 1:
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 1);
			break;
		case 2:
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 2);
			break;
		case 3:
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 3);
			break;
		case 4:
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 4);
			break;
		case 5:
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 6);
			break;

		default:
			break;
		}
	}
}
