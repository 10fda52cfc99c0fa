/*
 * Home-page grid of category ads. Building the holder requests a focus list for F.cityCode with
 * argument 3d. setClassify, the named callback, puts the returned entries into a
 * CategoryAdsAdapter on the grid. set does the same for a list the caller already has.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.server.api.Son;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.CategoryAdsAdapter;
import com.daltetia.JiFen.wedgit.MyGridViews;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MFocus;
import com.daltetia.jffx.proto.MFocusList;

import java.util.List;

public class HomeCategory extends BaseItem {

    private MyGridViews gv_category;

    @SuppressLint("InflateParams")
    public static View getView(final Context context, final ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_category, null);
        convertView.setTag(new HomeCategory(convertView));
        return convertView;
    }

    public HomeCategory(View view) {
        this.contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        gv_category = (MyGridViews)contentview.findViewById(R.id.gv_category);
        // The reply goes to setClassify by name; each new holder fetches again.
        ApisFactory.getApiMFocusList().load(context,this,"setClassify", F.cityCode,3d);
    }

    public void set(MFocusList item) {
        // A null item leaves the grid as it was; otherwise a new adapter replaces the old one.
        if (item != null) {
            List<MFocus> list = item.list;
            gv_category.setAdapter(new CategoryAdsAdapter(context, list));
        }
    }
    public void setClassify(Son son){
        // Failed or empty replies are ignored, and no message is shown.
        if (son.getError() == 0 && son.getBuild() != null) {
            MFocusList item=(MFocusList) son.getBuild();
            List<MFocus> list = item.list;
            gv_category.setAdapter(new CategoryAdsAdapter(context, list));
        }
    }
}
