// Stand-in for the app's backend server at the test host: see the class comment below.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the app's backend server (https://test.app-host.example/app-server): an HTTPS JSON
 * API answering in the envelope {returnCode, returnMsg, data}, seeded from stubs/backend/data.json
 * and changed in memory by the calls that change things. Areas: Account (login, home, mine),
 * Orders (orders, after-sales), Bills (bills, income).
 */
public class Backend {
    static final String CONTEXT = "/app-server";
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String SERVER_KEY = "backend.server";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static Backend instance;

    interface Route {
        Object run(Req r);
    }

    /** An error answer: returnCode and returnMsg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("999", msg);
        }
    }

    /** A non-JSON answer. */
    record Bin(String type, byte[] bytes) {
    }

    record Code(String code, long until) {
    }

    /** One call: its JSON body, the signed-in user (for /api/ paths) and the base URL it came in on. */
    static final class Req {
        final HttpExchange ex;
        final byte[] raw;
        final JsonObject body;
        final JsonObject user;
        final String host;

        Req(HttpExchange ex, byte[] raw, JsonObject user) {
            this.ex = ex;
            this.raw = raw;
            this.user = user;
            this.host = "https://" + ex.getRequestHeaders().getFirst("Host") + CONTEXT;
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonElement e = type.contains("json") && raw.length > 0 ? JsonParser.parseString(new String(raw, UTF_8)) : null;
            this.body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String s(String key) {
            return str(body, key).trim();
        }

        int i(String key) {
            return (int) num(body, key);
        }

        String query(String key) {
            String q = ex.getRequestURI().getRawQuery();
            for (String kv : q == null ? new String[0] : q.split("&")) {
                if (kv.startsWith(key + "=")) {
                    return URLDecoder.decode(kv.substring(key.length() + 1), UTF_8);
                }
            }
            return "";
        }
    }

    final Map<String, Route> routes = new HashMap<>();
    final Orders orders = new Orders(this);
    final Bills bills = new Bills(this);
    JsonObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Integer> smsCount = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final Set<String> refused = new HashSet<>();

    private Backend() {
        new Account(this);
        routes.put("/sms/code", this::smsCode);
        routes.put("/gif/code", r -> new Bin("image/png", png(120, 40, Color.WHITE, captchas.computeIfAbsent(r.query("mobile"), k -> digits(4)))));
        routes.put("/login", r -> session(checkSms(user(r.s("mobile")), 1, r.s("smsCode"))));
        routes.put("/login/gesture", r -> session(checkGesture(user(r.s("mobile")), r.s("gesture"), "手势密码错误")));
        routes.put("/img/", this::image);
        routes.put("/download/app.apk", this::apk);
        routes.put("/api/upload/file", this::upload);
        routes.put("/api/system/appVersionInfo", r -> {
            JsonObject v = db.getAsJsonObject("appVersion").deepCopy();
            v.addProperty("downUrl", r.host + "/download/app.apk");
            return v;
        });
        reset();
    }

