/*
 * Binds a won prize to its image, name, code line and creation time, using the same layout as the
 * sweepstake list. The code line comes from text(), which subclasses override to change the label.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.jffx.proto.MUserPrizeGoods;

import java.util.List;

/**
 * 我的奖品：图片、名字、兑奖码和时间
 */
public class UserPrizeAdapter extends MAdapter<MUserPrizeGoods> {

	public UserPrizeAdapter(Context context, List<MUserPrizeGoods> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_sweepstake, null);
		}
		MUserPrizeGoods prize = get(position);
		((MImageView) convertView.findViewById(R.id.iv_goods)).setObj(prize.prizeImg);
		((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(prize.name);
		((TextView) convertView.findViewById(R.id.tv_remain)).setText(text(prize));
		((TextView) convertView.findViewById(R.id.tv_end_time)).setText(prize.createTime);
		// INVISIBLE rather than GONE hides the arrow but keeps its space, so the text stays where
		// the shared layout puts it.
		convertView.findViewById(R.id.iv_arrow).setVisibility(View.INVISIBLE);
		return convertView;
	}

	/**
	 * Override point for the line shown in tv_remain. Here it is the redemption code with a "兑奖码:"
	 * prefix.
	 */
	protected String text(MUserPrizeGoods prize) {
		return "兑奖码:" + prize.exchangeCode;
	}
}
