package com.daltetia.JiFen.fragment;

import android.os.Bundle;

import com.daltetia.JiFen.R;
import com.daltetia.JiFen.wedgit.TitleBar;

public class MGridFragment extends BaseFragment {
	private TitleBar title;
	/**
	 * 产品
	 */
	public static final int PRODUCT = 1;
	/**
	 * 我的关注
	 */
	public static final int MY_FOCUS = 2;

	private int type;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_grid);
		init();
	}

	private void init() {
		title = (TitleBar) findView(R.id.title);
		title.showBack(getActivity());

		// The type extra selects the title; values other than PRODUCT or MY_FOCUS, including a missing extra
		// read as 0, leave the title unset.
		type = getActivity().getIntent().getIntExtra("type", 0);
		switch (type) {
		case PRODUCT:
			title.setTitleContent("产品");
			break;
		case MY_FOCUS:
			title.setTitleContent("我的关注");
			break;
		}
	}

}
