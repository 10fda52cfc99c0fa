package shopserver;

import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MExpress;
import com.daltetia.common.proto.MGoodsCode;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.squareup.wire.Message;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Handler;
import shopserver.ShopServer.Req;

/** The user's cart and the order confirmation views of it (each store with its best coupon, or an empty one). */
final class CartApi {
    private CartApi() {
    }

    static void register(Map<String, Handler> h) {
        h.put("MAddShopCart", CartApi::add);
        h.put("MShopCartNum", CartApi::count);
        h.put("MShopCartList", CartApi::list);
        h.put("MEditShopCart", CartApi::edit);
        h.put("MDelShopCart", CartApi::delete);
        h.put("MCatchStoreCoupon", CartApi::catchStore);
        h.put("MCatchGoodsCoupon", CartApi::catchGoods);
    }

    /** Refuses a quantity the goods cannot be bought in. */
    static void checkNum(Data.Goods g, int num) throws Fail {
        if (num < 1) {
            throw new Fail("数量错误");
        }
        if (g.max > 0 && num > g.max) {
            throw new Fail("每单限购" + g.max + "件");
        }
        if (g.total >= 0 && num > g.total) {
            throw new Fail(g.title + "库存不足");
        }
    }

    static List<Data.CartLine> of(Data.User u) {
        List<Data.CartLine> all = new ArrayList<Data.CartLine>();
        for (Data.CartLine l : ShopServer.data.cart) {
            if (l.userId.equals(u.id)) {
                all.add(l);
            }
        }
        return all;
    }

    static Data.CartLine line(Data.User u, String id) throws Fail {
        for (Data.CartLine l : of(u)) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        throw new Fail("购物车中没有该商品");
    }

    private static Message add(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        Data.Goods g = d.goods(r.need("id", "商品不存在"));
        Integer num = r.integer("num");
        num = num == null ? 1 : num;
        Data.CartLine l = null;
        for (Data.CartLine o : of(u)) {
            l = o.goodsId.equals(g.id) ? o : l;
        }
        checkNum(g, num + (l == null ? 0 : l.num));
        if (l == null) {
            l = new Data.CartLine();
            l.id = d.newId();
            l.userId = u.id;
            l.goodsId = g.id;
            d.cart.add(l);
        }
        l.num += num;
        return AccountApi.ret(l.id);
    }

    /** msg = the number of items in the cart. */
    private static Message count(Req r) throws Fail {
        int n = 0;
        for (Data.CartLine l : of(r.needUser())) {
            n += l.num;
        }
        return AccountApi.ret(String.valueOf(n));
    }

    private static Message edit(Req r) throws Fail {
        Data.CartLine l = line(r.needUser(), r.need("id", "购物车中没有该商品"));
        Integer num = r.integer("num");
        checkNum(ShopServer.data.goods(l.goodsId), num == null ? 0 : num);
        l.num = num;
        return AccountApi.ret("ok");
    }

    /** id: one cart line id, or several comma-separated. */
    private static Message delete(Req r) throws Fail {
        Data.User u = r.needUser();
        List<Data.CartLine> gone = lines(u, r.need("id", "购物车中没有该商品"));
        ShopServer.data.cart.removeAll(gone);
        return AccountApi.ret("ok");
    }

