package shopserver;

import com.daltetia.common.proto.MCartToOrder;
import com.daltetia.common.proto.MCartToOrderList;
import com.daltetia.common.proto.MExpress;
import com.daltetia.common.proto.MGoodsCode;
import com.daltetia.common.proto.MGoodsCodeList;
import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.common.proto.MOrderMini;
import com.daltetia.common.proto.MOrderMiniList;
import com.daltetia.common.proto.MPayMixOrder;
import com.daltetia.common.proto.MStoreCart;
import com.squareup.wire.Message;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Handler;
import shopserver.ShopServer.Req;

/**
 * Orders. States: -1 cancelled, 1 unpaid, 2 paid / to ship, 3 shipped, 4 received, 5 commented, 6 refunding
 * (7 refunded, 8 refund refused: nothing here sets them; there is no seller side, so a paid order ships at
 * once and 2 is never reached).
 * An order is paid only when the app says so: MFinishPay (cash on delivery) or MToPay (its pay screen).
 */
final class OrderApi {
    private OrderApi() {
    }

    static void register(Map<String, Handler> h) {
        h.put("MAddOrder", OrderApi::addOrder);
        h.put("MAddSingleOrder", OrderApi::addSingleOrder);
        h.put("MFinishPay", r -> pay(r, false));
        h.put("MToPay", r -> pay(r, true));
        h.put("MOrderInfo", r -> order(find(r.needUser(), r.need("id", "订单不存在"))));
        h.put("MUpdateOrder", OrderApi::update);
        h.put("MAddComment", OrderApi::addComment);
        h.put("MMyOrderList", r -> new MOrderMiniList(myOrders(r)));
        h.put("MGetGoodsCodeList", OrderApi::goodsCodes);
    }

    /** One store's part of an order being placed, checked before anything changes. */
    private static final class Part {
        Data.Store store;
        Data.Express express;
        int payType;
        String info, couponId;
        BigDecimal off = BigDecimal.ZERO;
        final Map<Data.Goods, Integer> goods = new LinkedHashMap<Data.Goods, Integer>();
        final List<Data.CartLine> cartLines = new ArrayList<Data.CartLine>();
    }

    private static Part part(String storeId, String expressId, Integer payType, String couponId, String info)
            throws Fail {
        Part p = new Part();
        p.store = ShopServer.data.store(storeId);
        List<Data.Express> express = CartApi.expressOf(p.store);
        for (Data.Express e : express) {
            p.express = e.id.equals(expressId) ? e : p.express;
        }
        if (p.express == null && (expressId == null || expressId.isEmpty()) && !express.isEmpty()) {
            p.express = express.get(0);
        }
        if (p.express == null) {
            throw new Fail("请选择配送方式");
        }
        p.payType = payType == null ? p.store.payTypes.get(0) : payType;
        if (!p.store.payTypes.contains(p.payType)) {
            throw new Fail(p.store.name + "不支持该支付方式");
        }
        p.couponId = couponId == null ? "" : couponId.trim();
        p.info = info == null ? "" : info;
        return p;
    }

    private static void addGoods(Part p, Data.Goods g, int num) throws Fail {
        if (!g.storeId.equals(p.store.id)) {
            throw new Fail("商品不属于该店铺");
        }
        Integer before = p.goods.get(g);
        p.goods.put(g, (before == null ? 0 : before) + num);
        CartApi.checkNum(g, p.goods.get(g));
    }

