package shopserver;

import com.daltetia.jffx.proto.MCreditsGoods;
import com.daltetia.jffx.proto.MCreditsGoodsList;
import com.daltetia.jffx.proto.MPrizeGoods;
import com.daltetia.jffx.proto.MPrizeGoodsList;
import com.daltetia.jffx.proto.MUserCreditsGoods;
import com.daltetia.jffx.proto.MUserCreditsGoodsList;
import com.daltetia.jffx.proto.MUserPrizeGoods;
import com.daltetia.jffx.proto.MUserPrizeGoodsList;
import com.squareup.wire.Message;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Handler;
import shopserver.ShopServer.Req;

/** The points mall (credits goods) and the sweepstakes (prize goods). */
final class CreditsApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private CreditsApi() {
    }

    static void register(Map<String, Handler> h) {
        h.put("MCreditsGoodsList", CreditsApi::creditsGoodsList);
        h.put("MCreditsGoodsExchange", CreditsApi::exchange);
        h.put("MCreditsCashGoodsExchange", CreditsApi::cashExchange);
        h.put("MUserCreditsGoodsList", CreditsApi::exchangeList);
        h.put("MPrizeGoodsList", CreditsApi::prizeList);
        h.put("MPrizeGoods", r -> prize(prize(r.need("id", "奖品不存在"))));
        h.put("MUserPrizeExchange", CreditsApi::draw);
        h.put("MCodeOfPrizeList", r -> {
            String id = prize(r.need("id", "奖品不存在")).id;
            return entries(r, e -> e.prizeId.equals(id));
        });
        h.put("MUserPrizeGoodsList", r -> entries(r, e -> e.state == 3));
        h.put("MUserTakePartInList", r -> entries(r, e -> true));
    }

    private static MCreditsGoods creditsGoods(Data.CreditsGoods c) {
        MCreditsGoods.Builder b = new MCreditsGoods.Builder();
        b.id = c.id;
        b.cityCode = "*".equals(c.city) ? "" : c.city;
        b.name = c.name;
        b.total = c.total;
        b.creadits = c.credits;
        b.img = c.imgs.get(0);
        b.imgs = String.join(",", c.imgs);
        b.info = "/credits/" + c.id;
        b.price = Data.money(c.price);
        b.cash = Data.money(c.cash);
        b.fullCredits = String.valueOf(c.fullCredits);
        b.remark = c.remark;
        return b.build();
    }

    private static Message creditsGoodsList(Req r) {
        String city = r.str("cityCode");
        List<MCreditsGoods> all = new ArrayList<MCreditsGoods>();
        for (Data.CreditsGoods c : ShopServer.data.creditsGoods) {
            if (Data.inCity(c.city, city)) {
                all.add(creditsGoods(c));
            }
        }
        MCreditsGoodsList.Builder b = new MCreditsGoodsList.Builder();
        b.creditsGoods = r.page(all);
        return b.build();
    }

    private static Data.CreditsGoods creditsGoods(String id) throws Fail {
        for (Data.CreditsGoods c : ShopServer.data.creditsGoods) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new Fail("商品不存在");
    }

    private static Data.Exchange newExchange(Data.User u, Data.CreditsGoods c, Data.Address a, int num) {
        Data d = ShopServer.data;
        Data.Exchange e = new Data.Exchange();
        e.id = d.newId();
        e.userId = u.id;
        e.goodsId = c.id;
        e.code = "CE" + Data.now().replaceAll("\\D", "") + e.id;
        e.time = Data.now();
        e.name = a.name;
        e.phone = a.phone;
        e.zipCode = a.zipCode;
        e.address = a.area + a.address;
        e.num = num;
        d.exchanges.add(e);
        return e;
    }

    /** Pays fullCredits × num (num "" = 1): takes the credits and the stock. */
    private static Message exchange(Req r) throws Fail {
        Data.User u = r.needUser();
        Data.CreditsGoods c = creditsGoods(r.need("goodsId", "商品不存在"));
        Integer n = r.integer("num");
        int num = n == null ? 1 : n;
        Data.Address a = OrderApi.address(u, r.need("addressId", "请选择收货地址"));
        if (c.fullCredits <= 0) {
            throw new Fail("该商品不支持全积分兑换");
        }
        if (num < 1 || num > c.total) {
            throw new Fail(num < 1 ? "数量错误" : "库存不足");
        }
        if (u.credit < c.fullCredits * num) {
            throw new Fail("积分不足");
        }
        u.credit -= c.fullCredits * num;
        c.total -= num;
        Data.Exchange e = newExchange(u, c, a, num);
        e.credits = c.fullCredits * num;
        e.cash = BigDecimal.ZERO;
        e.paid = true;
        return AccountApi.ret(e.code);
    }

    /**
     * Credits + cash: records an unpaid exchange whose exchangeCode / realPay the app hands to Alipay.
     * No payment is ever confirmed here, so credits and stock are only checked, not taken.
     */
    private static Message cashExchange(Req r) throws Fail {
        Data.User u = r.needUser();
        Data.CreditsGoods c = creditsGoods(r.need("goodsId", "商品不存在"));
        Data.Address a = OrderApi.address(u, r.need("addressId", "请选择收货地址"));
        if (c.total < 1) {
            throw new Fail("库存不足");
        }
        if (u.credit < c.credits) {
            throw new Fail("积分不足");
        }
        Data.Exchange e = newExchange(u, c, a, 1);
        e.credits = c.credits;
        e.cash = c.cash;
        return record(e);
    }

    private static MUserCreditsGoods record(Data.Exchange e) throws Fail {
        Data.CreditsGoods c = creditsGoods(e.goodsId);
        MUserCreditsGoods.Builder b = new MUserCreditsGoods.Builder();
        b.id = e.id;
        b.goodsId = c.id;
        b.num = e.num;
        b.name = c.name;
        b.isNew = 0;
        b.shipName = e.name;
        b.shipPhone = e.phone;
        b.zipCode = e.zipCode;
        b.shipAddress = e.address;
        b.exchangeCode = e.code;
        b.realPay = Data.money(e.cash);
        b.goodsImg = c.imgs.get(0);
        b.totalPay = e.credits + "积分" + (e.cash.signum() > 0 ? " + " + Data.money(e.cash) + "元" : "");
        b.exchangeTime = e.time;
        return b.build();
    }

    /** The user's completed exchanges, newest first (isNew is not used). */
    private static Message exchangeList(Req r) throws Fail {
        Data.User u = r.needUser();
        List<Data.Exchange> all = new ArrayList<Data.Exchange>();
        for (Data.Exchange e : ShopServer.data.exchanges) {
            if (e.userId.equals(u.id) && e.paid) {
                all.add(0, e);
            }
        }
        List<MUserCreditsGoods> rows = new ArrayList<MUserCreditsGoods>();
        for (Data.Exchange e : r.page(all)) {
            rows.add(record(e));
        }
        MUserCreditsGoodsList.Builder b = new MUserCreditsGoodsList.Builder();
        b.userCreditsGoods = rows;
        return b.build();
    }

    private static Data.Prize prize(String id) throws Fail {
        for (Data.Prize p : ShopServer.data.prizes) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw new Fail("奖品不存在");
    }

    private static boolean expired(Data.Prize p) {
        return p.endTime.compareTo(Data.now()) < 0;
    }

    private static MPrizeGoods prize(Data.Prize p) {
        MPrizeGoods.Builder b = new MPrizeGoods.Builder();
        b.id = p.id;
        b.name = p.name;
        b.img = p.imgs.get(0);
        b.imgs = String.join(",", p.imgs);
        b.price = Data.money(p.price);
        b.credits = p.credits;
        b.total = p.total;
        b.max = p.max;
        b.endTime = expired(p) ? "活动已过期" : p.endTime;
        b.remark = p.remark;
        b.info = "/prize/" + p.id;
        b.rest = p.total - p.partake;
        b.partake = p.partake;
        return b.build();
    }

    private static Message prizeList(Req r) {
        String city = r.str("cityCode");
        List<MPrizeGoods> all = new ArrayList<MPrizeGoods>();
        for (Data.Prize p : ShopServer.data.prizes) {
            if (Data.inCity(p.city, city)) {
                all.add(prize(p));
            }
        }
        MPrizeGoodsList.Builder b = new MPrizeGoodsList.Builder();
        b.prizeGoods = r.page(all);
        return b.build();
    }

    /** One entry for prizeId: takes the credits, msg = the draw code; the last entry draws the winner. */
    private static Message draw(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        Data.Prize p = prize(r.need("prizeId", "奖品不存在"));
        Data.Address a = OrderApi.address(u, r.need("addressId", "请选择收货地址"));
        if (expired(p) || p.partake >= p.total) {
            throw new Fail(expired(p) ? "活动已过期" : "本期抽奖已满");
        }
        int mine = 0;
        List<Data.PrizeEntry> entries = new ArrayList<Data.PrizeEntry>();
        for (Data.PrizeEntry e : d.prizeEntries) {
            if (e.prizeId.equals(p.id)) {
                entries.add(e);
                mine += e.userId.equals(u.id) ? 1 : 0;
            }
        }
        if (p.max > 0 && mine >= p.max) {
            throw new Fail("参与次数已达上限");
        }
        if (u.credit < p.credits) {
            throw new Fail("积分不足");
        }
        u.credit -= p.credits;
        Data.PrizeEntry e = new Data.PrizeEntry();
        e.id = d.newId();
        e.userId = u.id;
        e.prizeId = p.id;
        e.code = String.valueOf(10000001 + p.partake);
        e.time = Data.now();
        e.name = a.name;
        e.phone = a.phone;
        e.zipCode = a.zipCode;
        e.address = a.area + a.address;
        e.state = 1;
        d.prizeEntries.add(e);
        entries.add(e);
        p.partake++;
        if (p.partake == p.total) {
            Data.PrizeEntry won = entries.get(RANDOM.nextInt(entries.size()));
            for (Data.PrizeEntry o : entries) {
                o.state = o == won ? 3 : 2;
                o.drawTime = Data.now();
            }
            d.notify(won.userId, "恭喜中奖", "您的抽奖码" + won.code + "抽中了" + p.name + "，奖品将寄往您填写的地址。");
        }
        return AccountApi.ret(e.code);
    }

    /** The user's draw entries that pass the filter, newest first. */
    private static Message entries(Req r, Predicate<Data.PrizeEntry> filter) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        List<Data.PrizeEntry> all = new ArrayList<Data.PrizeEntry>();
        for (Data.PrizeEntry e : d.prizeEntries) {
            if (e.userId.equals(u.id) && filter.test(e)) {
                all.add(0, e);
            }
        }
        List<MUserPrizeGoods> rows = new ArrayList<MUserPrizeGoods>();
        for (Data.PrizeEntry e : r.page(all)) {
            Data.Prize p = prize(e.prizeId);
            MUserPrizeGoods.Builder b = new MUserPrizeGoods.Builder();
            b.id = e.id;
            b.prizeId = p.id;
            b.name = p.name;
            b.userName = e.name;
            b.shipPhone = e.phone;
            b.zipCode = e.zipCode;
            b.shipAddress = e.address;
            b.state = e.state;
            b.exchangeTime = e.drawTime;
            b.createTime = e.time;
            b.prizeImg = p.imgs.get(0);
            b.price = Data.money(p.price);
            b.exchangeCode = e.code;
            rows.add(b.build());
        }
        MUserPrizeGoodsList.Builder b = new MUserPrizeGoodsList.Builder();
        b.userPrizes = rows;
        return b.build();
    }
}