    /** The user's cart lines named in a comma-separated id list (empty pieces skipped). */
    static List<Data.CartLine> lines(Data.User u, String ids) throws Fail {
        List<Data.CartLine> all = new ArrayList<Data.CartLine>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                all.add(line(u, id.trim()));
            }
        }
        if (all.isEmpty()) {
            throw new Fail("请选择商品");
        }
        return all;
    }

    static MExpress express(Data.Express e, boolean isDefault) {
        MExpress.Builder b = new MExpress.Builder();
        b.id = e.id;
        b.name = e.name;
        b.price = Data.money(e.price);
        b.code = "";
        b.isDefault = isDefault ? 1 : 0;
        return b.build();
    }

    /** The store's delivery options; exactly one is the default (the seed's, else the first). */
    static List<Data.Express> expressOf(Data.Store s) {
        List<Data.Express> all = new ArrayList<Data.Express>();
        for (Data.Express e : ShopServer.data.express) {
            if (e.storeId.equals(s.id)) {
                all.add(e.isDefault ? 0 : all.size(), e);
            }
        }
        return all;
    }

    private static MCart cart(String id, Data.Goods g, int num) {
        MCart.Builder b = new MCart.Builder();
        b.id = id;
        b.goodsId = g.id;
        b.img = g.photos.get(0);
        b.title = g.title;
        b.oldPrice = Data.money(g.oldPrice);
        b.nowPrice = Data.money(g.nowPrice);
        b.num = num;
        b.info = "";
        b.type = 1; // goods delivered by express (no voucher codes)
        b.code = new ArrayList<MGoodsCode>();
        b.total = g.total;
        b.max = g.max;
        return b.build();
    }

    /** The store's coupon of the highest value that the goods total reaches, within its dates; or null. */
    static Data.Coupon bestCoupon(String storeId, BigDecimal total) {
        Data.Coupon best = null;
        String now = Data.now();
        for (Data.Coupon c : ShopServer.data.coupons) {
            if (c.storeId.equals(storeId) && c.full.compareTo(total) <= 0 && c.begin.compareTo(now) <= 0
                    && now.compareTo(c.end) <= 0 && (best == null || c.value.compareTo(best.value) > 0)) {
                best = c;
            }
        }
        return best;
    }

    /** One store's lines: goods, count, goods total, best coupon (or an empty one), delivery options, pay types. */
    private static MShoppingCart storeCart(Data.Store s, List<Data.CartLine> lines) throws Fail {
        List<MCart> goods = new ArrayList<MCart>();
        int n = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Data.CartLine l : lines) {
            Data.Goods g = ShopServer.data.goods(l.goodsId);
            goods.add(cart(l.id, g, l.num));
            n += l.num;
            total = total.add(g.nowPrice.multiply(BigDecimal.valueOf(l.num)));
        }
        MShoppingCart.Builder b = new MShoppingCart.Builder();
        b.storeId = s.id;
        b.storeName = s.name;
        b.goods = goods;
        b.goodsNum = n;
        b.total = Data.money(total);
        Data.Coupon best = bestCoupon(s.id, total);
        MCoupon.Builder c = new MCoupon.Builder();
        c.id = best == null ? "" : best.id;
        c.value = best == null ? "0" : Data.money(best.value);
        b.coupon = c.build();
        List<MExpress> express = new ArrayList<MExpress>();
        for (Data.Express e : expressOf(s)) {
            express.add(express(e, express.isEmpty()));
        }
        b.express = express;
        b.payType = new ArrayList<Integer>(s.payTypes);
        return b.build();
    }

    /** The lines grouped by store (in the order of their first line), paged by store. */
    private static MShoppingCartList cartList(Req r, List<Data.CartLine> lines) throws Fail {
        Data d = ShopServer.data;
        Map<String, List<Data.CartLine>> byStore = new LinkedHashMap<String, List<Data.CartLine>>();
        BigDecimal total = BigDecimal.ZERO;
        for (Data.CartLine l : lines) {
            Data.Goods g = d.goods(l.goodsId);
            byStore.computeIfAbsent(g.storeId, k -> new ArrayList<Data.CartLine>()).add(l);
            total = total.add(g.nowPrice.multiply(BigDecimal.valueOf(l.num)));
        }
        List<MShoppingCart> carts = new ArrayList<MShoppingCart>();
        for (String storeId : r.page(new ArrayList<String>(byStore.keySet()))) {
            carts.add(storeCart(d.store(storeId), byStore.get(storeId)));
        }
        MShoppingCartList.Builder b = new MShoppingCartList.Builder();
        b.cart = carts;
        b.total = Data.money(total);
        return b.build();
    }

    private static Message list(Req r) throws Fail {
        return cartList(r, of(r.needUser()));
    }

    /** The chosen cart lines (ids) as they would be ordered. */
    private static Message catchStore(Req r) throws Fail {
        Data.User u = r.needUser();
        return cartList(r, lines(u, r.need("ids", "请选择商品")));
    }

    /** One goods × num as it would be ordered. */
    private static Message catchGoods(Req r) throws Fail {
        r.needUser();
        Data.Goods g = ShopServer.data.goods(r.need("id", "商品不存在"));
        Integer num = r.integer("num");
        Data.CartLine l = new Data.CartLine();
        l.id = "";
        l.goodsId = g.id;
        l.num = num == null ? 1 : num;
        checkNum(g, l.num);
        List<Data.CartLine> one = new ArrayList<Data.CartLine>();
        one.add(l);
        return storeCart(ShopServer.data.store(g.storeId), one);
    }
}
