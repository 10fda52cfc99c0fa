/*
 * Builds an order-list pager whose tabs come from a string array resource rather than a fixed
 * layout. For each title, create inflates a radio button, gives it the title as text and tag and
 * its index as id, and adds the OrderListFragment whose state code matches that title. Because ids
 * equal indices, a checked id is used directly as the page number. On a swipe, the tag of the
 * button at that position picks the state code that is broadcast with 1001 to the
 * OrderListFragment handlers.
 */
package com.daltetia.shoppingcar.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.fragment.OrderListFragment;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class OrderListSAct extends MFragment implements ViewPager.OnPageChangeListener,
		RadioGroup.OnCheckedChangeListener {

	private ItemCartHeadLayout head;
	private MViewPager mMViewPager;
	private RadioGroup orderlist_radiog;
	protected ArrayList<MFragment> fragments = new ArrayList<MFragment>();
	/**
	 * Tab titles in display order, from R.array.orderlist_item.
	 */
	private String[] titles;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_orderlist2);
		titles = getResources().getStringArray(R.array.orderlist_item);
		head = (ItemCartHeadLayout) findViewById(R.id.head);
		head.setTitle("订单列表");
		head.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		mMViewPager = (MViewPager) findViewById(R.id.framea_content);
		orderlist_radiog = (RadioGroup) findViewById(R.id.orderlista_radiog);
		orderlist_radiog.setOnCheckedChangeListener(this);
		
		mMViewPager.setOnPageChangeListener(this);
		if (titles.length > 0) {
			for (int i = 0; i < titles.length; i++) {
				RadioButton radiobtn = (RadioButton) LayoutInflater.from(
						getActivity()).inflate(R.layout.item_orderlistradiobtn,
						null);
				// Inflated with no parent, the button loses its XML layout params, so wrap-content
				// size and an equal weight of 1 are set in code.
				radiobtn.setLayoutParams(new RadioGroup.LayoutParams(
						RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT,
						1.0F));
				// The id is the index, which onCheckedChanged relies on; e.g. the third title gets
				// id 2 and selects page 2.
				radiobtn.setId(i);
				radiobtn.setTag(titles[i]);
				radiobtn.setText(titles[i]);
				// The first button starts checked.
				if (i == 0) {
					radiobtn.setChecked(true);
				}
				// Each title must equal one of the six strings below. A title that matches none
				// adds a button with no page, and the later button ids then no longer line up with
				// page positions.
				if (radiobtn.getTag().equals(
							getResources().getString(R.string.quanbu))) {
					fragments.add(new OrderListFragment(0));
					
				} else if (radiobtn.getTag().equals(
								getResources().getString(R.string.daifukuan))) {
						fragments.add(new OrderListFragment(1));
					
				}else if (radiobtn.getTag().equals(
										getResources().getString(R.string.daifahuo))) {
							fragments.add(new OrderListFragment(2));
						
				}else if (radiobtn.getTag().equals(
											getResources().getString(R.string.daishouhuo))) {
								fragments.add(new OrderListFragment(3));
							
				}else if (radiobtn.getTag().equals(
												getResources().getString(R.string.daipingjia))) {
									fragments.add(new OrderListFragment(4));
								
				}else if (radiobtn.getTag().equals(
													getResources().getString(R.string.tuikuan))) {
										fragments.add(new OrderListFragment(6));
									
				}
				orderlist_radiog.addView(radiobtn);
				radiobtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (radiobtn.getTag().equals(
								getResources().getString(R.string.quanbu))) {
							
						} else if (radiobtn.getTag().equals(
								getResources().getString(R.string.daifukuan))) {
									
						}else if (radiobtn.getTag().equals(
								getResources().getString(R.string.daifahuo))) {
						
						}else if (radiobtn.getTag().equals(
								getResources().getString(R.string.daishouhuo))) {
								
						}else if (radiobtn.getTag().equals(
								getResources().getString(R.string.daipingjia))) {
									
						}else if (radiobtn.getTag().equals(
								getResources().getString(R.string.tuikuan))) {
									
						}
					}
				});
				
			}

		}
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
			// When the pager drops a page, the fragment's clearView runs before the default
			// removal.
			MFragment mf = (MFragment) object;
			mf.clearView();
			super.destroyItem(container, position, object);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// This works only because create set each button's id to its index.
		mMViewPager.setCurrentItem(checkedId);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// The listener is detached during check so it does not call back into setCurrentItem, then
		// attached again.
		orderlist_radiog.setOnCheckedChangeListener(null);
		orderlist_radiog.check(orderlist_radiog.getChildAt(position).getId());
		orderlist_radiog.setOnCheckedChangeListener(this);
		// The state code comes from the button's tag rather than its position, since tab order
		// follows the string array; e.g. if the refund title is third, position 2 sends 6.
		if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.quanbu))) {
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 0);
		} else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.daifukuan))) {
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 1);
		}else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.daifahuo))) {
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 2);
		}else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.daishouhuo))) {
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 3);
		}else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.daipingjia))) {
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 4);
		}else if (orderlist_radiog.getChildAt(position).getTag().equals(getResources().getString(R.string.tuikuan))) {
			Frame.HANDLES.sentAll("OrderListFragment", 1001, 6);
		}
	}
}
