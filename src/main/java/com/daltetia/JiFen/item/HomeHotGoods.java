/*
 * Builds a list row that shows hot goods in a grid. getView inflates the layout and keeps a
 * HomeHotGoods holder as the view's tag, and set later fills the grid with an adapter over the
 * goods of an MGoodsList.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.GoodsGridAdapter;
import com.daltetia.JiFen.wedgit.MyGridViews;
import com.daltetia.jffx.proto.MGoodsList;

public class HomeHotGoods extends BaseItem {
    private MyGridViews gv_hot_goods;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_hotgoods, null);
        // The constructor has already set the same holder as the tag in initView, so a recycled
        // row can be cast back to HomeHotGoods.
        convertView.setTag(new HomeHotGoods(convertView));
        return convertView;
    }

    public HomeHotGoods(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        gv_hot_goods = (MyGridViews) contentview.findViewById(R.id.gv_hot_goods);
    }

    public void set(MGoodsList item) {
        // Each call builds a new adapter. item must not be null, because its goods field is read
        // directly.
        gv_hot_goods.setAdapter(new GoodsGridAdapter(context, item.goods));
    }

    @Override
    public void onClick(View v) {
    }
}
