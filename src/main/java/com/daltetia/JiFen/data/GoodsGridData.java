/*
 * Builds a card list for one page of goods. On page 1 the cards passed to the constructor come
 * first, followed by one CardDoubleGoods for each pair of goods, all shown through a CardAdapter.
 * hasNext follows the goods count of the last reply.
 */
package com.daltetia.JiFen.data;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.JiFen.Card.CardDoubleGoods;
import com.daltetia.jffx.proto.MGoods;
import com.daltetia.jffx.proto.MGoodsList;

import java.util.ArrayList;
import java.util.List;

public class GoodsGridData implements DataFormat {

    int size = 1;
    /**
     * Header cards; this list stays empty when the no-argument constructor is used.
     */
    private List<Card<?>> dataCards = new ArrayList<Card<?>>();
    private List<Card<?>> pageCards = new ArrayList<Card<?>>();

    public GoodsGridData(List<Card<?>> dataCards) {
        this.dataCards = dataCards;
    }

    public GoodsGridData() {

    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        // A new list is made on each call, so cards from an earlier page are never repeated; the
        // header cards are added on page 1 only.
        pageCards = new ArrayList<Card<?>>();
        if (page == 1)
            pageCards.addAll(dataCards);
        List<MGoodsDouble> list = new ArrayList<MGoodsDouble>();
        MGoodsList build = (MGoodsList) son.getBuild();
        List<MGoods> tmp = build.goods;
        // Pairs goods as lGoods and rGoods; an odd count leaves rGoods null in the last row, so 5
        // goods give 3 rows and 3 cards.
        for (int i = 0; i < tmp.size(); i += 2) {
            MGoodsDouble row = new MGoodsDouble();
            for (int j = i; j < i + 2; j++) {
                if (j >= tmp.size())
                    break;
                if (j == i) {
                    row.lGoods = tmp.get(j);
                }
                if (j == i + 1) {
                    row.rGoods = tmp.get(j);
                }
            }
            list.add(row);
        }
        size = tmp.size();
        for (int i = 0; i < list.size(); i++) {
            CardDoubleGoods cardDoubleGoods = new CardDoubleGoods();
            cardDoubleGoods.setData(list.get(i));
            pageCards.add(cardDoubleGoods);
        }
        return new CardAdapter(context, pageCards);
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
