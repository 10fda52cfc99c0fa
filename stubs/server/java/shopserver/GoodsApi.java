package shopserver;

import com.daltetia.common.proto.MGoodsComment;
import com.daltetia.common.proto.MGoodsCommentList;
import com.daltetia.common.proto.MRet;
import com.daltetia.jffx.proto.MCategory;
import com.daltetia.jffx.proto.MCategoryList;
import com.daltetia.jffx.proto.MCity;
import com.daltetia.jffx.proto.MCityList;
import com.daltetia.jffx.proto.MFocus;
import com.daltetia.jffx.proto.MFocusList;
import com.daltetia.jffx.proto.MGoods;
import com.daltetia.jffx.proto.MGoodsList;
import com.daltetia.jffx.proto.MGoodsPhoto;
import com.daltetia.jffx.proto.MStoreInfo;
import com.daltetia.jffx.proto.MStoreList;
import com.daltetia.jffx.proto.MUserCollect;
import com.daltetia.jffx.proto.MUserCollectList;
import com.squareup.wire.Message;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Handler;
import shopserver.ShopServer.Req;

/** The catalogue: cities, focus items, categories, goods, stores; collects and comments of goods. */
final class GoodsApi {
    private GoodsApi() {
    }

    static void register(Map<String, Handler> h) {
        h.put("MCityList", GoodsApi::cityList);
        h.put("MCityMatch", GoodsApi::cityMatch);
        h.put("MFocusList", GoodsApi::focusList);
        h.put("MCategoryList", GoodsApi::categoryList);
        h.put("MIndexGoodsList", r -> goodsList(r, g -> g.index));
        h.put("MGoodsList", GoodsApi::goodsList);
        h.put("MGoodsSearch", GoodsApi::search);
        h.put("MSimilarGoodsList", GoodsApi::similar);
        h.put("MGoods", r -> goods(onSale(ShopServer.data.goods(r.need("id", "商品不存在")))));
        h.put("MGoodsListOfStore", GoodsApi::goodsOfStore);
        h.put("MStoreBaseInfo", r -> store(ShopServer.data.store(r.need("id", "店铺不存在"))));
        h.put("MRecStoreList", r -> stores(r, true));
        h.put("MStoreList", r -> stores(r, Integer.valueOf(1).equals(r.integer("isRecommend"))));
        h.put("MAorCUserCollect", GoodsApi::collect);
        h.put("MIsUserCollect", GoodsApi::isCollect);
        h.put("MUserCollectList", GoodsApi::collectList);
        h.put("MCommentList", GoodsApi::commentList);
    }

    private static Message cityList(Req r) {
        String parent = r.str("cityCode");
        boolean hotOnly = Integer.valueOf(1).equals(r.integer("isHot"));
        List<MCity> rows = new ArrayList<MCity>();
        for (Data.City c : ShopServer.data.cities) {
            String p = c.code.substring(0, c.code.length() - 3);
            if ((parent == null || parent.isEmpty() || parent.equals(p)) && (!hotOnly || c.hot)) {
                MCity.Builder b = new MCity.Builder();
                b.code = c.code;
                b.name = c.name;
                b.level = c.code.length() / 3;
                b.parent = p;
                b.isHot = c.hot ? 1 : 0;
                rows.add(b.build());
            }
        }
        MCityList.Builder b = new MCityList.Builder();
        b.list = r.page(rows);
        return b.build();
    }

    /** The code of the city named like `name` ("长春市" matches 长春). */
    private static Message cityMatch(Req r) throws Fail {
        String name = r.need("name", "城市不存在");
        for (Data.City c : ShopServer.data.cities) {
            if (name.startsWith(c.name) || c.name.startsWith(name)) {
                return AccountApi.ret(c.code);
            }
        }
        throw new Fail("城市不存在");
    }

    private static Message focusList(Req r) {
        String city = r.str("restraint");
        Integer location = r.integer("location");
        List<MFocus> rows = new ArrayList<MFocus>();
        for (Data.Focus f : ShopServer.data.focus) {
            if (Data.inCity(f.city, city) && (location == null || location == f.location)) {
                MFocus.Builder b = new MFocus.Builder();
                b.id = f.id;
                b.img = f.img;
                b.type = f.type;
                b.fid = f.fid;
                b.content = f.content;
                rows.add(b.build());
            }
        }
        MFocusList.Builder b = new MFocusList.Builder();
        b.list = r.page(rows);
        b.location = location == null ? "" : String.valueOf(location);
        return b.build();
    }

    static String cityOf(Data.Goods g) {
        for (Data.Store s : ShopServer.data.stores) {
            if (s.id.equals(g.storeId)) {
                return s.city;
            }
        }
        return "";
    }

    /** True when the goods is in the category or one of its children ("", "0" or null = any). */
    private static boolean inCate(Data.Goods g, String code) {
        if (code == null || code.isEmpty() || "0".equals(code) || g.cate.equals(code)) {
            return true;
        }
        for (Data.Category c : ShopServer.data.categories) {
            if (c.code.equals(g.cate)) {
                return code.equals(c.parent);
            }
        }
        return false;
    }

