/*
 * Binds a goods review to a row: reviewer, star rating, text, time and up to four photos, all
 * taken from one comma-separated image field.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.common.proto.MGoodsComment;

import java.util.List;

/**
 * 商品评价：评价人、星级、内容、图片（至多四张）和时间
 */
public class GoodsCommentAdapter extends MAdapter<MGoodsComment> {

	public GoodsCommentAdapter(Context context, List<MGoodsComment> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_goods_comment, null);
		}
		MGoodsComment comment = get(position);
		((TextView) convertView.findViewById(R.id.tv_user)).setText(comment.userName);
		((RatingBar) convertView.findViewById(R.id.rb_stars)).setRating(comment.stars);
		((TextView) convertView.findViewById(R.id.tv_content)).setText(comment.content);
		((TextView) convertView.findViewById(R.id.tv_time)).setText(comment.time);
		// A null field shows no photos. For "a.jpg,b.jpg", slots 1 and 2 show images and slots 3
		// and 4 are hidden. Any entries past the fourth are ignored.
		String[] imgs = comment.imgs == null ? new String[0] : comment.imgs.split(",");
		int[] photos = { R.id.iv_photo1, R.id.iv_photo2, R.id.iv_photo3, R.id.iv_photo4 };
		for (int i = 0; i < photos.length; i++) {
			// An empty entry, as in "a.jpg,,b.jpg", hides its slot instead of loading "/file/".
			boolean shown = i < imgs.length && imgs[i].length() > 0;
			MImageView photo = (MImageView) convertView.findViewById(photos[i]);
			// Every slot is set on every bind, so a recycled row cannot keep photos from the
			// previous review.
			photo.setVisibility(shown ? View.VISIBLE : View.GONE);
			photo.setObj(shown ? "/file/" + imgs[i] : null);
		}
		return convertView;
	}
}
