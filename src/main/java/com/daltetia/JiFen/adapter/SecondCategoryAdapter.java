/*
 * Binds a second-level category to its icon and name. Clicking it opens the goods screen filtered
 * by that category's code.
 */
package com.daltetia.JiFen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.fragment.GoodsFragment;
import com.daltetia.jffx.proto.MCategory;

import java.util.List;

/**
 * 二级分类：图标和名字，点击进入该分类的商品
 */
public class SecondCategoryAdapter extends MAdapter<MCategory> {

	public SecondCategoryAdapter(Context context, List<MCategory> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.item_second_category, null);
		}
		final MCategory category = get(position);
		((MImageView) convertView.findViewById(R.id.iv_icon)).setObj(category.icon);
		((TextView) convertView.findViewById(R.id.tv_category_name)).setText(category.name);
		// A new listener on each bind keeps a recycled cell pointing at the category it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The category code travels under "cate_code", the key GoodsFragment is started
				// with.
				Helper.startActivity(getContext(), GoodsFragment.class, NoTitleAct.class, "cate_code",
						category.code);
			}
		});
		return convertView;
	}
}
