/*
 * Runs the app from LaunchActivity, accepts the privacy dialog and visits three tabs of
 * MainActivity, passing each screen to show() and finally checking that the me tab offers login.
 * GraphicsMode NATIVE makes Robolectric draw real pixels, so the saved PNGs are not blank.
 */
package com.bradevia.jiewu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bradevia.jiewu.app.activity.main.LaunchActivity;
import com.bradevia.jiewu.app.activity.main.MainActivity;
import com.bradevia.jiewu.app.dialog.main.AgreeUserPrivacyDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: the app from its launcher against the backend replacement, printing each
 * screen it reaches and saving a picture of it in target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void startsFromTheLauncherAndReachesTheMainScreen() throws Exception {
        Activity launch = start(LaunchActivity.class);
        show("splash", launch.getWindow().getDecorView());
        // Waits for the privacy dialog, since MainActivity is only reached through its agree
        // button.
        waitFor(() -> dialog() instanceof AgreeUserPrivacyDialog);
        show("privacy", dialog().getWindow().getDecorView());
        tap(dialog(), "同意");
        MainActivity main = follow(MainActivity.class);
        show("main-home", main.getWindow().getDecorView());
        tap(main, "资源");
        show("main-resources", main.getWindow().getDecorView());
        tap(main, "我的");
        show("main-me", main.getWindow().getDecorView());
        assertTrue(texts(main.getWindow().getDecorView()).contains("点击登录/注册"));
    }

    static void show(String name, View view) throws Exception {
        System.out.println("== " + name + ": " + texts(view));
        // A view never laid out has width 0, so it is measured at exactly 720 wide and at most
        // 1280 tall, then laid out at that size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Height is at least 1 because createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
