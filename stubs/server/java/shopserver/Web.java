package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The GET side: pages, detail pages, placeholder images, uploaded files, the version code and its download page. */
final class Web {
    private Web() {
    }

    static final class Reply {
        final String type;
        final byte[] body;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** The reply for a GET path, or null (404). */
    static Reply get(String path) throws IOException {
        Data d = ShopServer.data;
        String[] p = path.split("/", 3); // "", kind, rest
        String kind = p.length > 1 ? p[1] : "";
        String rest = p.length > 2 ? p[2] : "";
        try {
            switch (kind) {
                case "version":
                    return text("text/plain; charset=utf-8", d.version);
                case "download":
                    return page("吉粉下载", Arrays.<String>asList(), "最新版本：" + d.version);
                case "page":
                    String html = d.pageHtml(rest);
                    return html == null ? null : text("text/html; charset=utf-8", html);
                case "img":
                    return rest.endsWith(".png") ? new Reply("image/png", png(rest)) : null;
                case "file":
                    byte[] f = d.files.get(rest);
                    return f == null ? null : new Reply(fileType(f), f);
                case "goods":
                    Data.Goods g = d.goods(rest);
                    return page(g.title, g.photos, "￥" + Data.money(g.nowPrice) + "（原价￥" + Data.money(g.oldPrice) + "）",
                            g.remark, g.info, "商家：" + d.store(g.storeId).name);
                case "credits":
                    for (Data.CreditsGoods c : d.creditsGoods) {
                        if (c.id.equals(rest)) {
                            return page(c.name, c.imgs, c.remark, "市场价：￥" + Data.money(c.price),
                                    (c.fullCredits > 0 ? c.fullCredits + "积分，或 " : "") + c.credits + "积分 + "
                                            + Data.money(c.cash) + "元", "剩余：" + c.total);
                        }
                    }
                    return null;
                case "prize":
                    for (Data.Prize z : d.prizes) {
                        if (z.id.equals(rest)) {
                            return page(z.name, z.imgs, z.remark, "价值：￥" + Data.money(z.price),
                                    "每次抽奖" + z.credits + "积分，满" + z.total + "人次开奖", "截止：" + z.endTime);
                        }
                    }
                    return null;
                default:
                    return null;
            }
        } catch (ShopServer.Fail e) {
            return null;
        }
    }

    private static Reply text(String type, String s) {
        return new Reply(type, s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply page(String title, List<String> imgs, String... paras) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(esc(title))
                .append("</title></head><body><h2>").append(esc(title)).append("</h2>");
        for (String img : imgs) {
            b.append("<p><img style=\"width:100%\" src=\"").append(esc(img)).append("\"></p>");
        }
        for (String s : Arrays.asList(paras)) {
            b.append("<p>").append(esc(s)).append("</p>");
        }
        return text("text/html; charset=utf-8", b.append("</body></html>").toString());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String fileType(byte[] f) {
        if (f.length > 3 && (f[0] & 0xFF) == 0xFF && (f[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        if (f.length > 8 && (f[0] & 0xFF) == 0x89 && f[1] == 'P') {
            return "image/png";
        }
        return "application/octet-stream";
    }

    /** A 64×64 PNG of one colour computed from the name. */
    static byte[] png(String name) throws IOException {
        int h = name.hashCode(), w = 64;
        byte[] raw = new byte[w * (1 + w * 3)]; // each row: filter byte 0, then RGB pixels
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (64 + ((h >> 16) & 0xFF) * 3 / 4);
                raw[i + 1] = (byte) (64 + ((h >> 8) & 0xFF) * 3 / 4);
                raw[i + 2] = (byte) (64 + (h & 0xFF) * 3 / 4);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(w);
        hd.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }
}
