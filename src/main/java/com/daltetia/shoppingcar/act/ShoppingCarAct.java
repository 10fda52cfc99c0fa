/*
 * Shows the shopping cart as a paged, pull-to-refresh list. It keeps a running total and a
 * select-all box in step with the rows, and opens ConfirmOrderAct with the chosen cart ids. create
 * finds the views, wires the list to the cart API and its ShoppingCarListFormat, and starts a
 * load. Once data arrives, every adapter change recomputes the total and the select-all state.
 * Store title cards send message 1 to refresh the adapter, and message 2 reloads the list;
 * disposeMsg handles both.
 */
package com.daltetia.shoppingcar.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.MpullView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.apis.ApiMShopCartList;
import com.daltetia.shoppingcar.F;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.dataformat.ShoppingCarListFormat;

public class ShoppingCarAct extends MFragment implements View.OnClickListener {

	private CheckBox mCheckbox;
	private Button btn_jiesuan;
	private TextView tv_heji;
	private MPageListView mListv;

	@Override
	protected void create(Bundle savedInstanceState) {
		// This id is the name ItemStoreListTitleCard sends its message 1 to, which is how
		// disposeMsg receives it.
		setId("ShoppingCarAct");
		setContentView(R.layout.act_shoppingcar);
		// Must run before the list setup below, because it assigns mListv.
		initView();
		ApiMShopCartList apishop = ApisFactory.getApiMShopCartList();
		apishop.get(getActivity(), this, "MShopCartList");
		mListv.setDataFormat(new ShoppingCarListFormat());
		mListv.setPullView(new MpullView(getActivity()));
		mListv.setApiUpdate(apishop);
		mListv.pullLoad();
		mListv.setOnDataLoaded(new MListView.OnDataLoaded() {

			@Override
			public void onReload() {
				// The listener is detached while the box is reset; otherwise click would run
				// setAllChoice(false) on the rows.
				mCheckbox.setOnCheckedChangeListener(null);
				mCheckbox.setChecked(false);
				mCheckbox.setOnCheckedChangeListener(click);
				tv_heji.setText("");
			}

			// The notify listener is attached only after a load, so adapter changes before then
			// leave the total untouched.
			@Override
			public void onDataLoaded(Son son) {
				((MAdapter) mListv.getListAdapter())
						.setOnNotifyChangedListener(new MAdapter.OnNotifyChangedListener() {

							@Override
							public void onNotifyChanged(MAdapter adapter) {
								tv_heji.setText("￥"
										+ ((ShoppingCarListFormat) mListv
												.getDataFormat()).GetGoodsTotal());
								// The box is synced with the listener detached so that one
								// unchecked row does not become an unselect-all: setChecked(false)
								// would otherwise call setAllChoice(false).
								mCheckbox.setOnCheckedChangeListener(null);
								mCheckbox
										.setChecked(((ShoppingCarListFormat) mListv
												.getDataFormat())
												.isAllChecked());
								mCheckbox.setOnCheckedChangeListener(click);
							}
						});
			}
		});
	}

	
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		// Sent after a row's check state changes; notifying the adapter triggers the total and
		// select-all refresh set up in create.
		case 1:
			((MAdapter) mListv.getListAdapter()).notifyDataSetChanged();
			break;
		case 2:// 刷新购物车
			mListv.pullLoad();
			break;
		default:
			break;
		}
	}

	public void initView() {
		mCheckbox = (CheckBox) findViewById(R.id.shoppingcar_checkboxall);
		tv_heji = (TextView) findViewById(R.id.shoppingcar_tvheji);
		btn_jiesuan = (Button) findViewById(R.id.shoppingcar_btnjiesuan);
		mListv = (MPageListView) findViewById(R.id.shoppingcar_listview);
		mCheckbox.setOnCheckedChangeListener(click);
		btn_jiesuan.setOnClickListener(this);

		// Touching the list gives it focus and hides the soft keyboard; returning false lets the
		// list still handle the touch.
		mListv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mListv.setFocusable(true);
				mListv.setFocusableInTouchMode(true);
				mListv.requestFocus();
				F.closeSoftKey(getActivity());
				return false;
			}
		});
	}

	public void MCatchStoreCoupon(Son son) {
		if (son.getError() == 0) {
			son.getBuild();
		}
	}

	CompoundButton.OnCheckedChangeListener click = new CompoundButton.OnCheckedChangeListener() {// 全选

		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
			// If the cast or the list adapter fails, the box drops back to unchecked.
			try {
				((ShoppingCarListFormat) mListv.getDataFormat())
						.setAllChoice(arg1);
				((MAdapter) mListv.getListAdapter()).notifyDataSetChanged();
			} catch (Exception e) {
				mCheckbox.setChecked(false);
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		if (v.getId() == R.id.shoppingcar_btnjiesuan) {
			try {
				// An empty id string and a lone comma both count as nothing selected.
				if (!((ShoppingCarListFormat) mListv.getDataFormat())
						.GetCartIds().equals("")
						&& !((ShoppingCarListFormat) mListv.getDataFormat())
								.GetCartIds().equals(",")) {
					it.setClass(getActivity(), ConfirmOrderAct.class);
					it.putExtra("ids", ((ShoppingCarListFormat) mListv
							.getDataFormat()).GetCartIds());
					getContext().startActivity(it);
				} else {
					Toast.makeText(getActivity(), "请选择商品", Toast.LENGTH_LONG)
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
