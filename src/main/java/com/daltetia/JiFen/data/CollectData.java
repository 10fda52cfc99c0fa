/*
 * Turns one page of collected items into rows of two goods for GoodsGridRefreshAdapter and reports
 * whether another page may follow.
 */
package com.daltetia.JiFen.data;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.JiFen.adapter.GoodsGridRefreshAdapter;
import com.daltetia.jffx.proto.MUserCollect;
import com.daltetia.jffx.proto.MUserCollectList;

import java.util.ArrayList;
import java.util.List;

public class CollectData implements DataFormat {

    int size = 1;

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int p) {
        List<MGoodsDouble> list = new ArrayList<MGoodsDouble>();
        MUserCollectList build = (MUserCollectList)son.getBuild();
        List<MUserCollect> tmp = build.collects;
        // Steps two at a time; the inner loop puts index i in lGoods and i+1 in rGoods and stops
        // at the end of the list. Example: 3 items give the rows (0, 1) and (2, null).
        for (int i = 0; i < tmp.size(); i += 2) {
            MGoodsDouble row = new MGoodsDouble();
            for (int j = i; j < i + 2; j++) {
                if (j >= tmp.size())
                    break;
                if (j == i) {
                    row.lGoods = tmp.get(j).goods;
                }
                if (j == i + 1) {
                    row.rGoods = tmp.get(j).goods;
                }
            }
            list.add(row);
        }
        // Counts goods, not rows: a full page of 10 goods gives 5 rows.
        size = tmp.size();
        return new GoodsGridRefreshAdapter(context, list);
    }

    @Override
    public boolean hasNext() {
        // Ten or more goods in the last reply requests a next page; because size starts at 1, this
        // is false before any reply.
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
