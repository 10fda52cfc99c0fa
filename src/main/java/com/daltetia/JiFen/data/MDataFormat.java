/*
 * Picks the adapter for a list reply by the method name the Son carries. Each branch casts the
 * reply to its list type, records the item count for hasNext, and wraps the list in the matching
 * adapter. A method name with no branch returns null and leaves size as the previous call set it.
 * hasNext asks for a further page while the last reply held ten or more items.
 */
package com.daltetia.JiFen.data;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.JiFen.adapter.CashRecordsAdapter;
import com.daltetia.JiFen.adapter.CodeAdapter;
import com.daltetia.JiFen.adapter.CreditsGoodsAdapter;
import com.daltetia.JiFen.adapter.DrawCashQueueAdapter;
import com.daltetia.JiFen.adapter.GoodsCommentAdapter;
import com.daltetia.JiFen.adapter.GoodsExchangeRecordAdapter;
import com.daltetia.JiFen.adapter.MySweepstakeAdapter;
import com.daltetia.JiFen.adapter.SweepstakeGridAdapter;
import com.daltetia.JiFen.adapter.UserPrizeAdapter;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.jffx.proto.MCreditsGoodsList;
import com.daltetia.jffx.proto.MDrawCashList;
import com.daltetia.jffx.proto.MDrawCashQueueList;
import com.daltetia.jffx.proto.MPrizeGoodsList;
import com.daltetia.jffx.proto.MUserCreditsGoodsList;
import com.daltetia.jffx.proto.MUserPrizeGoods;
import com.daltetia.jffx.proto.MUserPrizeGoodsList;

/**
 * 统一请求通用
 *
 */
public class MDataFormat implements DataFormat {

    /**
     * Shared by every branch; it starts at 1 so that hasNext is false before any reply.
     */
    int size = 1;

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        MAdapter<?> madapter = null;
        // Each name is compared exactly and case-sensitively, so at most one branch matches and
        // their order does not matter.
        if (son.getMethod().equals("MCreditsGoodsList")) {
            size = ((MCreditsGoodsList) son.getBuild()).creditsGoods.size();
            madapter = new CreditsGoodsAdapter(context,
                    ((MCreditsGoodsList) son.getBuild()).creditsGoods);
        } else if (son.getMethod().equals("MCommentList")) {
            size = ((MGoodsCommentList) son.getBuild()).list.size();
            madapter = new GoodsCommentAdapter(context,
                    ((MGoodsCommentList) son.getBuild()).list);
        } else if (son.getMethod().equals("MPrizeGoodsList")) {
            size = ((MPrizeGoodsList) son.getBuild()).prizeGoods.size();
            madapter = new SweepstakeGridAdapter(context, ((MPrizeGoodsList)son.getBuild()).prizeGoods);
        } else if (son.getMethod().equals("MDrawCashQueueList")) {
            size = ((MDrawCashQueueList) son.getBuild()).drawCashQueue.size();
            madapter = new DrawCashQueueAdapter(context, ((MDrawCashQueueList) son.getBuild()).drawCashQueue);
        } else if (son.getMethod().equals("MDrawCashList")) {
            size = ((MDrawCashList) son.getBuild()).drawCash.size();
            madapter = new CashRecordsAdapter(context, ((MDrawCashList) son.getBuild()).drawCash);
        } else if (son.getMethod().equals("MUserPrizeGoodsList")) {
            size = ((MUserPrizeGoodsList) son.getBuild()).userPrizes.size();
            madapter = new UserPrizeAdapter(context, ((MUserPrizeGoodsList) son.getBuild()).userPrizes);
        } else if (son.getMethod().equals("MUserCreditsGoodsList")) {
            size = ((MUserCreditsGoodsList) son.getBuild()).userCreditsGoods.size();
            madapter = new GoodsExchangeRecordAdapter(context, ((MUserCreditsGoodsList) son.getBuild()).userCreditsGoods);
        } else if (son.getMethod().equals("MUserTakePartInList")) {
            size = ((MUserPrizeGoodsList) son.getBuild()).userPrizes.size();
            madapter = new MySweepstakeAdapter(context, ((MUserPrizeGoodsList) son.getBuild()).userPrizes);
        } else if (son.getMethod().equals("MCodeOfPrizeList")) {
            MUserPrizeGoodsList build = (MUserPrizeGoodsList) son.getBuild();
            // Counted before the header is added, so paging sees only real items: 10 codes give
            // size 10 and hasNext true, while the adapter gets 11 rows.
            size = build.userPrizes.size();
            // On page 1 only, a name-only item is put at index 0 as a header row, in a copy of the
            // reply's list, which cannot be changed.
            if (page == 1) {
                build.userPrizes = new java.util.ArrayList<MUserPrizeGoods>(build.userPrizes);
                MUserPrizeGoods prizeGoods = new MUserPrizeGoods();
                // Only the name is set on this header item.
                prizeGoods.name = "抽奖码";
                build.userPrizes.add(0, prizeGoods);
            }
            madapter = new CodeAdapter(context, build.userPrizes);
        }
        return madapter;
    }

    /**
     * A reply of exactly 10 items still triggers one more request; only a reply under 10 stops
     * paging.
     */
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
