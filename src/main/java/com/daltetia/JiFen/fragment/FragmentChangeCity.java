/*
 * Shows a city picker: a header with the located city, recently chosen cities and hot cities,
 * above a letter-sectioned list of every city fetched from the server, with a side bar that jumps
 * to a letter. Picking a city broadcasts a "changeCity" intent with city and citycode extras and
 * finishes the activity. It also writes the choice to the "changecity" preferences, or clears them
 * when the located city is picked. The server response comes back through the City method named in
 * the load call, which fills the hot grid and builds cityListAdapter. A "hasLocation" broadcast
 * refreshes the located-city button from F.location.
 */
package com.daltetia.JiFen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.CityAdapter;
import com.daltetia.JiFen.db.AssociateDBManager;
import com.daltetia.JiFen.obj.SortModel;
import com.daltetia.JiFen.wedgit.MyGridViews;
import com.daltetia.JiFen.wedgit.SideBar;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MCity;
import com.daltetia.jffx.proto.MCityList;

import java.util.ArrayList;
import java.util.List;

import org.velrozo.pinyin.SimpleSortedBean;
import org.velrozo.pinyin.SimpleSorter;

/**
 * 选择城市页面
 */
public class FragmentChangeCity extends BaseFragment {
	/**
	 * Both grids live inside the header view inflated by hotCity(), so they stay null until
	 * initView has called it.
	 */
	private MyGridViews grid_history_city, grid_hot;
	private BroadcastReceiver receiver;
	private Button btn_local_city;
	/**
	 * Collects the cities flagged isHot == 1 in City; it is appended to and not cleared.
	 */
	private List<SortModel> hotcity;
	private TitleBar title;

