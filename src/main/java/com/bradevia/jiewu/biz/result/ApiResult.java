/*
 * Carries one API outcome: a status code, a message, a parsed data object and the raw JSON.
 * getData tries the parsed object first, then the first element of a list, then a Gson parse of
 * the raw JSON, and returns null when none fits.
 */
package com.bradevia.jiewu.biz.result;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class ApiResult {
    /**
     * Only OK counts as success; isFailed matches NET_ERROR alone, so REFUSED and TOKEN_INVALID
     * are neither success nor failure.
     */
    public static final int OK = 1, REFUSED = 0, TOKEN_INVALID = -1, NET_ERROR = -2;

    int code;
    String message;
    Object data;
    JsonElement raw;

    public ApiResult(int code, String message, Object data, JsonElement raw) {
        this.code = code;
        // A null message is stored as empty, so getMessage never returns null.
        this.message = message == null ? "" : message;
        this.data = data;
        this.raw = raw;
    }

    public static ApiResult ok(String message, Object data) {
        return new ApiResult(OK, message, data, null);
    }

    public boolean isSuccess() {
        return code == OK;
    }

    public boolean isFailed() {
        return code == NET_ERROR;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public <T> T getData(Class<T> cls) {
        if (cls.isInstance(data)) return cls.cast(data);
        // A list whose first element fits is unwrapped, e.g. a List of two UserModel asked for
        // UserModel returns the first.
        if (data instanceof List && !((List) data).isEmpty() && cls.isInstance(((List) data).get(0))) {
            return cls.cast(((List) data).get(0));
        }
        if (raw == null || raw.isJsonNull()) return null;
        try {
            return new Gson().fromJson(raw, cls);
        } catch (RuntimeException e) {
            // JSON that cannot be read as cls also gives null, the same as absent raw JSON.
            return null;
        }
    }
}
