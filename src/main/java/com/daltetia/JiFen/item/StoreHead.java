/*
 * Fills a store header with a background image, name, address and phone. set fetches the store's
 * base info by id only when it gets no MStoreInfo. The reply reaches getStoreBaseInfo, which
 * writes every field. When item is not null, set does nothing, so the header keeps the layout's
 * defaults.
 */
package com.daltetia.JiFen.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MImageView;
import com.daltetia.JiFen.R;
import com.daltetia.jffx.proto.ApisFactory;
import com.daltetia.jffx.proto.MStoreInfo;

public class StoreHead extends BaseItem {
    private MImageView head_bg;
    private TextView tv_shop_name, tv_shop_address, tv_shop_phone;

    @SuppressLint("InflateParams")
    public static View getView(Context context, ViewGroup viewGroup) {
        View contentview = LayoutInflater.from(context).inflate(R.layout.view_store_head, null);
        contentview.setTag(new StoreHead(contentview));
        return contentview;
    }

    public StoreHead(View view) {
        contentview = view;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        head_bg = (MImageView) contentview.findViewById(R.id.head_bg);
        tv_shop_name = (TextView) contentview.findViewById(R.id.tv_shop_name);
        tv_shop_address = (TextView) contentview.findViewById(R.id.tv_shop_address);
        tv_shop_phone = (TextView) contentview.findViewById(R.id.tv_shop_phone);
    }

    public void set(MStoreInfo item, String id) {
        if (item == null) {
            // The third argument matches getStoreBaseInfo below.
            ApisFactory.getApiMStoreBaseInfo().load(context, this, "getStoreBaseInfo", id);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void getStoreBaseInfo(Son son) {
        // An error or an empty reply leaves the header untouched.
        if (son.getError() == 0) {
            if (son.getBuild() != null) {
                MStoreInfo info = (MStoreInfo) son.getBuild();
                head_bg.setObj(info.bgImg);
                tv_shop_name.setText(info.name);
                // Address and phone follow a fixed label. Because of string concatenation, a null
                // field shows as the text null.
                tv_shop_address.setText("地址：" + info.address);
                tv_shop_phone.setText("电话：" + info.phone);
            }
        }
    }
}
