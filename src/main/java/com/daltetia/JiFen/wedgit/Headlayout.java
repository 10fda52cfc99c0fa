/*
 * Title bar with a back button, a title and two right-hand icon buttons. Each button's icon and
 * listener are kept in fields, and setting either one redraws that button with both current
 * values. Icon and listener can therefore be set in either order without losing the other.
 */
package com.daltetia.JiFen.wedgit;

import android.app.Activity;
import android.content.Context;

/**
 * TitleAct标题栏：返回、标题和右侧两个图标按钮
 */
public class Headlayout extends TitleBar {
	private int right, right2;
	private OnClickListener rightListener, right2Listener;

	public Headlayout(Context context) {
		super(context);
		// The cast needs an Activity context; any other Context throws ClassCastException here.
		showBack((Activity) context);
	}

	public void setTitle(String title) {
		setTitleContent(title);
	}

	public void setRightBackground(int resid) {
		right = resid;
		showRightBtnOne(null, resid, rightListener);
	}

	public void setRightOnclicker(OnClickListener listener) {
		rightListener = listener;
		showRightBtnOne(null, right, listener);
	}

	public void setRight2Background(int resid) {
		right2 = resid;
		showRightBtnTwo(null, resid, right2Listener);
	}

	public void setRight2Onclicker(OnClickListener listener) {
		right2Listener = listener;
		showRightBtnTwo(null, right2, listener);
	}
}
