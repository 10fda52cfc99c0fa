/*
 * Provides a list row that only shows a fixed title layout. It keeps no widgets, and set and
 * onClick do nothing, so everything the row shows comes from the inflated layout.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.JiFen.R;

public class HomeHotGoodsTitle extends BaseItem {

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_hotgoods_title, null);
        convertView.setTag(new HomeHotGoodsTitle(convertView));
        return convertView;
    }

    public HomeHotGoodsTitle(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
    }

    /**
     * The title string is accepted but not used, so the layout's own text stays.
     */
    public void set(String item) {
    }

    @Override
    public void onClick(View v) {
    }
}
