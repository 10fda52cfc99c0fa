/*
 * Shows four full-screen guide images in a carousel that only moves when swiped; tapping the last
 * image opens IndexFragment inside IndexAct and finishes this screen.
 */
package com.daltetia.JiFen.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.ViewPagerAdapter;
import com.daltetia.JiFen.wedgit.CirleCurr;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment {

	private CirleCurr cirlecurr;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.fragment_guide);
		cirlecurr = (CirleCurr) findView(R.id.cirlecurr);
		cirlecurr.setAutoScroll(false);
		List<View> list = new ArrayList<View>();
		// The for header declares both the counter and the drawable array, so viewId exists only
		// inside the loop.
		for (int i = 0, viewId[] = {R.drawable.guide_1, R.drawable.guide_2,
						R.drawable.guide_3, R.drawable.guide_4}; i < viewId.length; i++) {
			ImageView iv = new ImageView(getContext());
			iv.setBackgroundResource(viewId[i]);
			// Only the last page gets a click listener; taps on the earlier pages do nothing.
			if (i == viewId.length - 1) {
				iv.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Helper.startActivity(getActivity(),
								IndexFragment.class, IndexAct.class);
						finish();
					}
				});
			}
			list.add(iv);
		}
		cirlecurr.setAdapter(new ViewPagerAdapter(getContext(), list));
	}

}
