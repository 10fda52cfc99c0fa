package shopserver;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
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
    }

    static final class User {
        String id, phone, password, oauthType, openid;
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