    /**
     * Starts the server once per JVM and makes this class loader's instance the one that answers
     * (each Robolectric sandbox loads its own Backend class).
     */
    public static synchronized Backend start() {
        if (instance == null) {
            instance = new Backend();
        }
        HttpsServer server = (HttpsServer) System.getProperties().get(SERVER_KEY);
        if (server == null) {
            server = newServer();
            server.start();
            System.getProperties().put(SERVER_KEY, server);
            instance.log("serving https://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + CONTEXT);
        } else {
            server.removeContext(CONTEXT);
        }
        server.createContext(CONTEXT, instance::handle);
        return instance;
    }

    public static void main(String[] args) {
        start();
    }

    private static HttpsServer newServer() {
        try {
            char[] pass = "stubpass".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", System.getProperty("javax.net.ssl.trustStore", "target/stub-tls.p12")))) {
                keys.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            int port = Integer.getInteger("backend.port", 443);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("test.app-host.example"), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
    }

    /** Reloads the seed and forgets sessions, codes and uploads. */
    public synchronized void reset() {
        try {
            String seed = Files.readString(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")));
            Pattern rel = Pattern.compile("@(-?\\d+)( \\d\\d:\\d\\d:\\d\\d)?");
            db = map(JsonParser.parseString(seed), s -> {
                Matcher m = rel.matcher(s);
                return m.matches() ? LocalDate.now().plusDays(Long.parseLong(m.group(1))) + (m.group(2) == null ? "" : m.group(2)) : s;
            }).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<?, ?> m : List.of(tokens, smsCodes, lastSms, smsCount, captchas, uploads)) {
            m.clear();
        }
        log.clear();
        refused.clear();
    }

    /** The last SMS code sent to the mobile (what the user would read on the phone). */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The captcha code the image for the mobile shows. */
    public synchronized String lastCaptchaCode(String mobile) {
        return captchas.get(mobile);
    }

    /** Ends every session: the next /api/ call answers UNAUTHORIZED. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** Signs the seeded user in as /login does and returns the answer read as the given type. */
    public synchronized <T> T loginAs(String mobile, Class<T> type) {
        int port = Integer.getInteger("backend.port", 443);
        return GSON.fromJson(urls(session(user(mobile)), "https://test.app-host.example" + (port == 443 ? "" : ":" + port) + CONTEXT), type);
    }

    public synchronized void setAppVersion(String version, boolean force) {
        db.getAsJsonObject("appVersion").addProperty("versionNumber", version);
        db.getAsJsonObject("appVersion").addProperty("isForceUpdate", force ? "Y" : "N");
    }

    /** Adds n copies of the table's row whose key is value, keyed value-1 to value-n. */
    public synchronized void copyRows(String table, String key, String value, int n) {
        JsonObject row = find(table, o -> str(o, key).equals(value));
        for (int i = 1; i <= n; i++) {
            db.getAsJsonArray(table).add(put(row.deepCopy(), key, value + "-" + i));
        }
    }

    /** Calls to the path answer HTTP 500 with an error envelope until the next reset. */
    public synchronized void refuse(String path) {
        refused.add(path);
    }

    /** Calls to the path refused before are answered again. */
    public synchronized void accept(String path) {
        refused.remove(path);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(CONTEXT.length());
        byte[] in = ex.getRequestBody().readAllBytes();
        Object out;
        boolean refuse;
        synchronized (this) {
            refuse = refused.contains(path);
            try {
                if (refuse) {
                    throw new Fail("500", "服务异常");
                }
                Route route = routes.get(path.startsWith("/img/") ? "/img/" : path);
                if (route == null) {
                    throw new Fail("404", "接口不存在");
                }
                Req r = new Req(ex, in, path.startsWith("/api/") ? signedIn(ex) : null);
                out = route.run(r);
                if (!(out instanceof Bin)) {
                    out = envelope("000", "成功", urls(GSON.toJsonTree(out), r.host));
                }
            } catch (Fail f) {
                out = envelope(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                log("error on " + path + ": " + e);
                out = envelope("999", "系统异常", null);
            }
        }
        Bin b = out instanceof Bin ? (Bin) out : new Bin("application/json;charset=UTF-8", out.toString().getBytes(UTF_8));
        ex.getResponseHeaders().set("Content-Type", b.type());
        ex.sendResponseHeaders(refuse ? 500 : 200, b.bytes().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b.bytes());
        }
    }

    /** Names written "img:NAME" become the URLs this server serves them at. */
    private static JsonElement urls(JsonElement data, String host) {
        return map(data, s -> s.startsWith("img:") ? host + "/img/" + s.substring(4) + ".png" : s);
    }

    private static JsonObject envelope(String code, String msg, JsonElement data) {
        JsonObject e = obj("returnCode", code, "returnMsg", msg);
        if (data != null) {
            e.add("data", data);
        }
        return e;
    }

    private JsonObject signedIn(HttpExchange ex) {
        Integer id = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("authorization")));
        if (id == null) {
            throw new Fail("UNAUTHORIZED", "认证失败");
        }
        return find("users", u -> num(u, "id") == id);
    }

    // ---- login, codes and images

    private Object smsCode(Req r) {
        String mobile = r.s("mobile"), captcha = r.s("captchaCode");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("手机号格式错误");
        }
        if (!captcha.isEmpty() && captcha.equalsIgnoreCase(captchas.get(mobile))) {
            smsCount.remove(mobile);
            captchas.remove(mobile);
        }
        if (smsCount.merge(mobile, 1, Integer::sum) > 3) {
            captchas.put(mobile, digits(4));
            log("captcha " + captchas.get(mobile) + " for " + mobile);
            throw new Fail("次数超限需要图形验证码");
        }
        String code = digits(6);
        smsCodes.put(mobile + "/" + r.i("smsType"), new Code(code, System.currentTimeMillis() + 300_000));
        lastSms.put(mobile, code);
        log("SMS code " + code + " for " + mobile + " (type " + r.i("smsType") + ")");
        return "验证码已发送";
    }

    JsonObject checkSms(JsonObject user, int type, String code) {
        Code c = smsCodes.get(str(user, "mobile") + "/" + type);
        if (c == null || !c.code().equals(code) || c.until() < System.currentTimeMillis()) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(str(user, "mobile") + "/" + type);
        return user;
    }

    JsonObject checkGesture(JsonObject user, String gesture, String wrong) {
        if (str(user, "gesture").isEmpty()) {
            throw new Fail("未设置手势密码");
        }
        if (!str(user, "gesture").equals(gesture)) {
            throw new Fail(wrong);
        }
        return user;
    }

