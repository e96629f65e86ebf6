// Stand-in for the app's backend (not the real one): a small HTTP server answering POST /Api the way the
// app's calls expect (form field "param" = signed JSON, action in Base64 "method"), keeping users, shops
// and SMS codes in memory (optionally seeded from a JSON data file). It also stores (PUT) and serves (GET)
// files under /cos/ for the Tencent COS stand-in.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    // Same secret the app's Parms appends before hashing.
    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    private static final String PHONE_RE = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
    private static final String[] USER_KEYS = {"id", "name", "mobile", "create_time", "is_see_phone", "region", "user_type"};
    private static final int PAGE_SIZE = 10;
    private static final Map<String, String> ERRORS = new HashMap<>();
    static {
        ERRORS.put("1001", "参数错误");
        ERRORS.put("1002", "认证失败");
        ERRORS.put("1003", "验证码错误");
        ERRORS.put("1006", "手机格式不正确");
        ERRORS.put("1007", "注册失败");
        ERRORS.put("1008", "此手机已绑定微信");
        ERRORS.put("1012", "用户不存在");
        ERRORS.put("1013", "请输入绑定的手机号");
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonArray users = new JsonArray();
    private JsonArray shops = new JsonArray();
    private JsonArray orders = new JsonArray();
    private JsonArray commissions = new JsonArray();
    private int nextId = 1;
    private HttpServer server;
    private ExecutorService executor;

    public static BackendServer start(int port, String dataFile) throws IOException {
        BackendServer b = new BackendServer();
        if (dataFile != null) {
            b.load(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        }
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b.new Handler());
        b.executor = Executors.newFixedThreadPool(4);
        b.server.setExecutor(b.executor);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer b = start(port, args.length > 1 ? args[1] : null);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + b.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    private void load(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        if (o.has("users")) users = o.getAsJsonArray("users");
        if (o.has("shops")) shops = o.getAsJsonArray("shops");
        if (o.has("orders")) orders = o.getAsJsonArray("orders");
        if (o.has("commissions")) commissions = o.getAsJsonArray("commissions");
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("id")) nextId = Math.max(nextId, user.get("id").getAsInt() + 1);
        }
    }

    private class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                String path = ex.getRequestURI().getPath();
                String verb = ex.getRequestMethod();
                byte[] body = readAll(ex.getRequestBody());
                if (path.equals("/Api") && verb.equals("POST")) {
                    String param = formField(new String(body, StandardCharsets.UTF_8), "param");
                    send(ex, 200, "application/json; charset=utf-8", api(param).getBytes(StandardCharsets.UTF_8));
                } else if (path.startsWith("/cos/") && verb.equals("PUT")) {
                    synchronized (BackendServer.this) {
                        files.put(path, body);
                    }
                    send(ex, 200, "text/plain", new byte[0]);
                } else if (path.startsWith("/cos/") && verb.equals("GET")) {
                    byte[] data;
                    synchronized (BackendServer.this) {
                        data = files.get(path);
                    }
                    String lower = path.toLowerCase();
                    String type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
                    if (data == null) {
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(ex, 200, type, data);
                    }
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                ex.close();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(data);
            os.close();
        }
    }

    private static String formField(String body, String name) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Parses and checks the request, then runs the action; answers the reply JSON.
    private synchronized String api(String param) {
        Map<String, String> p = new TreeMap<>(Collections.<String>reverseOrder());
        String action;
        try {
            JsonObject o = JsonParser.parseString(param).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
            action = new String(Base64.getMimeDecoder().decode(p.get("method")), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return error("1001");
        }
        String sign = p.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(e.getKey()).append("=").append(e.getValue()).append("&");
        }
        if (sign == null || !sign.equals(md5(sb.append(SIGN_SECRET).toString()))) {
            return error("1002");
        }
        switch (action) {
            case "getCode": return getCode(p);
            case "addSalesman": return addSalesman(p);
            case "addShop": return addShop(p);
            case "login": return login(p);
            case "getShopList": return getShopList(p);
            case "wxLogin": return wxLogin(p);
            case "bindLogin": return bindLogin(p);
            case "setTradingPwd": return setTradingPwd(p);
            case "getOrderList": return page(p, orders);
            case "getCommissionList": return page(p, commissions);
            default: return error("1001");
        }
    }

    private String getCode(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches(PHONE_RE)) {
            return error("1006");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private String addSalesman(Map<String, String> p) {
        if (missing(p, "name", "mobile", "vcode", "region")) return error("1001");
        if (!codeOk(p)) return error("1003");
        if (userByMobile(p.get("mobile")) != null) return error("1007");
        addUser(p.get("name"), p.get("mobile"), p.get("region"), 1);
        return ok("注册成功", null);
    }

    private String addShop(Map<String, String> p) {
        if (missing(p, "shop_name", "name", "mobile", "vcode", "address", "shop_img", "lat", "lng")) return error("1001");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(p.get("lat"));
            lng = Double.parseDouble(p.get("lng"));
        } catch (NumberFormatException e) {
            return error("1001");
        }
        if (!codeOk(p)) return error("1003");
        if (userByMobile(p.get("mobile")) != null) return error("1007");
        addUser(p.get("name"), p.get("mobile"), p.get("address"), 2);
        JsonObject shop = new JsonObject();
        shop.addProperty("type", 1);
        for (String k : new String[]{"shop_name", "name", "mobile", "address", "shop_img"}) {
            shop.addProperty(k, p.get(k));
        }
        shop.addProperty("lat", lat);
        shop.addProperty("lng", lng);
        shops.add(shop);
        return ok("注册成功", null);
    }

    private String login(Map<String, String> p) {
        if (!codeOk(p)) return error("1003");
        JsonObject user = userByMobile(p.get("mobile"));
        if (user == null) return error("1012");
        return ok("登录成功", view(user));
    }

    private String getShopList(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement s : shops) {
            JsonElement type = s.getAsJsonObject().get("type");
            if (type != null && type.getAsString().equals(p.get("type"))) {
                list.add(s);
            }
        }
        return ok("成功", list);
    }

    private String wxLogin(Map<String, String> p) {
        String openid = p.get("openid");
        for (JsonElement u : users) {
            JsonElement bound = u.getAsJsonObject().get("openid");
            if (openid != null && !openid.isEmpty() && bound != null && openid.equals(bound.getAsString())) {
                return ok("登录成功", view(u.getAsJsonObject()));
            }
        }
        return error("1013");
    }

    private String bindLogin(Map<String, String> p) {
        if (missing(p, "openid")) return error("1001");
        if (!codeOk(p)) return error("1003");
        JsonObject user = userByMobile(p.get("mobile"));
        if (user == null) return error("1012");
        JsonElement bound = user.get("openid");
        if (bound != null && !bound.getAsString().isEmpty() && !bound.getAsString().equals(p.get("openid"))) {
            return error("1008");
        }
        user.addProperty("openid", p.get("openid"));
        return ok("绑定成功", view(user));
    }

    private String setTradingPwd(Map<String, String> p) {
        if (missing(p, "pwd")) return error("1001");
        if (!codeOk(p)) return error("1003");
        JsonObject user = userByMobile(p.get("mobile"));
        if (user == null) return error("1012");
        user.addProperty("pwd", p.get("pwd"));
        return ok("设置成功", view(user));
    }

    private String page(Map<String, String> p, JsonArray all) {
        int page;
        try {
            page = Integer.parseInt(p.get("page"));
        } catch (NumberFormatException e) {
            return error("1001");
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(page, 0) * PAGE_SIZE; page >= 0 && i < all.size() && i < (page + 1) * PAGE_SIZE; i++) {
            list.add(all.get(i));
        }
        return ok("成功", list);
    }

    private static boolean missing(Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (p.get(k) == null || p.get(k).isEmpty()) return true;
        }
        return false;
    }

    private boolean codeOk(Map<String, String> p) {
        String code = codes.get(p.get("mobile"));
        return code != null && code.equals(p.get("vcode"));
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonElement u : users) {
            JsonElement m = u.getAsJsonObject().get("mobile");
            if (m != null && m.getAsString().equals(mobile)) return u.getAsJsonObject();
        }
        return null;
    }

    private void addUser(String name, String mobile, String region, int type) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("name", name);
        user.addProperty("mobile", mobile);
        user.addProperty("create_time", (int) (System.currentTimeMillis() / 1000));
        user.addProperty("is_see_phone", 0);
        user.addProperty("region", region);
        user.addProperty("user_type", type);
        users.add(user);
    }

    // The user as sent to the app: without openid or password.
    private static JsonObject view(JsonObject user) {
        JsonObject v = new JsonObject();
        for (String k : USER_KEYS) {
            if (user.has(k)) v.add(k, user.get(k));
        }
        return v;
    }

    private String ok(String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", "1");
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return gson.toJson(r);
    }

    private String error(String code) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", ERRORS.get(code));
        return gson.toJson(r);
    }
}
