/*
 * Home-page row of three image tiles: sale, hot and new. Building the holder starts a focus-list
 * request, and setActive fills the tiles from the reply; set does the same for a list supplied by
 * the caller. A tile becomes clickable only once it has an image. A tap opens a list screen chosen
 * by the tile's view id, not by the focus data.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.F;
import com.daltetia.JiFen.R;
import com.daltetia.JiFen.fragment.MListFragment;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MFocus;
import com.daltetia.jffx.proto.MFocusList;

import java.util.ArrayList;
import java.util.List;

public class HomeActive extends BaseItem {

    private MImageView iv_sale;

    private MImageView iv_hot;

    private MImageView iv_new;

    /**
     * Tiles in a fixed order; list entry i fills tile i.
     */
    private List<MImageView> actives;

    @SuppressLint("InflateParams")
    public static View getView(final Context context, final ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_home_active, null);
        convertView.setTag(new HomeActive(convertView));
        return convertView;
    }

    public HomeActive(View view) {
        this.contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        actives = new ArrayList<MImageView>();
        iv_sale = (MImageView) contentview.findViewById(R.id.iv_sale);
        iv_hot = (MImageView) contentview.findViewById(R.id.iv_hot);
        iv_new = (MImageView) contentview.findViewById(R.id.iv_new);

        actives.add(iv_sale);
        actives.add(iv_hot);
        actives.add(iv_new);
        // Each new holder issues its own request with these fixed arguments, and the reply goes to
        // setActive by name.
        ApisFactory.getApiMFocusList().load(context,this,"setActive","001001",4d);
    }

    public void set(MFocusList item) {
        if (item != null) {
            List<MFocus> list = item.list;
            // Loops over the smaller of the two sizes: 5 entries fill all 3 tiles, while 2 entries
            // fill the first two and leave the third with no image or listener. The list must be
            // non-null.
            for (int i = 0; i < (list.size() < actives.size() ? list.size() : actives.size()); i ++) {
                actives.get(i).setObj(list.get(i).img);
                // The holder is the listener, so onClick decides the destination.
                actives.get(i).setOnClickListener(this);
            }

        }
    }
    public void setActive(Son son) {
        // An error or an empty body leaves the tiles unchanged.
        if (son.getError() == 0 && son.getBuild() != null) {
            MFocusList item=(MFocusList) son.getBuild();
            List<MFocus> list = item.list;
            for (int i = 0; i < (list.size() < actives.size() ? list.size() : actives.size()); i ++) {
                actives.get(i).setObj(list.get(i).img);
                actives.get(i).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the cases does nothing.
        switch(v.getId()) {
            case R.id.iv_sale:
                F.goListFragment(context, MListFragment.TODAY_GROUPON);
                break;
            case R.id.iv_hot:
                F.goListFragment(context, MListFragment.TODAY_RECOMMENDATION);
                break;
            case R.id.iv_new:
                F.goListFragment(context, MListFragment.THEMATIC_PRODUCTS);
                break;
        }
    }
}
