/*
 * List adapter for MFocus items that shows each one as a full-width image of fixed height loaded
 * from its img field; a tap passes the item and its type to BaseGoto.gotoActivity.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.jffx.proto.MFocus;

import java.util.List;

public class CategoryAdsAdapter extends MAdapter<MFocus> {

	public CategoryAdsAdapter(Context context, List<MFocus> list) {
		super(context, list);
	}

	@Override
	public View getView(int index, View v, ViewGroup group) {
		final MFocus mFocus = get(index);
		// A new image view is built on every call, and the recycled view v is ignored.
		MImageView ivAdsCategory = new MImageView(getContext());
		ivAdsCategory.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, (int) getContext()
						.getResources().getDimension(R.dimen.j130dp)));
		ivAdsCategory.setScaleType(ImageView.ScaleType.FIT_XY);
		ivAdsCategory.setObj(mFocus.img);
		// The row index kept in the tag is read back on click to fetch the item again from
		// getList(), instead of using the captured mFocus.
		ivAdsCategory.setTag(index);
		ivAdsCategory.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BaseGoto.gotoActivity(getContext(),
						getList().get((Integer) v.getTag()).type, getList().get((Integer) v
								.getTag()));
			}
		});
		return ivAdsCategory;
	}
}
