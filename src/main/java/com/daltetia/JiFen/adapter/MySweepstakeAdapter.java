/*
 * Shows prizes exactly as UserPrizeAdapter does, except that the code line reads as a draw code.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;

import com.daltetia.jffx.proto.MUserPrizeGoods;

import java.util.List;

/**
 * 我的参与：参与过的抽奖
 */
public class MySweepstakeAdapter extends UserPrizeAdapter {

	public MySweepstakeAdapter(Context context, List<MUserPrizeGoods> list) {
		super(context, list);
	}

	/**
	 * Only the label changes; image, name, time and the hidden arrow come from the parent's
	 * getView.
	 */
	@Override
	protected String text(MUserPrizeGoods prize) {
		return "抽奖码:" + prize.exchangeCode;
	}
}
