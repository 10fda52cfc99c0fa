/*
 * A thin MFragment base that exposes findViewById as findView and the fragment's root view as
 * getContextView, the anchor used for popups.
 */
package com.daltetia.JiFen.fragment;

import android.view.View;

import com.mdx.framework.activity.MFragment;

public abstract class BaseFragment extends MFragment {

	public View findView(int id) {
		return findViewById(id);
	}

	/**
	 * 界面的根View，用作弹窗的位置
	 */
	public View getContextView() {
		return getView();
	}
}
