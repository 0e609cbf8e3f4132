// Stand-in of the app's HTTP server (which can't be had): HTTP plumbing on 127.0.0.1, both bases, pictures and files.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves {@code /user/api.php/...} and {@code /app/api.php/...} (ThinkPHP paths
 * {@code Controller/action/key/value...}), pictures under {@code /app/Uploads/...}, the update
 * package under {@code /app/download/}, and share/about pages under {@code /app/share/} and
 * {@code /app/about/}.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.api = new Api(State.load(), "http://127.0.0.1:" + http.getAddress().getPort());
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer s = new StubServer(http, pool);
            http.createContext("/", s::serve);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String userBase() {
        return api.root + "/user/api.php";
    }

    public String appBase() {
        return api.root + "/app/api.php";
    }

    /** The live state (read and change it freely; lock on it while the app may be calling). */
    public State state() {
        return api.st;
    }

    /** Drops every change and loads the seed again. */
    public void reset() {
        api.st = State.load();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server: " + s.userBase() + " and " + s.appBase());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            int api = path.indexOf("/api.php");
            if (api >= 0) {
                byte[] body = GSON.toJson(this.api.handle(parse(ex, path.substring(api + 8)))).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", body);
                return;
            }
            String[] seg = path.split("/");
            String last = decode(seg[seg.length - 1]), dir = seg.length > 2 ? seg[seg.length - 2] : "";
            String id = last.replaceAll("\\.html?$", "");
            if (path.contains("/Uploads/")) {
                String name = last.replaceFirst("^(big_|small_)", "");
                if (this.api.isPicture(name)) {
                    int side = last.startsWith("big_") ? 64 : last.startsWith("small_") ? 16 : 32;
                    send(ex, 200, "image/png", png(side, side, name.hashCode() & 0xffffff));
                    return;
                }
            } else if (path.contains("/download/") && last.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", this.api.apk());
                return;
            } else if (dir.equals("order") || dir.equals("product") || dir.equals("about")) {
                String html = this.api.page(dir, id);
                if (html != null) {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    /** Path pairs after Controller/action, then the query, then a form body, then cookies. */
    private static Api.Req parse(HttpExchange ex, String rest) throws IOException {
        Api.Req r = new Api.Req();
        String[] seg = rest.replaceAll("\\.html$", "").split("/", -1);
        r.ctrl = seg.length > 1 ? decode(seg[1]) : "";
        r.action = seg.length > 2 ? decode(seg[2]) : "";
        for (int i = 3; i + 1 < seg.length; i += 2) if (!seg[i].isEmpty()) r.p.put(decode(seg[i]), decode(seg[i + 1]));
        form(ex.getRequestURI().getRawQuery(), r);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            form(new String(b.toByteArray(), StandardCharsets.UTF_8), r);
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) r.cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
            }
        }
        return r;
    }

    private static void form(String s, Api.Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            if (!k.isEmpty()) r.p.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    /** Percent-decodes a path segment ("+" stays a plus). */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
