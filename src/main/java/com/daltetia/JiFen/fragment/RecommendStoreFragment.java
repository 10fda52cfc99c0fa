/*
 * Lists recommended stores for the current city, F.cityCode, in a paged list view, and puts a
 * "商家推荐" title bar with a back button into the action bar. The list is set up once in create.
 */
package com.daltetia.JiFen.fragment;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.dataformat.DfCommendStore;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;

public class RecommendStoreFragment extends BaseFragment {

	private MPageListView listview;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_recommend_store);

		initView();
		loadData();
	}

	private void initView() {
		listview = (MPageListView) findView(R.id.listview);
	}

	private void loadData() {
		// Passes the city code and the fixed value 1d as the list request parameters.
		listview.setApiUpdate(ApisFactory.getApiMStoreList().set(F.cityCode, 1d));
		listview.setDataFormat(new DfCommendStore());
		listview.reload();
	}
	
	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		TitleBar title = new TitleBar(context);
		title.setTitleContent("商家推荐");
		title.showBack(getActivity());
		actionBar.addView(title);
	}
}