    private static Message categoryList(Req r) {
        String city = r.str("cityCode");
        String parent = r.str("cateCode");
        parent = parent == null || parent.isEmpty() ? "0" : parent;
        List<MCategory> rows = new ArrayList<MCategory>();
        for (Data.Category c : ShopServer.data.categories) {
            if (c.parent.equals(parent) && Data.inCity(c.city, city)) {
                int count = 0;
                for (Data.Goods g : ShopServer.data.goods) {
                    count += Data.inCity(cityOf(g), city) && inCate(g, c.code) ? 1 : 0;
                }
                MCategory.Builder b = new MCategory.Builder();
                b.code = c.code;
                b.name = c.name;
                b.icon = c.icon;
                b.isHot = c.hot ? 1 : 0;
                b.count = count;
                rows.add(b.build());
            }
        }
        MCategoryList.Builder b = new MCategoryList.Builder();
        b.list = r.page(rows);
        return b.build();
    }

    /** The goods; refuses it with code 3 once its sale has ended. */
    private static Data.Goods onSale(Data.Goods g) throws Fail {
        if (g.end != null && g.end.compareTo(Data.now()) < 0) {
            throw new Fail(3, "该商品已过期");
        }
        return g;
    }

    static MGoods goods(Data.Goods g) throws Fail {
        Data d = ShopServer.data;
        MGoods.Builder b = new MGoods.Builder();
        b.id = g.id;
        b.title = g.title;
        b.oldPrice = Data.money(g.oldPrice);
        b.nowPrice = Data.money(g.nowPrice);
        b.discount = g.oldPrice.signum() > 0
                ? Data.money(g.nowPrice.multiply(BigDecimal.TEN).divide(g.oldPrice, 1, BigDecimal.ROUND_HALF_UP))
                : "10";
        b.sellCount = g.sellCount;
        b.remark = g.remark;
        b.info = g.info;
        b.detail = "/goods/" + g.id;
        List<MGoodsPhoto> photos = new ArrayList<MGoodsPhoto>();
        for (String img : g.photos) {
            MGoodsPhoto.Builder p = new MGoodsPhoto.Builder();
            p.id = g.id + "-" + (photos.size() + 1);
            p.title = g.title;
            p.img = img;
            p.info = "";
            photos.add(p.build());
        }
        b.photo = photos;
        b.img = g.photos.get(0);
        b.total = g.total;
        b.max = g.max;
        b.cityCode = cityOf(g);
        b.cateCode = g.cate;
        b.storeId = g.storeId;
        b.storeName = d.store(g.storeId).name;
        int comments = 0;
        for (Data.Comment c : d.comments) {
            comments += c.goodsId.equals(g.id) ? 1 : 0;
        }
        b.comments = comments;
        b.state = 0;
        return b.build();
    }

    /** The city's goods that pass the filter, sorted by `sortType` / `sort`, paged. */
    private static Message goodsList(Req r, Predicate<Data.Goods> filter) throws Fail {
        String city = r.str("cityCode");
        List<Data.Goods> all = new ArrayList<Data.Goods>();
        for (Data.Goods g : ShopServer.data.goods) {
            if (Data.inCity(cityOf(g), city) && filter.test(g)) {
                all.add(g);
            }
        }
        String sort = r.str("sortType") != null ? r.str("sortType") : r.str("sort");
        sort = sort == null ? "" : sort.trim();
        if (sort.startsWith("sell")) {
            all.sort(Comparator.comparingInt((Data.Goods g) -> -g.sellCount));
        } else if (sort.startsWith("price")) {
            Comparator<Data.Goods> byPrice = Comparator.comparing((Data.Goods g) -> g.nowPrice);
            all.sort(sort.endsWith("desc") ? byPrice.reversed() : byPrice);
        }
        List<MGoods> rows = new ArrayList<MGoods>();
        for (Data.Goods g : r.page(all)) {
            rows.add(goods(g));
        }
        MGoodsList.Builder b = new MGoodsList.Builder();
        b.goods = rows;
        return b.build();
    }

    private static Message goodsList(Req r) throws Fail {
        String cate = r.str("cateCode");
        boolean groupon = is(r, "isGroupon"), rec = is(r, "isRecommend"), topic = is(r, "isTopic"),
                index = is(r, "isIndex");
        Double low = r.num("priceLow"), high = r.num("priceHight");
        // isLike (always 0 from the app) is not a filter here
        return goodsList(r, g -> inCate(g, cate) && (!groupon || g.groupon) && (!rec || g.recommend)
                && (!topic || g.topic) && (!index || g.index)
                && (low == null || g.nowPrice.doubleValue() >= low)
                && (high == null || g.nowPrice.doubleValue() <= high));
    }

    private static boolean is(Req r, String key) {
        return Integer.valueOf(1).equals(r.integer(key));
    }

    private static Message search(Req r) throws Fail {
        String cate = r.str("cateCode");
        String k = r.need("keyword", "请输入关键字").toLowerCase();
        return goodsList(r, g -> inCate(g, cate) && (g.title + " " + g.remark + " " + g.info).toLowerCase().contains(k));
    }

