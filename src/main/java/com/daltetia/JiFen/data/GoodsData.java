/*
 * Wraps one page of goods in a GoodsListAdapter and keeps its item count; hasNext is then true
 * only when that page held ten or more, so 10 gives true and 7 gives false.
 */
package com.daltetia.JiFen.data;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.JiFen.adapter.GoodsListAdapter;
import com.daltetia.jffx.proto.MGoodsList;

public class GoodsData implements DataFormat {

    int size = 1;

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        size = ((MGoodsList) son.getBuild()).goods.size();
        return new GoodsListAdapter(context, ((MGoodsList) son.getBuild()).goods);
    }

    @Override
    public boolean hasNext() {
        return size >= 10;
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }
}
