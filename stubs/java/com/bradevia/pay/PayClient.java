// Stands in for the payment SDK: answers unpaid; only a test's own setPaidForTest(true) makes it answer paid.
package com.bradevia.pay;

import android.os.Handler;
import android.os.Looper;

public class PayClient {
    static boolean paid;

    public interface Callback {
        void onResult(boolean paid, String message);
    }

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public static void pay(String orderId, Callback cb) {
        boolean p = paid;
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(p, p ? "支付成功" : "支付未完成"));
    }
}
