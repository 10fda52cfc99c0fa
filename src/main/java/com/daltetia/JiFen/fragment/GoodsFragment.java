/*
 * Lists goods of one category, given as the "cate_code" intent extra, in a paged list whose query
 * getGoods rebuilds whenever the sort tab or the filter result changes. The sort order lives in
 * sort, the active filter in activeType and the price bounds in lPrice and hPrice; every getGoods
 * call passes all of them, so a new sort keeps the current filter and vice versa.
 */
package com.daltetia.JiFen.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.data.GoodsGridData;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.apis.ApiMGoodsList;

public class GoodsFragment extends BaseFragment {
	private String cateCode;
	private TitleBar title;
	private RadioGroup rg;
	private RadioButton rbtn1, rbtn2, rbtn3;
	private ImageButton btn_filter;
	private MPageListView listview;
	/**
	 * Values of activeType, as returned by the filter screen under "active_type"; getGoods turns
	 * them into three 0/1 flags.
	 */
	static final int RECOMMEND = 2;
	static final int TOPIC = 3;
	static final int GROUPON = 1;
	static final int ALL = 0;
	private int activeType = ALL;
	private String hPrice = "", lPrice = "";
	private String sort = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_goods);
		cateCode = getActivity().getIntent().getStringExtra("cate_code");
		init();
	}

	private void init() {
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent("产品");
		title.showBack(getActivity());
		rg = (RadioGroup) findView(R.id.rg);
		listview = (MPageListView) findView(R.id.listView);

		// Only rbtn1 and rbtn2 are handled here; rbtn3's price sort is driven by its own click
		// listener below.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int id) {
				switch (id) {
				case R.id.rbtn1:
					sort = "";
					getGoods(activeType, sort);
					break;
				case R.id.rbtn2:
					sort = "sell_out desc";
					getGoods(activeType, sort);
					break;
				default:
					break;
				}
			}
		});
		rbtn1 = (RadioButton) findView(R.id.rbtn1);
		rbtn2 = (RadioButton) findView(R.id.rbtn2);
		rbtn3 = (RadioButton) findView(R.id.rbtn3);
		btn_filter = (ImageButton) findView(R.id.btn_filter);
		btn_filter.setOnClickListener(new View.OnClickListener() {// 跳转到筛选界面
			@Override
			public void onClick(View arg0) {
				Helper.startActivityForResult(getActivity(), 1,
						FilterFragment.class, NoTitleAct.class);
			}
		});
		rbtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// rbtn3 alternates direction: the first tap sends "price asc" and marks it
				// selected, the next sends "price desc" and clears it.
				if (v.isSelected()) {
					sort = "price desc";
				} else {
					sort = "price asc";
				}
				v.setSelected(!v.isSelected());
				getGoods(activeType, sort);
			}
		});

		// The check-change listener is already attached, so this triggers the first load with an
		// empty sort.
		rbtn1.setChecked(true);
	}

	private void getGoods(int active, String sort) {
		ApiMGoodsList api = ApisFactory.getApiMGoodsList();
		double isGroupon = 0;
		double isRecommend = 0;
		double isTopic = 0;
		// ALL leaves all three flags at 0; e.g. TOPIC sends isGroupon 0, isRecommend 0, isTopic 1.
		switch (active) {
		case GROUPON:
			isGroupon = 1;
			break;
		case RECOMMEND:
			isRecommend = 1;
			break;
		case TOPIC:
			isTopic = 1;
			break;
		default:
			break;
		}
		api.get(getContext(), this, "setData", F.cityCode, cateCode, isGroupon,
				isRecommend, isTopic, 0.0, 0.0, sort, hPrice, lPrice);
		// The list takes the freshly configured api as its update source, then pullLoad starts
		// loading with it.
		listview.setDataFormat(new GoodsGridData());
		listview.setApiUpdate(api);
		listview.pullLoad();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the filter screen started by btn_filter; a missing price extra
		// yields null instead of the initial empty string.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			activeType = data.getIntExtra("active_type", ALL);
			lPrice = data.getStringExtra("l_price");
			hPrice = data.getStringExtra("h_price");
			getGoods(activeType, sort);
		}
	}

}