    private JsonObject user(String mobile) {
        JsonObject u = find("users", x -> str(x, "mobile").equals(mobile));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    private JsonObject session(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (int) num(u, "id"));
        log("login " + str(u, "mobile"));
        return obj("id", num(u, "id"), "mobile", str(u, "mobile"), "realName", str(u, "realName"), "xiaoerNO", opt(u, "xiaoerNO"),
                "gesture", str(u, "gesture").isEmpty() ? 0 : 1, "createTime", str(u, "createTime"), "token", token,
                "companyName", opt(merchant(u), "name"), "qrCodeUrl", qrCode(u));
    }

    static String qrCode(JsonObject u) {
        return u.has("xiaoerNO") ? "img:qr-" + str(u, "xiaoerNO") : null;
    }

    private Object image(Req r) {
        String name = r.ex.getRequestURI().getPath().replaceAll(".*/img/|\\.png$", "");
        byte[] up = uploads.get(name);
        if (up != null) {
            return new Bin((up[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg", up);
        }
        return new Bin("image/png", png(160, 160, Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f), null));
    }

    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A PNG of one colour, with the digits drawn on it when given (captcha). */
    static byte[] png(int w, int h, Color bg, String digits) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        Random noise = new Random(w * 31L + h);
        for (int d = 0; digits != null && d < digits.length(); d++) {
            g.setColor(new Color(40 + noise.nextInt(120), 40 + noise.nextInt(120), 40 + noise.nextInt(120)));
            String bits = FONT[digits.charAt(d) - '0'];
            for (int p = 0; p < 15; p++) {
                if (bits.charAt(p) == '1') {
                    g.fillRect(12 + d * 26 + p % 3 * 5, 8 + p / 3 * 5, 5, 5);
                }
            }
            g.drawLine(noise.nextInt(w), 0, noise.nextInt(w), h);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private Object apk(Req r) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(str(db.getAsJsonObject("appVersion"), "versionNumber").getBytes(UTF_8));
            zip.putNextEntry(new ZipEntry("assets/payload.bin"));
            byte[] payload = new byte[256 * 1024];
            new Random(7).nextBytes(payload);
            zip.write(payload);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Bin("application/vnd.android.package-archive", out.toByteArray());
    }

    private Object upload(Req r) {
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(r.raw, ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1")))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"file\"")) {
                String key = "up" + (uploads.size() + 1);
                uploads.put(key, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
                log("upload " + key + " (" + uploads.get(key).length + " bytes)");
                return obj("key", key, "url", "img:" + key);
            }
        }
        throw new Fail("未收到文件");
    }

    // ---- data helpers shared by the areas

    List<JsonObject> all(String table) {
        List<JsonObject> l = new ArrayList<>();
        db.getAsJsonArray(table).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    JsonObject find(String table, Predicate<JsonObject> p) {
        return all(table).stream().filter(p).findFirst().orElse(null);
    }

    JsonObject goods(JsonObject order) {
        return find("goods", g -> num(g, "id") == num(order, "goodsId"));
    }

    /** The merchant of a user, or of an order (through its goods). */
    JsonObject merchant(JsonObject userOrOrder) {
        double id = num(userOrOrder.has("goodsId") ? goods(userOrOrder) : userOrOrder, "merId");
        return find("merchants", m -> num(m, "id") == id);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String opt(JsonObject o, String key) {
        return str(o, key).isEmpty() ? null : str(o, key);
    }

    static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** Adds the key/value pairs (values Gson can write; nulls left out) to the object. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.add((String) kv[i], GSON.toJsonTree(kv[i + 1] instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e9 ? (Object) d.longValue() : kv[i + 1]));
            }
        }
        return o;
    }

    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonElement map(JsonElement e, UnaryOperator<String> f) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), map(x.getValue(), f)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(map(x, f)));
            return a;
        }
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? new JsonPrimitive(f.apply(e.getAsString())) : e;
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    /** Text filter: empty matches all, else the value contains it. */
    static boolean like(String value, String filter) {
        return filter == null || filter.isBlank() || value.contains(filter.trim());
    }

    /** Code filter: empty matches all, else equal. */
    static boolean is(String value, String filter) {
        return filter == null || filter.isBlank() || value.equals(filter.trim());
    }

    /** Date filter on the yyyy-MM-dd part, both ends inclusive and optional. */
    static boolean within(String date, String from, String to) {
        String d = date.length() > 10 ? date.substring(0, 10) : date;
        return (from == null || from.isBlank() || d.compareTo(from.trim()) >= 0) && (to == null || to.isBlank() || d.compareTo(to.trim()) <= 0);
    }

    static <T> List<T> where(List<T> l, Predicate<T> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    static <T> List<T> newestFirst(List<T> l, Function<T, String> time) {
        l.sort(Collections.reverseOrder(Comparator.comparing(time)));
        return l;
    }

    /** Page pageNo (from 1) of pageSize rows (20 when not given). */
    static <T> List<T> page(List<T> l, int pageNo, int pageSize) {
        int size = pageSize > 0 ? pageSize : 20, from = Math.min(l.size(), (Math.max(pageNo, 1) - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }
}
