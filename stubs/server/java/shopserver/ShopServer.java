package shopserver;

import com.squareup.wire.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * The replacement for the shop's back-end server, for running and testing the app here.
 * Each request is a form POST to /&lt;Method&gt;; the reply is the Wire-encoded message, with the headers
 * X-Error (0 = ok), X-Error-Msg (URL-encoded error text) and X-Class (the message's class name).
 * GET serves /page/, /goods/, /credits/, /prize/, /download (HTML), /img/ (placeholder PNGs), /file/ (uploads)
 * and /version (see {@link Web}).
 * State lives in memory ({@link Data}), seeded from stubs/server/data.txt; paths are relative to the
 * working directory (the project root).
 */
public final class ShopServer {
    static final String CONFIG = "src/main/assets/config.properties";
    static final String DATA = "stubs/server/data.txt";
    static final String OUTBOX = "stubs/server/outbox.txt";

    /** One server method: computes the reply message from the state and the request. */
    interface Handler {
        Message handle(Req r) throws Fail;
    }

    /** A refused request: non-zero error code and a short text for the user. */
    static final class Fail extends Exception {
        final int code;

        Fail(String msg) {
            this(1, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Method name → handler; the Api classes register theirs here. */
    static final Map<String, Handler> HANDLERS = new HashMap<String, Handler>();

    static {
        AccountApi.register(HANDLERS);
        AddressApi.register(HANDLERS);
        UserApi.register(HANDLERS);
        GoodsApi.register(HANDLERS);
        CartApi.register(HANDLERS);
        OrderApi.register(HANDLERS);
        CreditsApi.register(HANDLERS);
        CashApi.register(HANDLERS);
    }

    static Data data;
    private static HttpServer server;
    private static boolean started;

    private ShopServer() {
    }

    /** Starts the server once per JVM (for the tests); returns normally if the port is already bound. */
    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        try {
            server = open();
        } catch (BindException e) {
            System.out.println("shopserver: port " + port() + " already bound; using the running server");
        }
        started = true;
    }

    /** Starts the server and keeps running. */
    public static void main(String[] args) throws Exception {
        synchronized (ShopServer.class) {
            server = open();
        }
        Thread.currentThread().join();
    }

    private static HttpServer open() throws IOException {
        data = Data.load(DATA);
        final HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        s.createContext("/", ShopServer::exchange);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits the daemon flag of the thread that starts it.
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.out.println("shopserver: listening on http://127.0.0.1:" + port());
        return s;
    }

    /** The port of the app's setting `uri`. */
    static int port() throws IOException {
        Properties p = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(CONFIG), "UTF-8")) {
            p.load(in);
        }
        return URI.create(p.getProperty("uri").trim()).getPort();
    }

    private static void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                Web.Reply w;
                synchronized (data) {
                    w = Web.get(path);
                }
                if (w == null) {
                    send(ex, 404, "text/html; charset=utf-8", "<h1>404</h1>".getBytes("UTF-8"));
                } else {
                    send(ex, 200, w.type, w.body);
                }
            } else if ("POST".equals(ex.getRequestMethod())) {
                call(ex, path.substring(1));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes("UTF-8"));
            }
        } finally {
            ex.close();
        }
    }

    private static void call(HttpExchange ex, String method) throws IOException {
        Req r = new Req(method, parseForm(readAll(ex.getRequestBody())));
        Handler h = HANDLERS.get(method);
        byte[] body = null;
        String type = null;
        int error = 0;
        String text = null;
        try {
            if (h == null) {
                throw new Fail("未知方法");
            }
            synchronized (data) {
                Message reply = h.handle(r);
                body = reply.toByteArray();
                type = reply.getClass().getName();
            }
        } catch (Fail f) {
            error = f.code;
            text = f.getMessage();
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            error = 500;
            text = "服务器错误";
        }
        System.out.println("shopserver: " + method + " -> " + error + (text == null ? "" : " " + text));
        ex.getResponseHeaders().set("X-Error", String.valueOf(error));
        if (error != 0) {
            ex.getResponseHeaders().set("X-Error-Msg", URLEncoder.encode(text, "UTF-8"));
            send(ex, 200, "application/x-protobuf", new byte[0]);
        } else {
            ex.getResponseHeaders().set("X-Class", type);
            send(ex, 200, "application/x-protobuf", body);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(byte[] body) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        for (String pair : new String(body, "UTF-8").split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return p;
    }

    /** One request: its method and parameters (an absent key means null). */
    static final class Req {
        final String method;
        final Map<String, String> p;

        Req(String method, Map<String, String> p) {
            this.method = method;
            this.p = p;
        }

        String str(String key) {
            return p.get(key);
        }

        /** The value, or a refusal with the given text when it is absent or blank. */
        String need(String key, String msg) throws Fail {
            String v = p.get(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(msg);
            }
            return v.trim();
        }

        /** A number sent as text ("1", "1.0"); null when absent, empty or not a number. */
        Double num(String key) {
            String v = p.get(key);
            try {
                return v == null || v.trim().isEmpty() ? null : Double.valueOf(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        Integer integer(String key) {
            Double d = num(key);
            return d == null ? null : (int) Math.round(d);
        }

        /** The logged-in user of the userid/verify pair, or null. */
        Data.User user() {
            return data.session(p.get("userid"), p.get("verify"));
        }

        /** The logged-in user; refuses the request without a valid userid/verify pair. */
        Data.User needUser() throws Fail {
            Data.User u = user();
            if (u == null) {
                throw new Fail(2, "请先登录");
            }
            return u;
        }

        /** The asked page (page from 1, size default 10) of the list, or all of it without `page`. */
        <T> List<T> page(List<T> all) {
            Integer page = integer("page");
            if (page == null) {
                return all;
            }
            Integer size = integer("size");
            int n = size == null || size < 1 ? 10 : size;
            int from = Math.max(page, 1) - 1;
            if ((long) from * n >= all.size()) {
                return new ArrayList<T>();
            }
            return new ArrayList<T>(all.subList(from * n, Math.min(all.size(), (from + 1) * n)));
        }
    }
}
