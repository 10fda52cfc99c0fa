package shopserver;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's state, in memory. Seeded from the data file: one record per line, tab-separated, the
 * first column the record kind ('#' starts a comment line). A new kind is one more entry in LOADERS.
 */
final class Data {
    /** Record kind → what a line of that kind adds to the state. */
    interface Loader {
        void load(Data d, String[] f);
    }

    static final Map<String, Loader> LOADERS = new HashMap<String, Loader>();

    static {
        // page <code> <title> <body>   (in the body, \n starts a new paragraph)
        LOADERS.put("page", (d, f) -> d.pages.put(f[1], new String[] {f[2], f[3].replace("\\n", "\n")}));
        LOADERS.put("version", (d, f) -> d.version = f[1]);
        LOADERS.put("start", (d, f) -> {
            d.startCredit = Integer.parseInt(f[1]);
            d.startCash = Integer.parseInt(f[2]);
            d.startCoin = Integer.parseInt(f[3]);
        });
        LOADERS.put("queue", (d, f) -> {
            d.queueCredits = Integer.parseInt(f[1]);
            d.queueCash = Integer.parseInt(f[2]);
            d.queueLength = Integer.parseInt(f[3]);
        });
        LOADERS.put("city", (d, f) -> {
            City c = new City();
            c.code = f[1];
            c.name = f[2];
            c.hot = "1".equals(f[3]);
            d.cities.add(c);
        });
        LOADERS.put("category", (d, f) -> {
            Category c = new Category();
            c.city = f[1];
            c.code = f[2];
            c.parent = f[3];
            c.name = f[4];
            c.icon = f[5];
            c.hot = "1".equals(f[6]);
            d.categories.add(c);
        });
        LOADERS.put("store", (d, f) -> {
            Store s = new Store();
            s.id = f[1];
            s.city = f[2];
            s.name = f[3];
            s.address = f[4];
            s.phone = f[5];
            s.logo = f[6];
            s.bgImg = f[7];
            s.recommend = "1".equals(f[8]);
            for (String t : f[9].split(",")) {
                s.payTypes.add(Integer.valueOf(t.trim()));
            }
            s.remark = f[10];
            d.stores.add(s);
        });
        LOADERS.put("express", (d, f) -> {
            Express e = new Express();
            e.storeId = f[1];
            e.id = f[2];
            e.name = f[3];
            e.price = new BigDecimal(f[4]);
            e.isDefault = "1".equals(f[5]);
            d.express.add(e);
        });
        LOADERS.put("coupon", (d, f) -> {
            Coupon c = new Coupon();
            c.id = "q" + (d.coupons.size() + 1);
            c.storeId = f[1];
            c.full = new BigDecimal(f[2]);
            c.value = new BigDecimal(f[3]);
            c.begin = f[4];
            c.end = f[5];
            d.coupons.add(c);
        });
        LOADERS.put("goods", (d, f) -> {
            Goods g = new Goods();
            g.id = f[1];
            g.storeId = f[2];
            g.cate = f[3];
            g.title = f[4];
            g.oldPrice = new BigDecimal(f[5]);
            g.nowPrice = new BigDecimal(f[6]);
            g.sellCount = Integer.parseInt(f[7]);
            g.total = Integer.parseInt(f[8]);
            g.max = Integer.parseInt(f[9]);
            List<String> flags = Arrays.asList(f[10].split(","));
            g.groupon = flags.contains("groupon");
            g.recommend = flags.contains("recommend");
            g.topic = flags.contains("topic");
            g.index = flags.contains("index");
            g.voucher = flags.contains("voucher");
            g.photos = Arrays.asList(f[11].split(","));
            g.remark = f[12];
            g.info = f[13];
            g.end = f.length > 14 ? f[14] : null;
            d.goods.add(g);
        });
        LOADERS.put("focus", (d, f) -> {
            Focus o = new Focus();
            o.id = "f" + (d.focus.size() + 1);
            o.city = f[1];
            o.location = Integer.parseInt(f[2]);
            o.img = f[3];
            o.type = Integer.parseInt(f[4]);
            o.fid = f[5];
            o.content = f[6];
            d.focus.add(o);
        });
        LOADERS.put("notice", (d, f) -> {
            Notice n = new Notice();
            n.id = "n" + (d.notices.size() + 1);
            n.city = f[1];
            n.time = f[2];
            n.title = f[3];
            n.content = f[4];
            d.notices.add(n);
        });
        LOADERS.put("credits", (d, f) -> {
            CreditsGoods c = new CreditsGoods();
            c.id = f[1];
            c.city = f[2];
            c.name = f[3];
            c.imgs = Arrays.asList(f[4].split(","));
            c.price = new BigDecimal(f[5]);
            c.total = Integer.parseInt(f[6]);
            c.fullCredits = Integer.parseInt(f[7]);
            c.credits = Integer.parseInt(f[8]);
            c.cash = new BigDecimal(f[9]);
            c.remark = f[10];
            d.creditsGoods.add(c);
        });
        LOADERS.put("prize", (d, f) -> {
            Prize p = new Prize();
            p.id = f[1];
            p.city = f[2];
            p.name = f[3];
            p.imgs = Arrays.asList(f[4].split(","));
            p.price = new BigDecimal(f[5]);
            p.credits = Integer.parseInt(f[6]);
            p.total = Integer.parseInt(f[7]);
            p.max = Integer.parseInt(f[8]);
            p.endTime = f[9];
            p.remark = f[10];
            d.prizes.add(p);
        });
    }