    /** Goods of the same category (or its parent's other children), without the goods itself. */
    private static Message similar(Req r) throws Fail {
        String id = r.str("goodsId");
        String cate = r.str("cateCode");
        if (cate == null || cate.isEmpty()) {
            cate = ShopServer.data.goods(r.need("goodsId", "商品不存在")).cate;
        }
        String parent = cate;
        for (Data.Category c : ShopServer.data.categories) {
            if (c.code.equals(cate) && !"0".equals(c.parent)) {
                parent = c.parent;
            }
        }
        String p = parent;
        return goodsList(r, g -> !g.id.equals(id) && inCate(g, p));
    }

    private static Message goodsOfStore(Req r) throws Fail {
        String id = ShopServer.data.store(r.need("id", "店铺不存在")).id;
        return goodsList(r, g -> g.storeId.equals(id));
    }

    private static MStoreInfo store(Data.Store s) {
        MStoreInfo.Builder b = new MStoreInfo.Builder();
        b.id = s.id;
        b.name = s.name;
        b.cityCode = s.city;
        b.remark = s.remark;
        b.address = s.address;
        b.phone = s.phone;
        b.state = 1;
        b.logo = s.logo;
        b.bgImg = s.bgImg;
        b.isRecommend = s.recommend ? 1 : 0;
        return b.build();
    }

    private static Message stores(Req r, boolean recommendedOnly) {
        String city = r.str("cityCode");
        List<MStoreInfo> all = new ArrayList<MStoreInfo>();
        for (Data.Store s : ShopServer.data.stores) {
            if (Data.inCity(s.city, city) && (!recommendedOnly || s.recommend)) {
                all.add(store(s));
            }
        }
        MStoreList.Builder b = new MStoreList.Builder();
        b.list = r.page(all);
        return b.build();
    }

    private static Data.Collect findCollect(Data.User u, String goodsId) {
        for (Data.Collect c : ShopServer.data.collects) {
            if (c.userId.equals(u.id) && c.goodsId.equals(goodsId)) {
                return c;
            }
        }
        return null;
    }

    /** type 1 adds the goods to the user's collects, 2 removes it. */
    private static Message collect(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        Data.Goods g = d.goods(r.need("goodId", "商品不存在"));
        Integer type = r.integer("type");
        Data.Collect c = findCollect(u, g.id);
        if (Integer.valueOf(1).equals(type)) {
            if (c == null) {
                c = new Data.Collect();
                c.id = d.newId();
                c.userId = u.id;
                c.goodsId = g.id;
                c.time = Data.now();
                d.collects.add(c);
            }
            return AccountApi.ret("已关注");
        }
        if (Integer.valueOf(2).equals(type)) {
            d.collects.remove(c);
            return AccountApi.ret("已取消关注");
        }
        throw new Fail("操作类型错误");
    }

    /** code 0 = collected, 1 = not collected. */
    private static Message isCollect(Req r) throws Fail {
        Data.User u = r.needUser();
        boolean yes = findCollect(u, r.need("goodId", "商品不存在")) != null;
        MRet.Builder b = new MRet.Builder();
        b.code = yes ? 0 : 1;
        b.msg = yes ? "已关注" : "未关注";
        return b.build();
    }

    private static Message collectList(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        List<Data.Collect> all = new ArrayList<Data.Collect>();
        for (Data.Collect c : d.collects) {
            if (c.userId.equals(u.id)) {
                all.add(0, c);
            }
        }
        List<MUserCollect> rows = new ArrayList<MUserCollect>();
        for (Data.Collect c : r.page(all)) {
            MUserCollect.Builder b = new MUserCollect.Builder();
            b.id = c.id;
            b.userId = u.id;
            b.orderId = "";
            b.goods = goods(d.goods(c.goodsId));
            b.createTime = c.time;
            rows.add(b.build());
        }
        MUserCollectList.Builder b = new MUserCollectList.Builder();
        b.collects = rows;
        return b.build();
    }

    /** Comments of the goods `id`, newest first. */
    private static Message commentList(Req r) throws Fail {
        Data d = ShopServer.data;
        String id = d.goods(r.need("id", "商品不存在")).id;
        List<Data.Comment> all = new ArrayList<Data.Comment>();
        for (Data.Comment c : d.comments) {
            if (c.goodsId.equals(id)) {
                all.add(0, c);
            }
        }
        List<MGoodsComment> rows = new ArrayList<MGoodsComment>();
        for (Data.Comment c : r.page(all)) {
            Data.User u = d.userById(c.userId);
            MGoodsComment.Builder b = new MGoodsComment.Builder();
            b.id = c.id;
            b.userName = c.hide ? "匿名用户" : UserApi.name(u);
            b.headImg = c.hide ? "" : UserApi.headImg(u);
            b.content = c.content;
            b.stars = c.stars;
            b.imgs = c.imgs;
            b.time = c.time;
            rows.add(b.build());
        }
        MGoodsCommentList.Builder b = new MGoodsCommentList.Builder();
        b.list = rows;
        return b.build();
    }
}
