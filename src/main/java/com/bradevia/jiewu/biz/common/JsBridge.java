/*
 * Object exposed to page scripts, which can show a toast or open a URL in an outside app. Script
 * calls arrive off the main thread, so both methods post their work to the main looper.
 */
package com.bradevia.jiewu.biz.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import framework.core.MaxManager;

public class JsBridge extends BaseManager {
    JsBridge(MaxManager max) {
        super(max);
    }

    public static JsBridge create(MaxManager max) {
        return new JsBridge(max);
    }

    @JavascriptInterface
    public void toast(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> max.toast(msg));
    }

    @JavascriptInterface
    public void openUrl(String url) {
        new Handler(Looper.getMainLooper()).post(() -> startView(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
    }
}
