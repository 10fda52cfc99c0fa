package shopserver;

import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.jffx.proto.MMe;
import com.daltetia.jffx.proto.MPlatNotifyList;
import com.daltetia.jffx.proto.MPlateNotify;
import com.daltetia.jffx.proto.MUserNotify;
import com.daltetia.jffx.proto.MUserNotifyList;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Handler;
import shopserver.ShopServer.Req;

/** The user's own data: profile, logout, uploads, notices (and the platform notices). */
final class UserApi {
    private UserApi() {
    }

    static void register(Map<String, Handler> h) {
        h.put("MGetUserInfo", UserApi::userInfo);
        h.put("MLogout", UserApi::logout);
        h.put("MUpdateBaseInfo", UserApi::updateBaseInfo);
        h.put("MUploadFile", UserApi::uploadFile);
        h.put("MUserNotifyList", UserApi::userNotifyList);
        h.put("MPlatNotifyList", UserApi::platNotifyList);
    }

    /** A Wire message sent Base64-encoded in a form value. */
    static <M extends Message> M decode(Req r, String key, Class<M> type) throws Fail {
        String v = r.need(key, "数据错误");
        try {
            // a '+' that reached the form unencoded arrives as a space
            return new Wire().parseFrom(Base64.getDecoder().decode(v.replace(' ', '+')), type);
        } catch (IllegalArgumentException | IOException e) {
            throw new Fail("数据错误");
        }
    }

    static String headImg(Data.User u) {
        return u.headImg.isEmpty() ? "" : "/file/" + u.headImg;
    }

    static String name(Data.User u) {
        if (!u.name.isEmpty()) {
            return u.name;
        }
        String p = u.phone == null ? u.id : u.phone;
        return "吉粉用户" + p.substring(Math.max(0, p.length() - 4));
    }

    private static Message userInfo(Req r) throws Fail {
        Data d = ShopServer.data;
        Data.User u = r.needUser();
        MMe.Builder b = new MMe.Builder();
        b.id = u.id;
        b.phone = u.phone == null ? "" : u.phone;
        b.account = b.phone;
        b.headImg = headImg(u);
        b.name = name(u);
        b.credit = String.valueOf(u.credit);
        b.cash = String.valueOf(u.cash);
        b.balance = b.cash;
        b.jbcoin = String.valueOf(u.coin);
        b.recommendCode = u.id;
        b.sex = 0;
        b.queueCity = u.queueCity;
        b.cityCode = u.queueCity;
        Data.City c = d.city(u.queueCity);
        b.city = c == null ? "" : c.name;
        b.isFresh = "0";
        int notices = 0, orders = 0, prizes = 0, queued = 0;
        for (Data.UserNotice n : d.userNotices) {
            notices += n.userId.equals(u.id) && !n.read ? 1 : 0;
        }
        for (Data.Order o : d.orders) {
            orders += o.userId.equals(u.id) && !o.deleted && o.state >= 1 && o.state <= 3 ? 1 : 0;
        }
        for (Data.PrizeEntry e : d.prizeEntries) {
            prizes += e.userId.equals(u.id) && e.state == 3 ? 1 : 0;
        }
        for (Data.QueueEntry q : d.queue) {
            queued += q.userId.equals(u.id) && q.state == 1 ? 1 : 0;
        }
        b.notifyCnt = notices;
        b.orderMsgCnt = orders; // open orders (unpaid, to ship, shipped)
        b.prizeMsgCnt = prizes;
        b.queueMsgCnt = queued;
        return b.build();
    }

    private static Message logout(Req r) throws Fail {
        r.needUser();
        ShopServer.data.sessions.remove(r.str("verify"));
        return AccountApi.ret("ok");
    }

    /** Sets the non-empty one(s) of nickname and headImg (an uploaded file id). */
    private static Message updateBaseInfo(Req r) throws Fail {
        Data.User u = r.needUser();
        String name = r.str("nickname"), img = r.str("headImg");
        name = name == null ? "" : name.trim();
        img = img == null ? "" : img.trim();
        if (name.isEmpty() && img.isEmpty()) {
            throw new Fail("没有要修改的内容");
        }
        if (!img.isEmpty() && !ShopServer.data.files.containsKey(img)) {
            throw new Fail("图片不存在");
        }
        if (!name.isEmpty()) {
            u.name = name;
        }
        if (!img.isEmpty()) {
            u.headImg = img;
        }
        return AccountApi.ret("ok");
    }

    /** Stores each file of the MFileList in "file"; msg = the new ids, comma-separated. */
    private static Message uploadFile(Req r) throws Fail {
        Data d = ShopServer.data;
        r.needUser();
        MFileList list = decode(r, "file", MFileList.class);
        List<byte[]> bytes = new ArrayList<byte[]>();
        for (MFile f : list.file == null ? Collections.<MFile>emptyList() : list.file) {
            if (f.file == null || f.file.size() == 0) {
                throw new Fail("文件为空");
            }
            bytes.add(f.file.toByteArray());
        }
        if (bytes.isEmpty()) {
            throw new Fail("请选择文件");
        }
        StringBuilder ids = new StringBuilder();
        for (byte[] b : bytes) {
            String id = d.newId();
            d.files.put(id, b);
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        return AccountApi.ret(ids.toString());
    }

    /** The user's notices, newest first (isRead 0/1 filters); listing marks them read. */
    private static Message userNotifyList(Req r) throws Fail {
        Data.User u = r.needUser();
        Integer isRead = r.integer("isRead");
        List<Data.UserNotice> all = new ArrayList<Data.UserNotice>();
        for (Data.UserNotice n : ShopServer.data.userNotices) {
            if (n.userId.equals(u.id) && (isRead == null || isRead == (n.read ? 1 : 0))) {
                all.add(0, n);
            }
        }
        List<MUserNotify> rows = new ArrayList<MUserNotify>();
        for (Data.UserNotice n : r.page(all)) {
            MUserNotify.Builder b = new MUserNotify.Builder();
            b.id = n.id;
            b.title = n.title;
            b.content = n.content;
            b.isRead = n.read ? 1 : 0;
            b.createTime = n.time;
            rows.add(b.build());
            n.read = true;
        }
        MUserNotifyList.Builder b = new MUserNotifyList.Builder();
        b.userNotify = rows;
        return b.build();
    }

    private static Message platNotifyList(Req r) throws Fail {
        String city = r.str("cityCode");
        List<Data.Notice> all = new ArrayList<Data.Notice>();
        for (Data.Notice n : ShopServer.data.notices) {
            if (Data.inCity(n.city, city)) {
                all.add(n);
            }
        }
        List<MPlateNotify> rows = new ArrayList<MPlateNotify>();
        for (Data.Notice n : r.page(all)) {
            MPlateNotify.Builder b = new MPlateNotify.Builder();
            b.id = n.id;
            b.cityCode = "*".equals(n.city) && city != null ? city : n.city;
            b.title = n.title;
            b.content = n.content;
            b.createTime = n.time;
            rows.add(b.build());
        }
        MPlatNotifyList.Builder b = new MPlatNotifyList.Builder();
        b.platNotify = rows;
        return b.build();
    }
}
