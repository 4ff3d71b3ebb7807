/*
 * Base for the app's managers. It owns the preferences file, the JSON mapper and a thread pool,
 * and call runs fetch on a pool thread, then posts the result to the main thread. Subclasses build
 * URLs with url(), bodies with form() and cache values with read and write. A TOKEN_INVALID result
 * clears the stored token and user before any listener sees it.
 */
package com.bradevia.jiewu.biz.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import framework.core.MaxManager;

public class BaseManager {
    public static final String APP = "1101", CHANNEL = "official";
    protected static final Gson GSON = new Gson();
    /**
     * Cached pool: each request runs on an idle thread if one exists, or on a new thread if not.
     */
    static final ExecutorService POOL = Executors.newCachedThreadPool();

    protected final MaxManager max;
    protected final Context ctx;

    protected BaseManager(MaxManager max) {
        this.max = max;
        this.ctx = max.getContext();
    }

    public static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences("jiewu", Context.MODE_PRIVATE);
    }

    protected SharedPreferences prefs() {
        return prefs(ctx);
    }

    protected String token() {
        return prefs().getString("token", "");
    }

    protected <T> T read(String key, Class<T> cls) {
        String json = prefs().getString(key, null);
        // A missing key gives null, and callers such as getConfig treat that as nothing cached.
        return json == null ? null : GSON.fromJson(json, cls);
    }

    protected void write(String key, Object value) {
        // A null value stores null, which removes the key, so a later read returns null.
        prefs().edit().putString(key, value == null ? null : GSON.toJson(value)).apply();
    }

    protected static Type listOf(Class<?> cls) {
        return TypeToken.getParameterized(List.class, cls).getType();
    }

    protected static Map<String, String> form(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        // Takes key/value pairs in order and drops an odd trailing key; for example,
        // form("a","1","b") gives {a=1}.
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    protected static String enc(Object v) {
        try {
            return v == null ? "" : URLEncoder.encode(String.valueOf(v), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    protected String url(String pattern, Object... args) {
        // The token is filled in first, then {0}, {1} and so on. Values are URL-encoded, so braces
        // inside a value become %7B and %7D and cannot match a later placeholder; for example,
        // "v={0}&c={1}" with 2.0 and official gives v=2.0&c=official.
        String s = pattern.replace("{TOKEN}", enc(token()));
        for (int i = 0; i < args.length; i++) s = s.replace("{" + i + "}", enc(args[i]));
        return s;
    }

    protected static void deliver(ResultListener l, ApiResult r) {
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onResult(r));
    }

    protected void startView(Intent intent) {
        // Needed because the context may not be an activity. A missing handler app is caught and
        // shown as a toast.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (RuntimeException e) {
            max.toast("没有可以打开的应用");
        }
    }

    protected void call(String url, Map<String, String> form, Type type, ResultListener l) {
        call(url, form, type, l, null);
    }

    protected void call(String url, Map<String, String> form, Type type, ResultListener l, ResultListener onSuccess) {
        POOL.execute(() -> {
            ApiResult r = fetch(url, form, type);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (r.getCode() == ApiResult.TOKEN_INVALID) prefs().edit().remove("token").remove("user").apply();
                // onSuccess runs before the listener, so a value it caches is already readable
                // when the listener fires.
                if (r.isSuccess() && onSuccess != null) onSuccess.onResult(r);
                if (l != null) l.onResult(r);
            });
        });
    }

    static ApiResult fetch(String url, Map<String, String> form, Type type) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            // A form turns the request into a POST; without one it stays a GET. Pairs with a null
            // value are left out of the body.
            if (form != null) {
                StringBuilder b = new StringBuilder();
                for (Map.Entry<String, String> e : form.entrySet()) {
                    if (e.getValue() == null) continue;
                    b.append(b.length() > 0 ? "&" : "").append(enc(e.getKey())).append('=').append(enc(e.getValue()));
                }
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(b.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // A non-200 status ends in the catch, like any I/O or JSON error, and returns
            // NET_ERROR.
            if (c.getResponseCode() != 200) throw new IllegalStateException();
            JsonObject o = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            int code = o.get("code").getAsInt();
            String msg = o.has("msg") && !o.get("msg").isJsonNull() ? o.get("msg").getAsString() : "";
            JsonElement d = o.get("data");
            // Data is decoded only when the server code is 1 and a type was given; the raw element
            // is kept either way.
            Object data = code == 1 && type != null && d != null && !d.isJsonNull() ? GSON.fromJson(d, type) : null;
            return new ApiResult(code, msg, data, d);
        } catch (Exception e) {
            return new ApiResult(ApiResult.NET_ERROR, "网络连接失败，请检查网络后重试", null, null);
        }
    }
}