    static final class User {
        String id, phone, password, oauthType, openid;
        String name = "", headImg = "", queueCity = ""; // headImg: an uploaded file id
        int credit, cash, coin;
    }

    // Seed records ("*" as city = every city).

    static final class City {
        String code, name;
        boolean hot;
    }

    static final class Category {
        String city, code, parent, name, icon;
        boolean hot;
    }

    static final class Store {
        String id, city, name, address, phone, logo, bgImg, remark;
        boolean recommend;
        final List<Integer> payTypes = new ArrayList<Integer>(); // 1 online, 2 cash on delivery
    }

    static final class Express {
        String id, storeId, name;
        BigDecimal price;
        boolean isDefault;
    }

    static final class Coupon {
        String id, storeId, begin, end;
        BigDecimal full, value; // value off an order of the store whose goods total reaches full
    }

    static final class Goods {
        String id, storeId, cate, title, remark, info, end; // end: when its sale ends, null = never
        BigDecimal oldPrice, nowPrice;
        int sellCount, total, max; // total: stock, -1 = unlimited; max: per order, 0 = no limit
        boolean groupon, recommend, topic, index, voucher; // voucher: paid for with codes used in the store
        List<String> photos;
    }

    static final class Focus {
        String id, city, img, fid, content;
        int location, type;
    }

    static final class Notice {
        String id, city, time, title, content;
    }

    static final class CreditsGoods {
        String id, city, name, remark;
        List<String> imgs;
        BigDecimal price, cash;
        int total, fullCredits, credits; // fullCredits 0 = no credits-only option
    }

    static final class Prize {
        String id, city, name, endTime, remark;
        List<String> imgs;
        BigDecimal price;
        int credits, total, max, partake; // max: entries per user, 0 = no limit
    }

    // Run-time records.

    static final class CartLine {
        String id, userId, goodsId;
        int num;
    }

    static final class Order {
        String id, code, userId, storeId, info, time;
        Address address;   // a copy, as it was when ordered
        Express express;
        BigDecimal off = BigDecimal.ZERO; // the coupon's value, taken off the price
        int state, payType; // state: -1 cancelled, 1 unpaid, 2 to ship, 3 shipped, 4 received, 5 commented, 6 refunding
        boolean deleted;
        final List<OrderLine> lines = new ArrayList<OrderLine>();
    }

    static final class OrderLine {
        String id, goodsId, title, img;
        BigDecimal price;
        int num;
        boolean commented, voucher;
        List<String> codes = new ArrayList<String>(); // a voucher's codes, one per item, made when paid
    }

    static final class Collect {
        String id, userId, goodsId, time;
    }

    static final class Comment {
        String id, userId, goodsId, content, imgs, time;
        int stars;
        boolean hide;
    }

    static final class Exchange {
        String id, userId, goodsId, code, time, name, phone, zipCode, address;
        int num, credits;
        BigDecimal cash;
        boolean paid; // a credits + cash exchange stays unpaid: there is no payment gateway here
    }

    static final class PrizeEntry {
        String id, userId, prizeId, code, time, drawTime = "", name, phone, zipCode, address;
        int state; // 1 waiting for the draw, 2 not won, 3 won
    }

    static final class QueueEntry {
        String id, userId, city, time;
        int credits, num, state; // state 1 waiting, 3 paid out
    }

    static final class DrawCash {
        String id, userId, realName, account, bankName, info, time;
        int cash, platform, state; // platform 1 Alipay, 2 bank; state 1 submitted
    }

    static final class UserNotice {
        String id, userId, title, content, time;
        boolean read;
    }

    static final class Address {
        String id, userId, area, address, phone, name, zipCode;
        boolean isDefault;
    }