    /** Takes off the part's coupon, which must be the best one its goods total reaches (CartApi.bestCoupon). */
    private static void coupon(Part p) throws Fail {
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<Data.Goods, Integer> e : p.goods.entrySet()) {
            total = total.add(e.getKey().nowPrice.multiply(BigDecimal.valueOf(e.getValue())));
        }
        Data.Coupon c = CartApi.bestCoupon(p.store.id, total);
        if (!p.couponId.isEmpty() && (c == null || !c.id.equals(p.couponId))) {
            throw new Fail("优惠券不可用");
        }
        p.off = p.couponId.isEmpty() ? BigDecimal.ZERO : c.value;
    }

    static Data.Address address(Data.User u, String id) throws Fail {
        for (Data.Address a : AddressApi.of(u)) {
            if (a.id.equals(id)) {
                Data.Address c = new Data.Address(); // a copy: later edits do not change the order
                c.id = a.id;
                c.userId = u.id;
                c.area = a.area;
                c.address = a.address;
                c.phone = a.phone;
                c.name = a.name;
                c.zipCode = a.zipCode;
                c.isDefault = a.isDefault;
                return c;
            }
        }
        throw new Fail("请添加地址");
    }

    /** Creates one unpaid order per part, takes the stock, removes the ordered cart lines. */
    private static MPayMixOrder place(Data.User u, Data.Address address, List<Part> parts) {
        Data d = ShopServer.data;
        List<String> ids = new ArrayList<String>();
        BigDecimal online = BigDecimal.ZERO, offline = BigDecimal.ZERO;
        for (Part p : parts) {
            Data.Order o = new Data.Order();
            o.id = d.newId();
            o.code = Data.now().replaceAll("\\D", "") + o.id;
            o.userId = u.id;
            o.storeId = p.store.id;
            o.info = p.info;
            o.time = Data.now();
            o.address = address;
            o.express = p.express;
            o.payType = p.payType;
            o.off = p.off;
            o.state = 1;
            for (Map.Entry<Data.Goods, Integer> e : p.goods.entrySet()) {
                Data.Goods g = e.getKey();
                Data.OrderLine l = new Data.OrderLine();
                l.id = d.newId();
                l.goodsId = g.id;
                l.title = g.title;
                l.img = g.photos.get(0);
                l.price = g.nowPrice;
                l.num = e.getValue();
                l.voucher = g.voucher;
                o.lines.add(l);
                g.total -= g.total >= 0 ? l.num : 0;
            }
            d.cart.removeAll(p.cartLines);
            d.orders.add(o);
            ids.add(o.id);
            if (o.payType == 1) {
                online = online.add(price(o));
            } else {
                offline = offline.add(price(o));
            }
        }
        MPayMixOrder.Builder b = new MPayMixOrder.Builder();
        b.ids = String.join(",", ids);
        b.price = Data.money(online);   // to pay online
        b.offline = Data.money(offline); // to pay on delivery
        return b.build();
    }

    /** order: a Base64 MCartToOrderList (address, and per store: cart line ids, express, pay type). */
    private static Message addOrder(Req r) throws Fail {
        Data.User u = r.needUser();
        MCartToOrderList list = UserApi.decode(r, "order", MCartToOrderList.class);
        Data.Address address = address(u, list.addressId);
        List<Part> parts = new ArrayList<Part>();
        List<Data.CartLine> used = new ArrayList<Data.CartLine>();
        for (MCartToOrder s : list.store == null ? new ArrayList<MCartToOrder>() : list.store) {
            Part p = part(s.storeId, s.expressId, s.payType, s.couponId, s.info);
            for (MStoreCart c : s.cart == null ? new ArrayList<MStoreCart>() : s.cart) {
                Data.CartLine l = CartApi.line(u, c.id);
                if (used.contains(l)) {
                    throw new Fail("商品重复");
                }
                used.add(l);
                p.cartLines.add(l);
                addGoods(p, ShopServer.data.goods(l.goodsId), l.num);
            }
            if (p.goods.isEmpty()) {
                throw new Fail("请选择商品");
            }
            coupon(p);
            parts.add(p);
        }
        if (parts.isEmpty()) {
            throw new Fail("请选择商品");
        }
        return place(u, address, parts);
    }

    private static Message addSingleOrder(Req r) throws Fail {
        Data.User u = r.needUser();
        Data.Goods g = ShopServer.data.goods(r.need("goodsId", "商品不存在"));
        Data.Address address = address(u, r.need("addressId", "请添加地址"));
        Part p = part(g.storeId, r.str("expressId"), r.integer("payType"), r.str("ticketId"), r.str("info"));
        Integer num = r.integer("num");
        addGoods(p, g, num == null ? 1 : num);
        coupon(p);
        return place(u, address, Arrays.asList(p));
    }

    static BigDecimal price(Data.Order o) {
        BigDecimal sum = o.express.price.subtract(o.off);
        for (Data.OrderLine l : o.lines) {
            sum = sum.add(l.price.multiply(BigDecimal.valueOf(l.num)));
        }
        return sum;
    }

    static Data.Order find(Data.User u, String id) throws Fail {
        for (Data.Order o : ShopServer.data.orders) {
            if (o.id.equals(id) && o.userId.equals(u.id) && !o.deleted) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    /**
     * ids: comma-separated unpaid orders. MFinishPay confirms cash-on-delivery orders; MToPay (the app's
     * pay screen, after its payment went through) marks any of them paid. Both move 1 → 3 (shipped at once).
     */
    private static Message pay(Req r, boolean online) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        List<Data.Order> orders = new ArrayList<Data.Order>();
        BigDecimal sum = BigDecimal.ZERO;
        for (String id : r.need("ids", "订单不存在").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Data.Order o = find(u, id.trim());
            if (o.state != 1) {
                throw new Fail("订单状态已变更");
            }
            if (!online && o.payType == 1) {
                throw new Fail("在线支付订单请先付款");
            }
            orders.add(o);
            sum = sum.add(price(o));
        }
        if (orders.isEmpty()) {
            throw new Fail("订单不存在");
        }
        for (Data.Order o : orders) {
            o.state = 3;
            for (Data.OrderLine l : o.lines) {
                d.goods(l.goodsId).sellCount += l.num;
                for (int i = 0; l.voucher && i < l.num; i++) {
                    l.codes.add(String.format("%012d", (long) (Math.random() * 1e12)));
                }
            }
        }
        return AccountApi.ret(Data.money(sum));
    }

    /** type 1 cancel (unpaid), 2 ask for a refund (paid/shipped), 3 delete (closed), 4 confirm receipt. */
    private static Message update(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.Order o = find(r.needUser(), r.need("id", "订单不存在"));
        Integer type = r.integer("type");
        int t = type == null ? 0 : type;
        if (t == 1 && o.state == 1) {
            o.state = -1;
            for (Data.OrderLine l : o.lines) {
                Data.Goods g = d.goods(l.goodsId);
                g.total += g.total >= 0 ? l.num : 0;
            }
        } else if (t == 2 && (o.state == 2 || o.state == 3)) {
            o.state = 6;
        } else if (t == 3 && Arrays.asList(-1, 4, 5, 7, 8).contains(o.state)) {
            o.deleted = true;
        } else if (t == 4 && (o.state == 2 || o.state == 3)) {
            o.state = 4; // also from 2: there is no shipping step here
        } else {
            throw new Fail("当前订单状态不能进行此操作");
        }
        return AccountApi.ret("ok");
    }

    /** id: the order line; allowed once the order is received (4); all lines commented → 5. */
    private static Message addComment(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        String id = r.need("id", "订单不存在");
        for (Data.Order o : d.orders) {
            for (Data.OrderLine l : o.lines) {
                if (!l.id.equals(id) || !o.userId.equals(u.id) || o.deleted) {
                    continue;
                }
                if (o.state != 4 || l.commented) {
                    throw new Fail(l.commented ? "已评价" : "确认收货后才能评价");
                }
                Double stars = r.num("stars");
                Data.Comment c = new Data.Comment();
                c.id = d.newId();
                c.userId = u.id;
                c.goodsId = l.goodsId;
                c.stars = stars == null ? 0 : (int) Math.max(0, Math.min(5, Math.round(stars)));
                c.content = r.str("content") == null ? "" : r.str("content").trim();
                c.imgs = r.str("imgs") == null ? "" : r.str("imgs").replace(" ", "");
                c.hide = Integer.valueOf(1).equals(r.integer("isHide"));
                c.time = Data.now();
                d.comments.add(c);
                l.commented = true;
                boolean all = true;
                for (Data.OrderLine o2 : o.lines) {
                    all &= o2.commented;
                }
                o.state = all ? 5 : o.state;
                return AccountApi.ret(c.id);
            }
        }
        throw new Fail("订单不存在");
    }

    private static List<MOrderGoods> lines(Data.Order o) {
        List<MOrderGoods> rows = new ArrayList<MOrderGoods>();
        for (Data.OrderLine l : o.lines) {
            MOrderGoods.Builder b = new MOrderGoods.Builder();
            b.id = l.id;
            b.img = l.img;
            b.title = l.title;
            b.oldPrice = Data.money(l.price); // the app shows oldPrice as the price paid
            b.num = l.num;
            b.goodsId = l.goodsId;
            b.info = "";
            b.type = l.voucher ? 2 : 1; // 1: delivered goods, 2: voucher
            b.code = new ArrayList<MGoodsCode>();
            for (String code : l.codes) {
                b.code.add(new MGoodsCode(l.id + "-" + (b.code.size() + 1), code));
            }
            b.hasComment = l.commented ? 1 : 0;
            b.isFresh = "0";
            rows.add(b.build());
        }
        return rows;
    }

    /** ids: the user's order lines (MOrderGoods.id, comma-separated); their voucher codes. */
    private static Message goodsCodes(Req r) throws Fail {
        Data.User u = r.needUser();
        List<String> ids = Arrays.asList(r.need("ids", "订单不存在").split(","));
        List<MGoodsCode> codes = new ArrayList<MGoodsCode>();
        for (Data.Order o : ShopServer.data.orders) {
            if (o.userId.equals(u.id) && !o.deleted) {
                for (MOrderGoods g : lines(o)) {
                    if (ids.contains(g.id)) {
                        codes.addAll(g.code);
                    }
                }
            }
        }
        return new MGoodsCodeList(codes);
    }

    private static int items(Data.Order o) {
        int n = 0;
        for (Data.OrderLine l : o.lines) {
            n += l.num;
        }
        return n;
    }

    static MOrder order(Data.Order o) throws Fail {
        MOrder.Builder b = new MOrder.Builder();
        b.id = o.id;
        b.state = o.state;
        b.address = AddressApi.message(o.address);
        MExpress press = CartApi.express(o.express, true); // code "": nothing ships here
        b.press = press;
        b.detail = lines(o);
        b.price = Data.money(price(o));
        b.total = items(o);
        b.expressPrice = Data.money(o.express.price);
        b.storeName = ShopServer.data.store(o.storeId).name;
        b.storeId = o.storeId;
        b.code = o.code;
        b.payCode = "";
        b.time = o.time;
        b.backReason = "";
        b.freshPrice = "0";
        return b.build();
    }

    /**
     * The rows MMyOrderList would return (newest first; state 0 all, 1/2/3 that state, 4 received and not
     * all commented, 6 refunds 6–8).
     */
    static List<MOrderMini> myOrders(Req r) throws Fail {
        Data.User u = r.needUser();
        Integer state = r.integer("state");
        int s = state == null ? 0 : state;
        List<Data.Order> all = new ArrayList<Data.Order>();
        for (Data.Order o : ShopServer.data.orders) {
            if (o.userId.equals(u.id) && !o.deleted && (s == 0 || s == o.state || s == 6 && o.state >= 6)) {
                all.add(0, o);
            }
        }
        List<MOrderMini> rows = new ArrayList<MOrderMini>();
        for (Data.Order o : r.page(all)) {
            MOrderMini.Builder b = new MOrderMini.Builder();
            b.storeId = o.storeId;
            b.storeName = ShopServer.data.store(o.storeId).name;
            b.detail = lines(o);
            b.expressPrice = Data.money(o.express.price);
            b.price = Data.money(price(o));
            b.state = o.state;
            b.total = items(o);
            b.payType = o.payType;
            b.id = o.id;
            b.freshPrice = "0";
            rows.add(b.build());
        }
        return rows;
    }
}