	private ListView mCityList;
	private SideBar letterListView;
	private TextView dialog;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_address_select);
		// initView must run before the receiver is registered, because onReceive writes to
		// btn_local_city, which initView creates through hotCity().
		LoadingShow = true;
		initView();

		// 注册广播
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context arg0, Intent intent) {
				// Only "hasLocation" is in the filter, so this check passes for every delivery;
				// the button then shows whatever F.location holds at that moment.
				if (intent.getAction().equals("hasLocation")) {
					btn_local_city.setText(F.location);
				}
			}

		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("hasLocation");
		// Registered on the activity, so onDestroy must unregister it on the same activity.
		getActivity().registerReceiver(receiver, filter);
	}

	void initView() {
		title = (TitleBar) findViewById(R.id.title);
		title.showBack(getActivity());
		mCityList = (ListView) findViewById(R.id.city_list);

		letterListView = (SideBar) findViewById(R.id.cityLetterListView);
		dialog = (TextView) findViewById(R.id.dialog);
		letterListView.setTextView(dialog);
		letterListView
				.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
					@Override
					public void onTouchingLetterChanged(String s) {
						// 城市列表尚未加载
						if (adapter == null) {
							return;
						}
						// The side bar passes a letter string and only its first char is used. For
						// "B" this finds the first row whose letter upper-cases to 'B'.
						int position = adapter.getPositionForSection(s
								.charAt(0));
						if (position != -1) {
							// One is added because the header view from hotCity() occupies list
							// position 0, so adapter row i is list row i + 1.
							mCityList.setSelection(position + 1);
						}
					}
				});
		// The response handler City uses grid_hot and hotcity, which are only set up by the next
		// two lines.
		getCity();
		mCityList.addHeaderView(hotCity());
		hotcity = new ArrayList<SortModel>();
		// F.MYLOCAL holds the last chosen city name; if it is empty or null, the title shows the
		// unknown-city text.
		if (TextUtils.isEmpty(F.MYLOCAL)) {
			title.setTitleContent("当前城市-未知");
		} else {
			title.setTitleContent("当前城市-" + F.MYLOCAL);
		}
	}

	private void getCity() {
		// The string "City" names the method on this fragment that receives the response.
		ApisFactory.getApiMCityList().load(getActivity(), this, "City", "",
				0.0d);
	}

	/**
	 * Stays null until City succeeds, which is why the letter listener checks it first.
	 */
	private cityListAdapter adapter;

	public void City(Son s) {
		// A response with an error or no payload is ignored, so the hot grid and the list stay
		// empty.
		if (s.getBuild() != null && s.getError() == 0) {
			MCityList list = (MCityList) s.getBuild();
			for (int i = 0; i < list.list.size(); i++) {
				if (list.list.get(i).isHot == 1) {
					SortModel model = new SortModel();
					model.setName(list.list.get(i).name);
					model.setCitycode(list.list.get(i).code);
					hotcity.add(model);
				}
			}
			grid_hot.setAdapter(new CityAdapter(getContext(), getActivity(), 2,
					hotcity));
			// The full list is built from every city, hot ones included, so a hot city appears in
			// both places.
			adapter = new cityListAdapter(filledData(list.list), getContext());
			mCityList.setAdapter(adapter);
		}
	}

	/**
	 * 为ListView填充数据
	 * 
	 * @param cities
	 * @return
	 */
	private List<SortModel> filledData(List<MCity> cities) {
		// Copies name and code one-to-one in server order; sorting happens later in
		// cityListAdapter. An empty input gives an empty list.
		List<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < cities.size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(cities.get(i).name);
			sortModel.setCitycode(cities.get(i).code);
			mSortList.add(sortModel);
		}
		return mSortList;

	}

	/**
	 * 顶部listview布局
	 */
	private View hotCity() {
		// The parent is null, so the view is inflated without layout params from a parent;
		// ListView.addHeaderView takes it as is.
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.item_city_history, null);
		grid_history_city = (MyGridViews) view
				.findViewById(R.id.grid_history_city);
		grid_hot = (MyGridViews) view.findViewById(R.id.grid_hot);
		btn_local_city = (Button) view.findViewById(R.id.btn_local_city);
		btn_local_city.setText(F.location);
		btn_local_city.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The located city is accepted only when F.isMatch is set; otherwise the user just
				// gets a toast.
				if (F.isMatch) {
					SharedPreferences prefs = getActivity()
							.getSharedPreferences("changecity",
									Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					// Saved city and code are blanked rather than set, unlike the other pick
					// paths, so the stored preference no longer pins a manually chosen city.
					editor.putString("city", "");
					editor.putString("citycode", "");
					editor.commit();
					F.MYLOCAL = F.location;
					F.cityCode = F.locationCode;
					Intent intent = new Intent();
					intent.setAction("changeCity");
					intent.putExtra("city", F.location);
					intent.putExtra("citycode", F.cityCode);
					getContext().sendBroadcast(intent);
					getActivity().finish();
					// History entries are stored as "name,code", the format getHistorycity parses
					// back.
					AssociateDBManager.getInstance(getContext()).addCity(
							F.MYLOCAL + "," + F.cityCode);
				} else {
					Helper.toast("暂不支持该城市", getContext());
				}
			}
		});
		// Each check calls getCityList() again; the list is read once per call rather than kept in
		// a local.
		if (AssociateDBManager.getInstance(getContext()).getCityList() != null) {
			if (AssociateDBManager.getInstance(getContext()).getCityList()
					.size() > 0) {
				List<SortModel> list = new ArrayList<SortModel>();
				for (int i = 0; i < AssociateDBManager
						.getInstance(getContext()).getCityList().size(); i++) {
					// getHistorycity returns null for an entry without a comma, and that null is
					// added to the list passed to CityAdapter.
					list.add(getHistorycity((String) AssociateDBManager
							.getInstance(getContext()).getCityList().get(i)));
				}
				grid_history_city.setAdapter(new CityAdapter(getContext(),
						getActivity(), 1, list));
			}
		}
		return view;
	}

	private void getCityMatch(String city) {
		// The response goes to getCityCode, which only updates F.cityCode.
		ApisFactory.getApiMCityMatch().load(getActivity(), this, "getCityCode",
				city);
	}

	public void getCityCode(Son son) {
		if (son.getError() == 0) {
			if (son.getBuild() != null) {
				MRet ret = (MRet) son.getBuild();
				// A ret.code of 0 means the server matched the city, and ret.msg then carries its
				// code.
				if (ret.code == 0) {
					F.cityCode = ret.msg;
				}
			}
		}
	}

	/**
	 * Builds a tile for a stored "name,code" string. Without a comma the tile has no text and no
	 * click handler.
	 */
	private View Historycity(final String cityvalue) {
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.item_hot, null);
		TextView title = (TextView) view.findViewById(R.id.title);
		if (cityvalue.contains(",")) {
			// For "Name,123" city[0] is "Name" and city[1] is "123". Unlike the other pick paths,
			// this click does not update F.MYLOCAL, F.cityCode or the history.
			final String[] city = cityvalue.split(",");
			title.setText(city[0]);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SharedPreferences prefs = getActivity()
							.getSharedPreferences("changecity",
									Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("city", city[0]);
					editor.putString("citycode", city[1]);
					editor.commit();
					Intent intent = new Intent();
					intent.setAction("changeCity");
					intent.putExtra("city", city[0]);
					intent.putExtra("citycode", city[1]);
					getContext().sendBroadcast(intent);
					getActivity().finish();
				}
			});
		}
		return view;
	}

	/**
	 * Turns a history entry "Name,123" into a SortModel named "Name" with code "123". It returns
	 * null when there is no comma.
	 */
	private SortModel getHistorycity(String cityvalue) {
		final SortModel model;
		if (cityvalue.contains(",")) {
			final String[] city = cityvalue.split(",");
			model = new SortModel();
			model.setName(city[0]);
			model.setCitycode(city[1]);
			return model;
		}
		return null;
	}

	private View Hotcity(final SortModel hotCity) {
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.item_hot, null);
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(hotCity.getName());
		// This click saves and broadcasts the hot city and adds it to history, but leaves
		// F.MYLOCAL and F.cityCode unchanged.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences prefs = getActivity()
						.getSharedPreferences("changecity", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("city", hotCity.getName());
				editor.putString("citycode", hotCity.getCitycode());
				editor.commit();
				Intent intent = new Intent();
				intent.setAction("changeCity");
				intent.putExtra("city", hotCity.getName());
				intent.putExtra("citycode", hotCity.getCitycode());
				getContext().sendBroadcast(intent);
				getActivity().finish();
				AssociateDBManager.getInstance(getContext()).addCity(
						hotCity.getName() + "," + hotCity.getCitycode());
			}
		});
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in create.
		getActivity().unregisterReceiver(receiver);
	}

	// 列表数据适配器
	public class cityListAdapter extends BaseAdapter {

		private Context context;

		private List<SortModel> list = null;

		private SimpleSortedBean sortedBean = null;

		/**
		 * The list argument is only handed to SimpleSorter; rows are read from the sorted bean,
		 * which mixes letter-header rows with city rows.
		 */
		public cityListAdapter(List<SortModel> list, Context context) {
			SimpleSorter<SortModel> mSorter = new SimpleSorter<SortModel>(list);
			mSorter.executeSort();
			sortedBean = mSorter.getSortedBean();
			this.context = context;
		}

		@Override
		public int getCount() {
			// The count includes the letter-header rows, so positions here are not indexes into
			// the original city list.
			return sortedBean.getData().size();
		}

		@Override
		public Object getItem(int position) {
			return sortedBean.getData().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// Type 1 rows are letter headers and hold only a character; every other row wraps a
			// SortModel through getData().
			if (((SimpleSortedBean.SimpleSortedChildBean) sortedBean.getData()
					.get(position)).getType() == 1) {
				TextView tv = new TextView(context);
				tv.setText(("" + ((SimpleSortedBean.SimpleSortedChildBean) sortedBean
						.getData().get(position)).getmCharacter())
						.toUpperCase());
				tv.setTextSize(16);
				tv.setBackgroundResource(R.color.background);
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setPadding((int) getResources().getDimension(R.dimen.j20dp),
						(int) getResources().getDimension(R.dimen.j6dp), 0,
						(int) getResources().getDimension(R.dimen.j6dp));
				// The header is disabled, so tapping a letter heading does nothing.
				tv.setEnabled(false);
				view = tv;
			} else {
				final SortModel model = (SortModel) ((SimpleSortedBean.SimpleSortedChildBean) sortedBean
						.getData().get(position)).getData();
				view = View.inflate(context, R.layout.item_hot, null);
				TextView title = (TextView) view.findViewById(R.id.title);
				title.setText(model.getName());
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A list pick updates the history, the shared F fields, the broadcast and
						// the preferences together.
						AssociateDBManager.getInstance(getContext()).addCity(
								model.getName() + "," + model.getCitycode());
						F.cityCode = model.getCitycode();
						F.MYLOCAL = model.getName();
						Intent intent = new Intent();
						intent.setAction("changeCity");
						intent.putExtra("city", model.getName());
						intent.putExtra("citycode", model.getCitycode());
						getContext().sendBroadcast(intent);
						getActivity().finish();
						SharedPreferences prefs = getActivity()
								.getSharedPreferences("changecity",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("city", model.getName());
						editor.putString("citycode", model.getCitycode());
						editor.commit();
					}
				});
			}
			return view;
		}

		/**
		 * 根据分类的首字母的Char ASCII值获取其第一次出现该首字母的位置
		 */
		private int getPositionForSection(int section) {
			// Linear scan over all rows, header rows included; returns the first match or -1 when
			// no row starts with that letter.
			for (int i = 0; i < getCount(); i++) {
				String sortStr = ""
						+ ((SimpleSortedBean.SimpleSortedChildBean) sortedBean
								.getData().get(i)).getmCharacter();
				char firstChar = sortStr.toUpperCase().charAt(0);
				// The section is a char widened to int, so 'B' arrives as 66 and compares equal to
				// the char 'B'.
				if (firstChar == section) {
					return i;
				}
			}

			return -1;
		}
	}
}
