/*
 * Shows recommended stores in a grid row, with a more button that opens the full recommended-store
 * screen. Building the row requests the list for F.cityCode, and setRecStore stores the reply in a
 * static field and fills the grid. set reads that shared field instead of its argument, so it
 * shows the list last fetched by any instance and does nothing before any reply has arrived.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.adapter.RecommendStoreAdapter;
import com.daltetia.JiFen.fragment.RecommendStoreFragment;
import com.daltetia.JiFen.wedgit.MyGridViews;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MStoreInfo;
import com.daltetia.jffx.proto.MStoreList;

import java.util.List;

public class HomeRecStore extends BaseItem {
    private MyGridViews gv_rec_store;
    private TextView btn_more;
    /**
     * This field is shared by every HomeRecStore, so a new row can show stores before its own
     * request returns.
     */
    private static MStoreList mStoreList;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_rec_store, null);
        convertView.setTag(new HomeRecStore(convertView));
        return convertView;
    }

    public HomeRecStore(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        gv_rec_store = (MyGridViews) contentview.findViewById(R.id.gv_rec_store);
        btn_more = (TextView) contentview.findViewById(R.id.btn_more);
        btn_more.setOnClickListener(this);
        ApisFactory.getApiMRecStoreList().load(context, this, "setRecStore", F.cityCode);
    }

    public void set( MStoreList item){
        if (mStoreList != null) {
            List<MStoreInfo> list = mStoreList.list;
            gv_rec_store.setAdapter(new RecommendStoreAdapter(context, list));
        }
    }

    public void setRecStore(Son son) {
        // A non-zero error or an empty payload leaves both the grid and the shared list unchanged.
        if (son.getError() == 0) {
            if (son.getBuild() != null) {
                mStoreList = (MStoreList) son.getBuild();
                List<MStoreInfo> list = mStoreList.list;
                gv_rec_store.setAdapter(new RecommendStoreAdapter(context, list));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the more button was given this listener in initView.
        if (v == btn_more) {
            Helper.startActivity(context, RecommendStoreFragment.class, TitleAct.class);
        }
    }
}
