/*
 * Each position returns the View it was given and ignores convertView, so every page always shows
 * its own prebuilt view.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;

import java.util.List;

/**
 * 引导页：每页就是给定的View
 */
public class ViewPagerAdapter extends MAdapter<View> {

	public ViewPagerAdapter(Context context, List<View> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return get(position);
	}
}
