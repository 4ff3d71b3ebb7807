// Stands in for the third-party (QQ / WeChat) sign-in SDK: no provider is present, so it always reports cancelled.
package com.bradevia.signin;

import android.os.Handler;
import android.os.Looper;

public class SignInClient {
    public static final int CANCELLED = 0, OK = 1;

    public interface Callback {
        void onResult(int code, String unionid, String name, String icon);
    }

    public static void authorize(String type, Callback cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(CANCELLED, null, null, null));
    }
}
