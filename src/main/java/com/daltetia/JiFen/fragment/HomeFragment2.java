/*
 * Builds the newer home screen as one paged list: fixed header cards on top, then index goods for
 * F.cityCode. loadData queues seven header cards in dataCards, hands that list to DfHome and
 * starts the page load. A separate focus-list request later inserts ad cards among the headers
 * through setADs and reloads. A changeCity broadcast switches the goods request to the current
 * city code and reloads, and the scan button opens a code reader whose result handleQR routes to a
 * store or goods page.
 */
package com.daltetia.JiFen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.activity.DecodeCodeActivity;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.JiFen.Card.CardBanner;
import com.daltetia.JiFen.Card.CardHome4Btn;
import com.daltetia.JiFen.Card.CardHomeActive;
import com.daltetia.JiFen.Card.CardHomeAd;
import com.daltetia.JiFen.Card.CardHomeCategory;
import com.daltetia.JiFen.Card.CardHomeHotGoodsTitle;
import com.daltetia.JiFen.Card.CardHomeNotify;
import com.daltetia.JiFen.Card.CardHomeRecStore;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.dataformat.DfHome;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MFocus;
import com.daltetia.jffx.proto.MFocusList;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment2 extends BaseFragment implements View.OnClickListener {

	private Button btn_city_select;
	private BroadcastReceiver receiver;
	private MPageListView pagelistview;
	/**
	 * Header cards in display order; DfHome is given this same list, and setADs inserts into it by
	 * position.
	 */
	private List<Card<?>> dataCards = new ArrayList<Card<?>>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_home2);

		initialize();

	}

	private void initialize() {
		initView();

		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("changeCity")) {
					String str_loc = intent.getStringExtra("city");
					btn_city_select.setText(str_loc);
					// The request is rebuilt from F.cityCode rather than from the city extra, so
					// the list follows whatever code F holds when the broadcast arrives.
					pagelistview.setApiUpdate(ApisFactory.getApiMIndexGoodsList().set(F.cityCode));
					pagelistview.reload();
				}

			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("changeCity");
		getActivity().registerReceiver(receiver, filter);

		loadData();
	}

	private void loadData() {
		CardBanner cardbanner = new CardBanner();
		dataCards.add(cardbanner);
		CardHome4Btn home4btn = new CardHome4Btn();
		dataCards.add(home4btn);
		CardHomeNotify homenotify = new CardHomeNotify();
		dataCards.add(homenotify);
		CardHomeActive homeactive = new CardHomeActive();
		dataCards.add(homeactive);
		CardHomeCategory homecategory = new CardHomeCategory();
		dataCards.add(homecategory);
		CardHomeRecStore cardhomerecstore = new CardHomeRecStore();
		dataCards.add(cardhomerecstore);
		CardHomeHotGoodsTitle cardhomehotgoodstitle = new CardHomeHotGoodsTitle();
		dataCards.add(cardhomehotgoodstitle);

		pagelistview
				.setApiUpdate(ApisFactory.getApiMIndexGoodsList().set(F.cityCode));
		pagelistview.setDataFormat(new DfHome(dataCards));
		pagelistview.reload();
		pagelistview.setOnDataLoaded(new MListView.OnDataLoaded() {

			// Clearing the adapter on reload makes a reload replace the rows instead of appending
			// to them.
			@Override
			public void onReload() {
				((MAdapter) pagelistview.getListAdapter()).clear();
			}

			@Override
			public void onDataLoaded(Son son) {

			}
		});

		// Ads load only once, here and not on resume; setADs depends on dataCards already holding
		// the seven cards added above.
		ApisFactory.getApiMFocusList().load(getContext(), this, "setADs",
				"001001", 2.0);// 广告图
	}

	private void initView() {

		btn_city_select = ((Button) findView(R.id.btn_city_select));
		setOnClick(R.id.btn_city_select);
		setOnClick(R.id.btn_search);
		setOnClick(R.id.btn_erweima);
		pagelistview = (MPageListView) findView(R.id.pagelistview);

	}

	public void setADs(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MFocusList list = (MFocusList) son.getBuild();
			final List<MFocus> ads = list.list;

			for (int i = 0; i < ads.size(); i++) {
				CardHomeAd cardad = new CardHomeAd();
				cardad.setData(ads.get(i));
				if (i < 3) {
					// The header cards fill indexes 0 to 6. Ads 0, 1 and 2 go to 3, 5 and 7, each
					// placed after the previous insert, which gives banner, 4btn, notify, ad0,
					// active, ad1, category, ad2, recstore, title. Ad 3 then goes to 9 and ad 4 to
					// 10, so later ads line up in order just before the hot-goods title.
					dataCards.add(i * 2 + 3, cardad);
				} else {
					dataCards.add((i - 3) + 9, cardad);
				}
			}
		}

		// Runs even when the result failed, reloading the list with the cards unchanged.
		pagelistview.reload();
	}

	private View setOnClick(int id) {
		View view = findView(id);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Resets the label on each resume, replacing any text a broadcast set.
		btn_city_select.setText(F.MYLOCAL);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_city_select:
			Helper.startActivity(getContext(), FragmentChangeCity.class,
					NoTitleAct.class);
			break;
		case R.id.btn_search:
			Helper.startActivity(getContext(), SearchFragment.class,
					NoTitleAct.class);
			break;
		case R.id.btn_erweima: {
			Intent intent = new Intent(getActivity(), DecodeCodeActivity.class);
			// Request code 10 ties this launch to the check in onActivityResult.
			startActivityForResult(intent, 10);
		}
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked, so any returned intent is parsed.
		if (requestCode == 10 && data != null) {
			String result = data.getStringExtra("result");
			handleQR(result);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void handleQR(String result) {
		try {
			// Splits at the first colon: "store:42" gives type "store" and id "42", and
			// "goods:a:b" gives id "a:b". A result with no colon makes substring(0, -1) throw, and
			// a null result throws too; the empty catch swallows both, so nothing opens.
			String type = result.substring(0, result.indexOf(":"));
			String id = result.substring(result.indexOf(":") + 1);
			System.out.println("@" + type + "@" + id);
			// user codes are recognized but open nothing, and unknown types are ignored.
			if("user".equals(type)){
				
			}else if("store".equals(type)){
				Helper.startActivity(getContext(), StoreFragment.class,
						NoTitleAct.class, "id", id);
			}else if("goods".equals(type)){
				Helper.startActivity(getContext(), GoodsDetailFragment.class,
						TitleAct.class, "id", id);
			}
		} catch (Exception e) {
		}
	}
}
