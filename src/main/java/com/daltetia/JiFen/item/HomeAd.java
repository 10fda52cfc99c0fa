/*
 * Single-image advertisement row. set shows the focus item's image, and a tap hands the item and
 * its type to BaseGoto.gotoActivity, which decides where to navigate.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.utils.BaseGoto;
import com.daltetia.jffx.proto.MFocus;

public class HomeAd extends BaseItem {

    private MImageView AD;

    @SuppressLint("InflateParams")
    public static View getView(final Context context, final ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_ad, null);
        convertView.setTag(new HomeAd(convertView));
        return convertView;
    }

    public HomeAd(View view) {
        this.contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        AD = (MImageView) contentview.findViewById(R.id.AD);
    }

    /**
     * item must be non-null; there is no check.
     */
    public void set(final MFocus item) {
        AD.setObj(item.img);
        // Each bind replaces the listener, so a recycled row always navigates for the item bound
        // last.
        AD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseGoto.gotoActivity(context, item.type, item);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

}
