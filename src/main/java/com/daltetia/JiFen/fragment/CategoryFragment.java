/*
 * Two-level category browser for the current F.cityCode. The top-level list, requested with parent
 * code "0", becomes a column of radio buttons. Checking one clears the grid and requests that
 * category's children, which fill the grid through SecondCategoryAdapter. Checking the first
 * button after the column is built triggers the first child request, so the grid fills without
 * user action.
 */
package com.daltetia.JiFen.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.server.api.Son;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.SecondCategoryAdapter;
import com.daltetia.JiFen.wedgit.TitleBar;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MCategoryList;

public class CategoryFragment extends BaseFragment {
	private RadioGroup rg_first;
	private GridView gv_second;
	/**
	 * Holds only the top-level list; the listener indexes into it by button id.
	 */
	private MCategoryList categoryList;
	private TitleBar title;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_category);
		init();
	}

	private void init() {
		title = (TitleBar) findView(R.id.title);
		title.setTitleContent(getContext().getResources().getString(R.string.category));
		rg_first = (RadioGroup) findView(R.id.rg_first);
		gv_second = (GridView) findView(R.id.gv_second);
		rg_first.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each button's id was set to its list index, so getId() gives the position. With
				// three categories the ids are 0, 1 and 2, and checking id 1 loads
				// list.get(1).code.
				RadioButton rb = (RadioButton) findView(checkedId);
				// Clears the old subcategories so they do not show while the new request is
				// pending.
				gv_second.setAdapter(null);
				int position = rb.getId();
				if (categoryList != null)
					getSecondCategory(categoryList.list.get(position).code);
			}
		});
		getFirstCategory();
	}

	private void getFirstCategory() {
		ApisFactory.getApiMCategoryList().load(getContext(), this,
				"setFirstCategory", F.cityCode, "0");
	}

	private void getSecondCategory(String parentCode) {
		ApisFactory.getApiMCategoryList().load(getContext(), this,
				"setSecondCategory", F.cityCode, parentCode);
	}

	@SuppressLint("InflateParams")
	public void setFirstCategory(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			categoryList = (MCategoryList) son.getBuild();
			ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			rg_first.removeAllViews();
			for (int i = 0; i < categoryList.list.size(); i++) {
				RadioButton rb = (RadioButton) LayoutInflater.from(
						getActivity()).inflate(R.layout.item_radiobutton, null);
				rb.setText(categoryList.list.get(i).name);
				rb.setId(i);
				rg_first.addView(rb, mLayoutParams);
				ImageView iv = new ImageView(getContext());
				iv.setBackgroundColor(getResources().getColor(R.color.gray));
				iv.setLayoutParams(new android.widget.RadioGroup.LayoutParams(
						LayoutParams.MATCH_PARENT, 1));
				// A 1-pixel gray divider follows every button, so the children alternate button,
				// divider; three categories give six children.
				rg_first.addView(iv);
			}
			// Child 0 is always a button because each divider is added after its button. It is
			// null only for an empty list, where nothing is checked.
			RadioButton rb = (RadioButton) rg_first.getChildAt(0);
			if (rb != null) {
				rb.setChecked(true);
			}
		}
	}

	public void setSecondCategory(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			// This local list shadows the field, leaving the top-level list intact for later
			// selections.
			MCategoryList categoryList = (MCategoryList) son.getBuild();
			gv_second.setAdapter(new SecondCategoryAdapter(getContext(),
					categoryList.list));
		}
	}
}
