/*
 * Local stand-in for the outside sites the app scrapes: the novel sites m.biquge.com and
 * www.biquge.com, the image site www.jdlingyu.com (all over HTTPS on 127.0.0.1:443) and the
 * video API vlog.xxaaw.com (HTTP on 127.0.0.1:80). Every page is rendered from a JSON data file
 * (system property "sites.data", default stubs/sites/sites.json) with just the markup the
 * app's jsoup selectors read. Uses only the JDK and Gson.
 */
package standin.sites;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SiteServer {
    /** Entries per page for category lists, search results, galleries and videos. */
    public static final int PAGE_SIZE = 3;

    static final class Chapter { String title; List<String> text; }
    static final class Book { int id, type; String title, author, intro; List<Chapter> chapters; }
    static final class Gallery { int id; String title; List<int[]> images; }
    static final class Data { List<Book> books; List<Gallery> galleries; List<String> videos; }

    private static Data data;
    private static boolean started;

    private SiteServer() {}

    /** Starts both servers once per JVM (later calls do nothing). */
    public static synchronized void start() {
        if (started) return;
        try {
            data = loadData();
            SSLContext ssl = sslContextOutsideConscrypt();
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "site-standin");
                t.setDaemon(true);
                return t;
            });
            HttpsServer https = HttpsServer.create(
                    new InetSocketAddress(System.getProperty("sites.address", "127.0.0.1"), 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(System.getProperty("sites.address", "127.0.0.1"), 80), 50);
            for (HttpServer s : new HttpServer[] {https, http}) {
                s.createContext("/", SiteServer::handle);
                s.setExecutor(pool);
            }
            // The dispatcher threads inherit the daemon flag of the thread that starts them.
            Thread starter = new Thread(() -> { https.start(); http.start(); }, "site-standin-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            started = true;
        } catch (Exception e) {
            throw new IllegalStateException("site stand-in failed to start", e);
        }
    }

    private static Data loadData() throws Exception {
        String path = System.getProperty("sites.data", "stubs/sites/sites.json");
        try (InputStreamReader r = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, Data.class);
        }
    }

    /**
     * Builds the JDK (SunJSSE) context with Conscrypt temporarily removed: the JDK's TLS classes
     * must first load without Conscrypt in front, or the server thread crashes under Robolectric.
     */
    private static SSLContext sslContextOutsideConscrypt() throws Exception {
        Provider[] providers = Security.getProviders();
        int pos = -1;
        for (int i = 0; i < providers.length; i++) if (providers[i].getName().equals("Conscrypt")) pos = i;
        if (pos >= 0) {
            Security.removeProvider("Conscrypt");
            // Conscrypt (still first for the handshakes) can't make XDH keys the JDK's way, so keep
            // the JDK's TLS to the EC/FFDHE groups (read once, when the JDK's TLS classes load).
            if (System.getProperty("jdk.tls.namedGroups") == null)
                System.setProperty("jdk.tls.namedGroups", "secp256r1,secp384r1,secp521r1,ffdhe2048,ffdhe3072");
        }
        try {
            char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            ctx.createSSLEngine();
            return ctx;
        } finally {
            if (pos >= 0) Security.insertProviderAt(providers[pos], pos + 1);
        }
    }

    // ---------------------------------------------------------------- routing

    private static final Pattern CATEGORY = Pattern.compile("/fenlei(\\d+)_(\\d+)\\.html");
    private static final Pattern CHAPTERS = Pattern.compile("/booklist/(\\d+)\\.html");
    private static final Pattern CHAPTER = Pattern.compile("/book_(\\d+)/(\\d+)\\.html");
    private static final Pattern COVER = Pattern.compile("/cover/(\\d+)\\.png");
    private static final Pattern IMAGE_LIST = Pattern.compile("/tuji/hentai/costt/page/(\\d+)/?");
    private static final Pattern GALLERY = Pattern.compile("/(\\d+)\\.html");
    private static final Pattern IMAGE = Pattern.compile("/img/(\\d+)/(\\d+)\\.png");

    private static void handle(HttpExchange ex) {
        try {
            // "//book_1/2.html" would parse as an authority, so take the path from the raw request target.
            URI uri = ex.getRequestURI();
            String path = (uri.getScheme() == null ? uri.toString() : uri.getRawPath())
                    .replaceFirst("[?#].*", "").replaceFirst("^/+", "/");
            Matcher m;
            if ((m = CATEGORY.matcher(path)).matches()) {
                int type = num(m.group(1));
                if (type < 1 || type > 7) { notFound(ex); return; }
                List<Book> hits = new ArrayList<>();
                for (Book b : data.books) if (b.type == type) hits.add(b);
                StringBuilder sb = new StringBuilder();
                for (Book b : page(hits, num(m.group(2)))) {
                    int last = b.chapters.size();
                    sb.append("<div class=\"bookbox\"><div class=\"bookimg\"><a href=\"/book_").append(b.id)
                      .append("/\"><img src=\"//m.biquge.com/cover/").append(b.id).append(".png\"></a></div>")
                      .append("<div class=\"bookinfo\"><h4 class=\"bookname\"><a href=\"/book_").append(b.id)
                      .append("/\">").append(esc(b.title)).append("</a></h4><div class=\"author\">作者：")
                      .append(esc(b.author)).append("</div><div class=\"intro_line\">简介：").append(esc(b.intro))
                      .append("</div><div class=\"update\"><a href=\"/book_").append(b.id).append('/').append(last)
                      .append(".html\">").append(last > 0 ? esc(b.chapters.get(last - 1).title) : "")
                      .append("</a></div></div></div>\n");
                }
                html(ex, sb);
            } else if ((m = CHAPTERS.matcher(path)).matches()) {
                Book b = book(m.group(1));
                if (b == null) { notFound(ex); return; }
                StringBuilder sb = new StringBuilder("<ul class=\"chapter\">\n");
                for (int i = 0; i < b.chapters.size(); i++)
                    sb.append("<li><a href=\"/book_").append(b.id).append('/').append(i + 1).append(".html\">")
                      .append(esc(b.chapters.get(i).title)).append("</a></li>\n");
                html(ex, sb.append("</ul>"));
            } else if ((m = CHAPTER.matcher(path)).matches()) {
                Book b = book(m.group(1));
                int n = num(m.group(2));
                if (b == null || n < 1 || n > b.chapters.size()) { notFound(ex); return; }
                Chapter c = b.chapters.get(n - 1);
                StringBuilder sb = new StringBuilder("<h1>").append(esc(c.title)).append("</h1><div id=\"nr1\">");
                for (String p : c.text) sb.append("　　").append(esc(p)).append("<br><br>");
                html(ex, sb.append("</div>"));
            } else if (path.equals("/searchbook.php")) {
                String kw = query(ex, "keyword");
                List<Book> hits = new ArrayList<>();
                if (kw != null && !kw.isEmpty())
                    for (Book b : data.books) if (b.title.contains(kw) || b.author.contains(kw)) hits.add(b);
                String p = query(ex, "page");
                StringBuilder sb = new StringBuilder();
                for (Book b : page(hits, p == null ? 1 : num(p)))
                    sb.append("<div class=\"item\"><div class=\"image\"><a href=\"/book_").append(b.id)
                      .append("/\"><img src=\"cover/").append(b.id).append(".png\"></a></div><dl><dt><span>")
                      .append(esc(b.author)).append("</span><a href=\"/book_").append(b.id).append("/\">")
                      .append(esc(b.title)).append("</a></dt><dd>").append(esc(b.intro)).append("</dd></dl></div>\n");
                html(ex, sb);
            } else if ((m = COVER.matcher(path)).matches()) {
                Book b = book(m.group(1));
                if (b == null) { notFound(ex); return; }
                send(ex, 200, "image/png", png(60, 80, b.id));
            } else if ((m = IMAGE_LIST.matcher(path)).matches()) {
                StringBuilder sb = new StringBuilder("<ul class=\"b2_gap \">\n");
                for (Gallery g : page(data.galleries, num(m.group(1))))
                    sb.append("<li><img data-src=\"https://www.jdlingyu.com/img/").append(g.id)
                      .append("/0.png\"><h2><a href=\"https://www.jdlingyu.com/").append(g.id).append(".html\">")
                      .append(esc(g.title)).append("</a></h2></li>\n");
                html(ex, sb.append("</ul>"));
            } else if ((m = GALLERY.matcher(path)).matches()) {
                Gallery g = gallery(m.group(1));
                if (g == null) { notFound(ex); return; }
                StringBuilder sb = new StringBuilder("<header class=\"entry-header\"><h1>").append(esc(g.title))
                        .append("</h1></header><div class=\"entry-content\">\n");
                for (int k = 0; k < g.images.size(); k++)
                    sb.append("<img src=\"https://www.jdlingyu.com/img/").append(g.id).append('/').append(k)
                      .append(".png\">\n");
                html(ex, sb.append("</div>"));
            } else if ((m = IMAGE.matcher(path)).matches()) {
                Gallery g = gallery(m.group(1));
                int k = num(m.group(2));
                if (g == null || k >= g.images.size()) { notFound(ex); return; }
                int[] wh = g.images.get(k);
                send(ex, 200, "image/png", png(wh[0], wh[1], g.id * 31 + k));
            } else if (path.equals("/api/index/v")) {
                String p = query(ex, "page");
                StringBuilder sb = new StringBuilder("{\"data\":[");
                String sep = "";
                for (String v : page(data.videos, p == null ? 1 : num(p))) {
                    sb.append(sep).append("{\"video\":").append(new Gson().toJson("http://vlog.xxaaw.com/media/" + v + ".mp4")).append('}');
                    sep = ",";
                }
                send(ex, 200, "application/json; charset=utf-8", sb.append("]}").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                notFound(ex);
            }
        } catch (Exception e) {
            try { send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); }
            catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- helpers

    private static int num(String s) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= all.size()) return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static Book book(String id) {
        for (Book b : data.books) if (b.id == num(id)) return b;
        return null;
    }

    private static Gallery gallery(String id) {
        for (Gallery g : data.galleries) if (g.id == num(id)) return g;
        return null;
    }

    /** A query parameter, decoded as UTF-8 (percent-encoded or raw UTF-8 bytes). */
    private static String query(HttpExchange ex, String name) {
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return null;
        boolean latin1 = raw.chars().allMatch(c -> c <= 0xFF);
        if (latin1) raw = new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            if (URLDecoder.decode(k, StandardCharsets.UTF_8).equals(name))
                return eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void html(HttpExchange ex, CharSequence body) throws Exception {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"></head><body>\n" + body + "\n</body></html>\n";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange ex) throws Exception {
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** A solid-colour RGB PNG, colour derived from seed. */
    static byte[] png(int w, int h, int seed) throws Exception {
        // Every image is one flat colour picked from the seed, so covers and gallery pictures
        // carry no content, unlike those the sites serve.
        int rgb = (seed * 0x9E3779B1) >>> 8;
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws Exception {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
