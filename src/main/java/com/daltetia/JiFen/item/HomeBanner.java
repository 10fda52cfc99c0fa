/*
 * Home-page carousel row. Building the holder requests a focus list for F.cityCode with argument
 * 1d, and setBanner installs a FocusAdapter over the returned items. set installs an adapter from
 * a list supplied by the caller.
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
import com.daltetia.JiFen.adapter.FocusAdapter;
import com.daltetia.JiFen.wedgit.CirleCurr;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MFocus;
import com.daltetia.jffx.proto.MFocusList;

import java.util.List;

public class HomeBanner extends BaseItem {

    private CirleCurr cirlecurr;

    @SuppressLint("InflateParams")
    public static View getView(final Context context, final ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null);
        convertView.setTag(new HomeBanner(convertView));

        return convertView;
    }

    public HomeBanner(View view) {
        this.contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        cirlecurr = (CirleCurr)contentview.findViewById(R.id.cirlecurr);
        // F.cityCode is read once here, so a later city change reaches this row only when a new
        // holder is built.
        ApisFactory.getApiMFocusList().load(context, this, "setBanner", F.cityCode, 1d);
    }

    public void set(MFocusList item) {
        if (item != null) {
            // A null item is ignored. Otherwise a fresh adapter replaces any earlier one.
            cirlecurr.setAdapter(new FocusAdapter(context, item.list));
        }
    }

    public void setBanner(Son son) {
        // On an error or an empty body the carousel keeps its previous adapter, if any.
        if (son.getError() == 0 && son.getBuild() != null) {
            MFocusList item = (MFocusList) son.getBuild();
            List<MFocus> focus = item.list;
            cirlecurr.setAdapter(new FocusAdapter(context, focus));
        }
    }

}
