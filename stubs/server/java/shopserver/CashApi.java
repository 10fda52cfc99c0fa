package shopserver;

import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.MDrawCash;
import com.daltetia.jffx.proto.MDrawCashList;
import com.daltetia.jffx.proto.MDrawCashQueue;
import com.daltetia.jffx.proto.MDrawCashQueueList;
import com.daltetia.jffx.proto.MUserDrawCashSituation;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Handler;
import shopserver.ShopServer.Req;

/**
 * Credits → cash. An entry in the queue of the user's queue city costs the seed's queue credits; once more
 * than the seed's queue length entries wait in a city, the oldest one is paid out (state 3) and its owner's
 * cash grows by the seed's queue cash. MUserDrawCash then asks to withdraw the whole cash balance.
 */
final class CashApi {
    private CashApi() {
    }

    static void register(Map<String, Handler> h) {
        h.put("MSetQueueCity", CashApi::setQueueCity);
        h.put("MAddDrawCashQueue", CashApi::addQueue);
        h.put("MUserDrawCashSituation", CashApi::situation);
        h.put("MDrawCashQueueList", CashApi::queueList);
        h.put("MUserDrawCash", CashApi::drawCash);
        h.put("MDrawCashList", CashApi::drawCashList);
    }

    private static Message setQueueCity(Req r) throws Fail {
        Data.User u = r.needUser();
        Data.City c = ShopServer.data.city(r.need("cityCode", "请选择城市"));
        if (c == null) {
            throw new Fail("城市不存在");
        }
        u.queueCity = c.code;
        return AccountApi.ret(c.code);
    }

    private static List<Data.QueueEntry> waiting(String city) {
        List<Data.QueueEntry> all = new ArrayList<Data.QueueEntry>();
        for (Data.QueueEntry q : ShopServer.data.queue) {
            if (q.city.equals(city) && q.state == 1) {
                all.add(q);
            }
        }
        return all;
    }

    private static MRet refuse(String msg) {
        MRet.Builder b = new MRet.Builder();
        b.code = 1; // shown by the app as a toast (error 0)
        b.msg = msg;
        return b.build();
    }

    private static Message addQueue(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        if (u.queueCity.isEmpty()) {
            return refuse("请先绑定排队城市");
        }
        if (u.credit < d.queueCredits) {
            return refuse("积分不足，排队需要" + d.queueCredits + "积分");
        }
        u.credit -= d.queueCredits;
        Data.QueueEntry q = new Data.QueueEntry();
        q.id = d.newId();
        q.userId = u.id;
        q.city = u.queueCity;
        q.time = Data.now();
        q.credits = d.queueCredits;
        q.state = 1;
        for (Data.QueueEntry o : d.queue) {
            q.num += o.city.equals(q.city) ? 1 : 0;
        }
        q.num++;
        d.queue.add(q);
        List<Data.QueueEntry> waiting = waiting(q.city);
        if (waiting.size() > d.queueLength) {
            Data.QueueEntry first = waiting.get(0);
            first.state = 3;
            Data.User owner = d.userById(first.userId);
            owner.cash += d.queueCash;
            d.notify(owner.id, "排队兑现成功", "您的第" + first.num + "号排队已兑现" + d.queueCash + "元，可在“提现”中提取。");
        }
        return AccountApi.ret(q.id);
    }

    private static MDrawCashQueue entry(Data.QueueEntry q) {
        MDrawCashQueue.Builder b = new MDrawCashQueue.Builder();
        b.id = q.id;
        b.userId = q.userId;
        b.credits = q.credits;
        b.platform = 0;
        b.account = "";
        b.num = q.num;
        b.position = q.state == 1 ? waiting(q.city).indexOf(q) + 1 : 0;
        b.state = q.state;
        b.backReason = "";
        b.createTime = q.time;
        return b.build();
    }

    private static Message situation(Req r) throws Fail {
        Data.User u = r.needUser();
        List<MDrawCashQueue> mine = new ArrayList<MDrawCashQueue>();
        for (Data.QueueEntry q : ShopServer.data.queue) {
            if (q.userId.equals(u.id) && q.state == 1) {
                mine.add(entry(q));
            }
        }
        MUserDrawCashSituation.Builder b = new MUserDrawCashSituation.Builder();
        b.userId = u.id;
        b.credits = u.credit;
        b.userQueueCnt = mine.size();
        b.queueCnt = waiting(u.queueCity).size();
        b.userQueues = mine;
        return b.build();
    }

    /** The user's queue entries, newest first; state (1 waiting, 3 paid out) filters, 0/absent = all. */
    private static Message queueList(Req r) throws Fail {
        Data.User u = r.needUser();
        Integer state = r.integer("state");
        List<Data.QueueEntry> all = new ArrayList<Data.QueueEntry>();
        for (Data.QueueEntry q : ShopServer.data.queue) {
            if (q.userId.equals(u.id) && (state == null || state == 0 || state == q.state)) {
                all.add(0, q);
            }
        }
        List<MDrawCashQueue> rows = new ArrayList<MDrawCashQueue>();
        for (Data.QueueEntry q : r.page(all)) {
            rows.add(entry(q));
        }
        MDrawCashQueueList.Builder b = new MDrawCashQueueList.Builder();
        b.drawCashQueue = rows;
        return b.build();
    }

    /** platform 1 Alipay / 2 bank card: asks to withdraw the whole cash balance (state 1 submitted). */
    private static Message drawCash(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        Integer platform = r.integer("platform");
        if (platform == null || platform != 1 && platform != 2) {
            throw new Fail("请选择提现方式");
        }
        Data.DrawCash c = new Data.DrawCash();
        c.realName = r.need("realName", "请输入真实姓名");
        c.account = r.need("account", "请输入账号");
        c.bankName = r.str("bankName") == null ? "" : r.str("bankName").trim();
        if (platform == 2 && c.bankName.isEmpty()) {
            throw new Fail("请输入开户银行");
        }
        if (u.cash <= 0) {
            throw new Fail("暂无可提现金额");
        }
        c.id = d.newId();
        c.userId = u.id;
        c.platform = platform;
        c.info = r.str("info") == null ? "" : r.str("info");
        c.time = Data.now();
        c.cash = u.cash;
        c.state = 1;
        u.cash = 0;
        d.drawCash.add(c);
        d.notify(u.id, "提现申请已提交", "提现" + c.cash + "元，到账前请耐心等待。");
        return AccountApi.ret("提现申请已提交，金额" + c.cash + "元");
    }

    private static Message drawCashList(Req r) throws Fail {
        Data.User u = r.needUser();
        List<Data.DrawCash> all = new ArrayList<Data.DrawCash>();
        for (Data.DrawCash c : ShopServer.data.drawCash) {
            if (c.userId.equals(u.id)) {
                all.add(0, c);
            }
        }
        List<MDrawCash> rows = new ArrayList<MDrawCash>();
        for (Data.DrawCash c : r.page(all)) {
            MDrawCash.Builder b = new MDrawCash.Builder();
            b.id = c.id;
            b.userId = c.userId;
            b.credits = 0;
            b.cash = String.valueOf(c.cash);
            b.platform = c.platform;
            b.realName = c.realName;
            b.account = c.account;
            b.bankName = c.bankName;
            b.item = "";
            b.info = c.info;
            b.state = c.state;
            b.backReason = "";
            b.modifyTime = c.time;
            b.createTime = c.time;
            rows.add(b.build());
        }
        MDrawCashList.Builder b = new MDrawCashList.Builder();
        b.drawCash = rows;
        return b.build();
    }
}
