/*
 * Adds nothing to DrawCashQueueAdapter; the rows look and act exactly like the parent's.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;

import com.daltetia.jffx.proto.MDrawCashQueue;

import java.util.List;

/**
 * 我的排队：每个排队一格，显示状态和时间
 */
public class PaiduiAdapter extends DrawCashQueueAdapter {

	public PaiduiAdapter(Context context, List<MDrawCashQueue> list) {
		super(context, list);
	}
}
