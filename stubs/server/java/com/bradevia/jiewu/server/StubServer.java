// Stands in for the app's backend: answers the UrlConfig endpoints from in-memory state seeded from seed.json.
package com.bradevia.jiewu.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {
    static final Gson GSON = new Gson();
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYf/gFAARPAkul2uzCAAAAAElFTkSuQmCC");
    static final String AUTH = "(order|collection|task)/.*|customer/(get_info|data|update_info|delete)|wallet/(change_vip|create_coin_order)|share/get_lesson_share_info";

    public final HttpServer http;
    public JsonObject db;
    public final Map<String, Integer> tokens = new HashMap<>();
    /** The address of each request, as asked. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    int seq = 5000;

    StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        reset();
        http.start();
    }

    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    private static StubServer shared;

    /**
     * One server for the whole JVM, started on a free port; the app reads its address from the
     * jiewu.baseUrl property.
     */
    public static synchronized StubServer shared() throws Exception {
        if (shared == null) {
            shared = start(0);
            System.setProperty("jiewu.baseUrl", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void reset() throws Exception {
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/data/seed.json"));
        db = JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject defs = db.getAsJsonObject("defaults");
        for (String k : defs.keySet()) {
            for (JsonElement e : arr(k)) {
                for (Map.Entry<String, JsonElement> d : defs.getAsJsonObject(k).entrySet()) {
                    if (!e.getAsJsonObject().has(d.getKey())) e.getAsJsonObject().add(d.getKey(), d.getValue().deepCopy());
                }
            }
        }
        tokens.clear();
        requests.clear();
        for (Map.Entry<String, JsonElement> t : db.getAsJsonObject("tokens").entrySet()) tokens.put(t.getKey(), t.getValue().getAsInt());
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8001);
        System.out.println("Stub server at " + s.baseUrl());
    }

    void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1), type = "application/json; charset=utf-8";
            Map<String, String> p = new HashMap<>();
            requests.add(ex.getRequestURI().toString());
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            byte[] body = path.startsWith("files/") ? new byte[256 * 1024] : PNG;
            if (path.startsWith("portal/page/") || path.startsWith("main/")) {
                String out;
                synchronized (this) {
                    out = path.startsWith("portal/") ? page(path.substring(12), p) : api(path.substring(5), p).toString();
                }
                if (path.startsWith("portal/")) type = "text/html; charset=utf-8";
                body = out.replace("{BASE}", baseUrl()).getBytes(StandardCharsets.UTF_8);
            } else {
                type = path.startsWith("img/") ? "image/png" : "application/octet-stream";
            }
            ex.getResponseHeaders().add("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    JsonObject find(String name, String key, String value) {
        for (JsonElement e : arr(name)) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject res(int code, String msg, JsonElement data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    static JsonObject ok(JsonElement data) {
        return res(1, "success", data);
    }

    static JsonObject fail(String msg) {
        return res(0, msg, null);
    }

    static int num(Map<String, String> p, String k, int def) {
        try {
            return Integer.parseInt(p.get(k));
        } catch (Exception e) {
            return def;
        }
    }

    static JsonArray page(JsonArray a, Map<String, String> p) {
        int size = num(p, "pageSize", 10), from = (Math.max(1, num(p, "page", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(a.size(), from + size); i++) out.add(a.get(i));
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    JsonArray mine(String name, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(name)) if (s(e.getAsJsonObject(), "userId").equals(s(u, "id"))) out.add(e);
        return out;
    }

    JsonObject pub(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        return c;
    }

    static boolean named(JsonObject x, String n, String pw) {
        return !n.isEmpty() && (n.equals(s(x, "username")) || n.equals(s(x, "mobile")) || n.equals(s(x, "email"))) && pw.equals(s(x, "password"));
    }

    JsonObject auth(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.get("id").getAsInt());
        return ok(obj("token", token, "user", pub(u)));
    }

    JsonObject collection(JsonObject u, String postId) {
        for (JsonElement e : mine("collections", u)) if (s(e.getAsJsonObject(), "postId").equals(postId)) return e.getAsJsonObject();
        return null;
    }

    int clicks(JsonObject u, String postId) {
        JsonObject c = db.getAsJsonObject("shareClicks");
        String k = (u == null ? "" : s(u, "id")) + ":" + postId;
        return c.has(k) ? c.get(k).getAsInt() : 0;
    }

    String page(String name, Map<String, String> p) {
        JsonObject c = db.getAsJsonObject("config"), a = find("articles", "id", p.getOrDefault("id", ""));
        String body = name.equals("user_agreement") ? s(c, "userAgreement") : name.equals("privacy") ? s(c, "privacyPolicy")
                : name.equals("rule") ? s(c, "rule") : a != null ? "<h3>" + s(a, "title") + "</h3>" + s(a, "content") : name;
        return "<html><head><meta charset='utf-8'></head><body>" + body + "</body></html>";
    }

    JsonObject api(String path, Map<String, String> p) {
        Integer uid = tokens.get(p.getOrDefault("token", ""));
        JsonObject u = uid == null ? null : find("users", "id", "" + uid);
        if (u == null && path.matches(AUTH)) return res(-1, "登录已过期，请重新登录", null);
        String name = p.getOrDefault("username", ""), pw = p.getOrDefault("password", "");
        String id = p.getOrDefault("id", p.getOrDefault("post_id", ""));
        JsonObject art = find("articles", "id", id);
        switch (path) {
            case "app/get_config":
                return ok(db.get("config"));
            case "app/get_version":
                return ok(db.get("version"));
            case "customer/sign_in":
                for (JsonElement e : arr("users")) if (named(e.getAsJsonObject(), name, pw)) return auth(e.getAsJsonObject());
                return fail("用户名或密码错误");
            case "customer/sign_up":
            case "customer/third_login": {
                boolean third = path.endsWith("third_login");
                if (third) {
                    if (p.getOrDefault("unionid", "").isEmpty()) return fail("授权信息无效");
                    name = p.get("type") + "_" + p.get("unionid");
                    JsonObject x = find("users", "username", name);
                    if (x != null) return auth(x);
                } else if (name.trim().isEmpty() || pw.length() < 6) {
                    return fail("请输入用户名和至少6位的密码");
                } else if (find("users", "username", name) != null) {
                    return fail("该用户名已被注册");
                }
                JsonObject x = obj("id", ++seq, "username", name, "password", third ? UUID.randomUUID().toString() : pw,
                        "nickName", third ? p.get("name") : name, "avatar", third ? p.get("icon") : "{BASE}img/avatar.png",
                        "coin", 0, "installtime", p.get("installtime"));
                arr("users").add(x);
                return auth(x);
            }
            case "customer/get_info":
                return ok(pub(u));
            case "customer/data":
                return ok(obj("collectCount", mine("collections", u).size(), "postCount", u.has("postCount") ? u.get("postCount") : 0,
                        "orderCount", mine("orders", u).size()));
            case "customer/update_info":
                if (p.containsKey("nickname") && p.get("nickname").trim().isEmpty()) return fail("昵称不能为空");
                if (p.containsKey("password")) {
                    if (!pw.equals(p.get("repassword"))) return fail("两次输入的密码不一致");
                    if (pw.length() < 6) return fail("密码至少6位");
                    u.addProperty("password", pw);
                }
                for (String k : new String[]{"avatar", "nickname", "mobile", "email"}) {
                    if (p.containsKey(k)) u.addProperty(k.equals("nickname") ? "nickName" : k, p.get(k));
                }
                return res(1, "保存成功", pub(u));
            case "customer/delete":
                if (!named(u, name, pw)) return fail("账号或密码错误");
                arr("users").remove(u);
                tokens.values().removeIf(v -> v.equals(uid));
                return res(1, "账号已注销", null);
            case "article/get_list":
            case "article/app_home_recommend": {
                JsonArray list = new JsonArray();
                for (JsonElement e : arr("articles")) if (("," + p.get("cates") + ",").contains("," + s(e.getAsJsonObject(), "cate") + ",")) list.add(e);
                if (path.endsWith("get_list")) return ok(page(list, p));
                p.put("pageSize", p.getOrDefault("limit", "4"));
                p.remove("page");
                return ok(page(list, p));
            }
            case "article/detail":
            case "lesson/detail": {
                if (art == null) return fail(path.startsWith("lesson") ? "课程不存在" : "文章不存在");
                JsonObject d = art.deepCopy();
                d.addProperty("collected", u != null && collection(u, id) != null);
                d.addProperty("unlocked", !s(art, "shareFree").equals("true") || u != null && s(u, "vip").equals("true")
                        || clicks(u, id) >= art.get("shareNeed").getAsInt());
                return ok(d);
            }
            case "article/add_hit":
                if (art == null) return fail("文章不存在");
                art.addProperty("hits", art.get("hits").getAsInt() + 1);
                return ok(art.get("hits"));
            case "slide/items":
                return db.getAsJsonObject("slides").has(id) ? ok(db.getAsJsonObject("slides").get(id)) : fail("轮播不存在");
            case "wallet/coin_change":
                return ok(arr("coinChange"));
            case "wallet/coin_recharge_type":
                return ok(arr("coinRecharge"));
            case "wallet/change_vip": {
                JsonObject o = find("coinChange", "id", id);
                if (o == null) return fail("兑换选项不存在");
                int coin = u.get("coin").getAsInt(), cost = o.get("coin").getAsInt(), days = o.get("days").getAsInt();
                if (coin < cost) return fail("学习币不足，请先充值");
                u.addProperty("coin", coin - cost);
                u.addProperty("vip", true);
                if (days == 0) u.addProperty("foreverVip", true);
                if (!s(u, "foreverVip").equals("true")) u.addProperty("vipTime", LocalDate.now().plusDays(days).toString());
                else u.addProperty("vipTime", "永久");
                return res(1, "兑换成功", pub(u));
            }
            case "wallet/create_coin_order": {
                JsonObject o = find("coinRecharge", "id", id);
                if (o == null) return fail("充值选项不存在");
                JsonObject d = obj("orderId", "O" + (++seq), "userId", u.get("id"), "title", o.get("title"), "price", o.get("price"),
                        "coin", o.get("coin"), "status", 0, "time", now());
                JsonArray orders = new JsonArray();
                orders.add(d);
                orders.addAll(arr("orders"));
                db.add("orders", orders);
                return ok(d);
            }
            case "wallet/get_order": {
                JsonObject o = find("orders", "orderId", p.getOrDefault("orderid", ""));
                return o == null ? fail("订单不存在") : ok(o);
            }
            case "order/getlist":
                return ok(page(mine("orders", u), p));
            case "order/cancel": {
                JsonObject o = find("orders", "orderId", p.getOrDefault("orderid", ""));
                if (o == null || !s(o, "userId").equals(s(u, "id")) || o.get("status").getAsInt() != 0) return fail("订单无法取消");
                o.addProperty("status", -1);
                return res(1, "订单已取消", o);
            }
            case "collection/get": {
                JsonArray list = new JsonArray();
                for (JsonElement e : page(mine("collections", u), p)) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.add("post", find("articles", "id", s(c, "postId")));
                    list.add(c);
                }
                return ok(list);
            }
            case "collection/exist":
                return ok(obj("exist", collection(u, id) != null));
            case "collection/add": {
                if (art == null) return fail("文章不存在");
                if (collection(u, id) != null) return fail("已经收藏过了");
                arr("collections").add(obj("id", ++seq, "userId", u.get("id"), "postId", id, "time", now()));
                return res(1, "收藏成功", null);
            }
            case "collection/remove": {
                JsonObject c = collection(u, id);
                if (c == null) return fail("没有收藏过");
                arr("collections").remove(c);
                return res(1, "已取消收藏", null);
            }
            case "task/all": {
                JsonArray list = new JsonArray();
                for (JsonElement e : arr("tasks")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("done", t.remove("doneBy").getAsJsonArray().contains(u.get("id")));
                    list.add(t);
                }
                return ok(list);
            }
            case "share/get_share_info":
                return ok(obj("title", "一起学习", "content", "一起来学习吧！", "url", "{BASE}portal/page/share_app?isapp=1&uid=" + p.get("uid")));
            case "share/get_lesson_share_info": {
                if (art == null || !s(art, "kind").equals("lesson")) return fail("课程不存在");
                return ok(obj("postId", id, "title", art.get("title"), "image", art.get("image"), "clickCount", clicks(u, id),
                        "content", "我正在学习《" + s(art, "title") + "》，帮我点一下就能免费解锁！", "needCount", art.get("shareNeed"),
                        "url", "{BASE}portal/page/les_detail?isapp=1&id=" + id + "&uid=" + s(u, "id"),
                        "unlocked", clicks(u, id) >= art.get("shareNeed").getAsInt()));
            }
            case "setting/feedback": {
                if (p.getOrDefault("content", "").trim().isEmpty()) return fail("请填写反馈内容");
                arr("feedback").add(obj("userId", uid, "content", p.get("content"), "time", now()));
                return res(1, "提交成功", null);
            }
            default:
                return fail("未知接口：" + path);
        }
    }
}
