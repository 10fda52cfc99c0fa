/*
 * Builds the older home screen from fixed views. create finds the views and registers a
 * city-change receiver, and every onResume fires six loads whose results arrive in the set*
 * callbacks below. Those callbacks fill a banner pager, three ad slots, a category grid, three
 * activity images, a rotating notice line and a hot-goods grid. Each callback ignores a result
 * that has a nonzero error or no build object, so the views keep what they showed before. The
 * receiver and the notice timer are shared state that onDestroy tears down.
 */
package com.daltetia.JiFen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.CategoryAdsAdapter;
import com.daltetia.JiFen.adapter.FocusAdapter;
import com.daltetia.JiFen.adapter.GoodsGridAdapter;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.JiFen.wedgit.CirleCurr;
import com.daltetia.JiFen.wedgit.MyGridViews;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MFocus;
import com.daltetia.jffx.proto.MFocusList;
import com.daltetia.jffx.proto.MGoodsList;
import com.daltetia.jffx.proto.MPlatNotifyList;
import com.daltetia.jffx.proto.MPlateNotify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

	private MImageView category1, category2, category3, category4, category5,
			category6, AD_one, AD_two, AD_three, iv_sale, iv_hot, iv_new;
	private CirleCurr cirlecurr;
	private ImageButton btn_erweima;
	private Button btn_city_select;
	private TextView tv_news;
	private MyGridViews gv_category, gv_hot_goods;
	/**
	 * Each list holds three views after initView, which caps how many server items setADs and
	 * setActive can show.
	 */
	private List<MImageView> adViews, actives;
	private BroadcastReceiver receiver;
	private ScrollView scrollview;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_home);
		initialize();

	}

	private void initialize() {
		adViews = new ArrayList<MImageView>();
		actives = new ArrayList<MImageView>();

		// initView must run before the receiver is registered, since onReceive writes to
		// btn_city_select.
		initView();
		initApi();
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// The filter admits only changeCity, so this check holds for every broadcast that
				// arrives here; only the label changes, and the next onResume resets it to
				// F.MYLOCAL.
				if (intent.getAction().equals("changeCity")) {
					String str_loc = intent.getStringExtra("city");
					btn_city_select.setText(str_loc);
				}

			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("changeCity");
		// The receiver is registered on the host activity here and unregistered in onDestroy; the
		// two must stay paired, because unregistering a receiver that was never registered throws.
		getActivity().registerReceiver(receiver, filter);
	}

	private void initApi() {
	}

	private void initView() {
		btn_city_select = ((Button) findView(R.id.btn_city_select));
		scrollview = (ScrollView) findView(R.id.scrollview);
		setOnClick(R.id.btn_city_select);
		setOnClick(R.id.btn_search);
		setOnClick(R.id.btn_my_points);
		setOnClick(R.id.btn_my_focus);
		setOnClick(R.id.btn_sweepstake);
		setOnClick(R.id.btn_points_shop);
		setOnClick(R.id.btn_erweima);
		cirlecurr = (CirleCurr) findView(R.id.cirlecurr);
		tv_news = (TextView) findView(R.id.tv_news);
		AD_one = (MImageView) findView(R.id.AD_one);
		AD_two = (MImageView) findView(R.id.AD_two);
		AD_three = (MImageView) findView(R.id.AD_three);
		iv_sale = (MImageView) findView(R.id.iv_sale);
		iv_hot = (MImageView) findView(R.id.iv_hot);
		iv_new = (MImageView) findView(R.id.iv_new);
		gv_category = (MyGridViews) findView(R.id.gv_category);
		gv_category.setFocusable(false);
		gv_hot_goods = (MyGridViews) findView(R.id.gv_hot_goods);
		gv_hot_goods.setFocusable(false);
		// adViews and actives are filled in layout order; setADs and setActive map server items to
		// these slots by index, so this order decides which image goes where.
		adViews.add((MImageView) setOnClick(R.id.AD_one));
		adViews.add((MImageView) setOnClick(R.id.AD_two));
		adViews.add((MImageView) setOnClick(R.id.AD_three));
		actives.add((MImageView) setOnClick(R.id.iv_sale));
		actives.add((MImageView) setOnClick(R.id.iv_hot));
		actives.add((MImageView) setOnClick(R.id.iv_new));
	}

	/**
	 * Finds the view, makes this fragment its click listener and returns it, so callers can keep a
	 * typed reference in one step.
	 */
	private View setOnClick(int id) {
		View view = findView(id);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each load names the public method on this fragment that receives its result as a Son, so
		// these strings must match setBanner, setADs and the rest exactly. The four focus-list
		// calls differ only in the numeric argument, which picks the list named in the trailing
		// comment. Because they run in onResume, every return to this screen refetches all six.
		ApisFactory.getApiMFocusList().load(getContext(), this, "setBanner",
				"001001", 1.0);// 轮播图
		ApisFactory.getApiMFocusList().load(getContext(), this, "setADs",
				"001001", 2.0);// 广告图
		ApisFactory.getApiMFocusList().load(getContext(), this, "setClassify",
				"001001", 3.0);// 分类
		ApisFactory.getApiMFocusList().load(getContext(), this, "setActive",
				"001001", 4.0);// 活动
		ApisFactory.getApiMPlatNotifyList().load(getContext(), this, "setMsg",
				"001001");// 系统消息;
		ApisFactory.getApiMIndexGoodsList().load(getContext(), this,
				"setHotGoods", "001001");
		// Overwrites any city label that a broadcast set while the screen was paused.
		btn_city_select.setText(F.MYLOCAL);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is cancelled here so the notice rotation stops posting to tv_news; it is still
		// null if no notice list ever arrived.
		getActivity().unregisterReceiver(receiver);
		if (timer != null)
			timer.cancel();
	}

	@Override
	public void onClick(View v) {
		// Only the listed ids get an action; ad slots and btn_erweima reach here with no matching
		// case, and setADs gives each bound ad slot its own listener.
		switch (v.getId()) {
		case R.id.btn_city_select:
			Helper.startActivity(getContext(), FragmentChangeCity.class,
					NoTitleAct.class);
			break;
		case R.id.btn_search:
			Helper.startActivity(getContext(), SearchFragment.class,
					NoTitleAct.class);
			break;
		case R.id.btn_my_points:
			// Points exchange and my focus need a login; without one, a toast asks the user to log
			// in first and nothing opens.
			if (F.isLogin()) {

				Helper.startActivity(getContext(),
						CreditsExchangeFragment.class, NoTitleAct.class);

			} else {
				Helper.toast("请先登录", getContext());
			}
			break;
		case R.id.btn_my_focus:
			if (F.isLogin()) {
				goListFragment(MListFragment.MY_FOCUS);
			} else {
				Helper.toast("请先登录", getContext());
			}
			break;
		case R.id.btn_sweepstake:
			goListFragment(MListFragment.SWEEPSTAKE);
			break;
		case R.id.btn_points_shop:
			goListFragment(MListFragment.POINTS_MALL);
			break;
		case R.id.iv_sale:
			goListFragment(MListFragment.TODAY_GROUPON);
			break;
		case R.id.iv_hot:
			goListFragment(MListFragment.TODAY_RECOMMENDATION);
			break;
		case R.id.iv_new:
			goListFragment(MListFragment.THEMATIC_PRODUCTS);
			break;
		}
	}

	public void setBanner(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MFocusList list = (MFocusList) son.getBuild();
			final List<MFocus> focus = list.list;
			// A new adapter is built for each result, so the pager contents are replaced rather
			// than merged.
			cirlecurr.setAdapter(new FocusAdapter(getContext(), focus));
		}
	}

	public void setADs(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MFocusList list = (MFocusList) son.getBuild();
			final List<MFocus> ads = list.list;

			// Binds min(ads, slots) items. With 5 ads, AD_one to AD_three show ads 0 to 2. With 2
			// ads, AD_three keeps its old image and its old listener.
			for (int i = 0; i < (ads.size() < adViews.size() ? ads.size() : adViews
					.size()); i++) {
				// The index is copied into a final local so each listener opens its own ad; the
				// listener replaces this fragment as the slot's click handler and passes the
				// item's type to BaseGoto.
				final int position = i;
				adViews.get(i).setObj(ads.get(i).img);
				adViews.get(i).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BaseGoto.gotoActivity(getContext(), ads.get(position)
								.type, ads.get(position));
					}
				});
			}
		}
	}

	public void setClassify(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MFocusList list = (MFocusList) son.getBuild();
			final List<MFocus> classify = list.list;
			gv_category.setAdapter(new CategoryAdsAdapter(getContext(),
					classify));
		}
	}

	public void setActive(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MFocusList list = (MFocusList) son.getBuild();
			final List<MFocus> actiList = list.list;
			// Uses the same min bound as setADs, but only the images change; taps still reach
			// onClick, which maps iv_sale, iv_hot and iv_new to fixed list types.
			for (int i = 0; i < (actiList.size() < actives.size() ? actiList
					.size() : actives.size()); i++) {
				actives.get(i).setObj(actiList.get(i).img);
			}

		}
	}

	public void setMsg(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MPlatNotifyList list = (MPlatNotifyList) son.getBuild();
			final List<MPlateNotify> msg = list.platNotify;
			showNotify(msg);
		}
	}

	public void setHotGoods(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			MGoodsList goodsList = (MGoodsList) son.getBuild();
			gv_hot_goods.setAdapter(new GoodsGridAdapter(getContext(),
					goodsList.goods));
		}
	}

	/**
	 * Position of the next notice to show; it carries over between lists and wraps to zero once it
	 * is past the end.
	 */
	int noticeIndex = 0;
	private Timer timer;
	private TimerTask task;

	/**
	 * Starts a rotation that shows the list titles one at a time every 5000 ms, the first one at
	 * once.
	 */
	private void showNotify(final List<MPlateNotify> list) {
		task = new TimerTask() {
			@Override
			public void run() {
				// The timer runs on its own thread, so the view update is handed to handler
				// instead of touching tv_news directly.
				handler.post(new Runnable() {
					@Override
					public void run() {
						// With 3 notices, the runs show 0, 1 and 2, then index 3 wraps to 0. An
						// empty list wraps to 0, get(0) throws, and the catch leaves the text
						// unchanged.
						if (noticeIndex >= list.size()) {
							noticeIndex = 0;
						}
						try {
							tv_news.setText(list.get(noticeIndex).title);
							noticeIndex++;
						} catch (Exception e) {
						}
					}
				});
			}
		};
		// Cancelling the earlier timer keeps a single rotation running, since each onResume
		// delivers a new list here.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		timer.schedule(task, 0, 5000);
	}

	/**
	 * The type goes into the extras map under the key "type", and the NoTitleAct host opens
	 * MListFragment with it.
	 */
	private void goListFragment(final int type) {
		Helper.startActivity(getContext(), MListFragment.class,
				NoTitleAct.class, new HashMap<String, Object>() {
					{
						put("type", type);
					}
				});
	}

	private void goGridFragment(final int type) {
		Helper.startActivity(getContext(), MGridFragment.class,
				NoTitleAct.class, new HashMap<String, Object>() {
					{
						put("type", type);
					}
				});
	}
}