    static final class Feedback {
        String userId, content;
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, String[]> pages = new LinkedHashMap<String, String[]>();
    final List<User> users = new ArrayList<User>();
    final Map<String, String> sessions = new HashMap<String, String>(); // verify → user id
    final Map<String, String> codes = new HashMap<String, String>();    // phone \t type → latest code
    final List<Feedback> feedback = new ArrayList<Feedback>();
    final List<Address> addresses = new ArrayList<Address>();           // in creation order
    String version = "1";
    int startCredit, startCash, startCoin, queueCredits = 100, queueCash = 1, queueLength = 3;
    final List<City> cities = new ArrayList<City>();
    final List<Category> categories = new ArrayList<Category>();
    final List<Store> stores = new ArrayList<Store>();
    final List<Express> express = new ArrayList<Express>();
    final List<Coupon> coupons = new ArrayList<Coupon>();
    final List<Goods> goods = new ArrayList<Goods>();
    final List<Focus> focus = new ArrayList<Focus>();
    final List<Notice> notices = new ArrayList<Notice>();
    final List<CreditsGoods> creditsGoods = new ArrayList<CreditsGoods>();
    final List<Prize> prizes = new ArrayList<Prize>();
    final List<CartLine> cart = new ArrayList<CartLine>();
    final List<Order> orders = new ArrayList<Order>();
    final List<Collect> collects = new ArrayList<Collect>();
    final List<Comment> comments = new ArrayList<Comment>();
    final List<Exchange> exchanges = new ArrayList<Exchange>();
    final List<PrizeEntry> prizeEntries = new ArrayList<PrizeEntry>();
    final List<QueueEntry> queue = new ArrayList<QueueEntry>();
    final List<DrawCash> drawCash = new ArrayList<DrawCash>();
    final List<UserNotice> userNotices = new ArrayList<UserNotice>();
    final Map<String, byte[]> files = new HashMap<String, byte[]>();      // uploaded files by id
    private int nextId = 1;

    static Data load(String file) throws IOException {
        Data d = new Data();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            int no = 0;
            for (String line; (line = in.readLine()) != null;) {
                no++;
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t", -1);
                Loader l = LOADERS.get(f[0]);
                if (l == null) {
                    throw new IOException(file + ":" + no + ": unknown record kind " + f[0]);
                }
                try {
                    l.load(d, f);
                } catch (RuntimeException e) {
                    throw new IOException(file + ":" + no + ": bad " + f[0] + " record", e);
                }
            }
        }
        return d;
    }

    /** A fresh id, unique across all records made at run time. */
    String newId() {
        return String.valueOf(nextId++);
    }

    /** A new user (not yet in the list) with the seed's starting credits, cash and coins, and a welcome notice. */
    User newUser() {
        User u = new User();
        u.id = newId();
        u.credit = startCredit;
        u.cash = startCash;
        u.coin = startCoin;
        notify(u.id, "欢迎加入吉粉", "注册成功，赠送" + startCredit + "积分。");
        return u;
    }

    void notify(String userId, String title, String content) {
        UserNotice n = new UserNotice();
        n.id = newId();
        n.userId = userId;
        n.title = title;
        n.content = content;
        n.time = now();
        userNotices.add(n);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A money amount as text: "12.5", "108". */
    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    static boolean inCity(String recordCity, String city) {
        return city == null || city.isEmpty() || "*".equals(recordCity) || recordCity.equals(city);
    }

    static String token() {
        return String.format("%032x", new BigInteger(128, RANDOM));
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    Goods goods(String id) throws ShopServer.Fail {
        for (Goods g : goods) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw new ShopServer.Fail("商品不存在");
    }

    Store store(String id) throws ShopServer.Fail {
        for (Store s : stores) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new ShopServer.Fail("店铺不存在");
    }

    City city(String code) {
        for (City c : cities) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** Logs the user in: a fresh verify token for this login. */
    String login(User u) {
        String verify = token();
        sessions.put(verify, u.id);
        return verify;
    }

    User session(String userId, String verify) {
        if (userId == null || verify == null || !userId.equals(sessions.get(verify))) {
            return null;
        }
        return userById(userId);
    }

    /** "Sends" a 6-digit code: keeps it as the latest for (phone, type), writes it to the outbox and the log. */
    String sendCode(String phone, int type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone + "\t" + type, code);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(ShopServer.OUTBOX, true), "UTF-8")) {
            out.write(phone + "\t" + type + "\t" + code + "\n");
        } catch (IOException e) {
            System.out.println("shopserver: cannot write " + ShopServer.OUTBOX + ": " + e);
        }
        System.out.println("shopserver: SMS to " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** True when the code is the latest one sent to the phone for the type; a matching code is used up. */
    boolean useCode(String phone, int type, String code) {
        String key = phone + "\t" + type;
        if (code == null || !code.trim().equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /** The HTML of a page record, or null. */
    String pageHtml(String code) {
        String[] p = pages.get(code);
        if (p == null) {
            return null;
        }
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(html(p[0])).append("</title></head><body><h2>").append(html(p[0])).append("</h2>");
        for (String para : p[1].split("\n")) {
            b.append("<p>").append(html(para)).append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
