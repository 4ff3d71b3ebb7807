/*
 * Runs a callback once on the main thread after the given delay in milliseconds.
 */
package framework.core.util;

import android.os.Handler;
import android.os.Looper;

public class TimerUtil {
    public interface OnFinishListener {
        void onFinish();
    }

    public void delay(long millis, OnFinishListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(listener::onFinish, millis);
    }
}
