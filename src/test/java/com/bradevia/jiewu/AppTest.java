/*
 * Shared set-up for the Robolectric screen tests. Before each test `resetServer` fetches the
 * shared stub server and resets it. `start` builds an activity and lets the paused main looper
 * run. Every wait goes through `waitFor`, which advances that looper in small steps until a
 * condition holds. The view helpers walk a window's views depth-first and skip any subtree that is
 * not `VISIBLE`, so `tap`, `find` and `texts` only reach what a user could see.
 */
package com.bradevia.jiewu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.bradevia.jiewu.server.StubServer;

import framework.core.MaxManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend replacement reset to its seed before each test, and short
 * ways to start screens, wait for answers, find and tap texts.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    /**
     * Static so that static helpers in subclasses can read and edit `server.db`; it is reassigned
     * before every test by `resetServer`.
     */
    protected static StubServer server;

    @Before
    public void resetServer() throws Exception {
        server = StubServer.shared();
        // Runs before each test, so edits one test makes to `server.db`, such as removing articles
        // or changing config, do not carry into the next.
        server.reset();
    }

    /**
     * Polls up to 1000 rounds. Each round runs main-looper tasks due within 10 ms of looper time,
     * checks the condition, then sleeps 5 ms of real time so work on other threads can progress. A
     * wait therefore covers at most 10 s of looper time and about 5 s of sleeping before it fails
     * with "timed out".
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected static void settle() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The condition is true at once, so this adds exactly one 10 ms idle after the 300 ms one.
        waitFor(() -> true);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // `setup()` takes the activity through create, start, post-create, resume and visible
        // before `settle` lets posted work run.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen that the app asked for last, which must be of the given class. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    protected static void login(String username) {
        UserAuthManager auth = UserAuthManager.instance(new MaxManager(RuntimeEnvironment.getApplication()));
        // A one-element array lets the callback lambda set the flag. The same password is sent for
        // every user name.
        boolean[] done = {false};
        auth.login(username, "123456", r -> done[0] = true);
        waitFor(() -> done[0]);
        assertTrue(auth.isLoggedIn());
    }

    /** The texts of the visible text views under root, joined by "|". */
    protected static String texts(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // An `INVISIBLE` or `GONE` view hides its whole subtree. Each non-empty text is followed
        // by '|', so labels A and B give "A|B|", and callers can match a whole label with "|A|".
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matches the full text exactly; the first match in depth-first child order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the visible text, or the nearest view around it that takes clicks. */
    protected static void tap(View root, String text) {
        TextView view = find(root, text);
        if (view == null) fail("no visible text " + text + " in " + texts(root));
        // Climbs from the matched text view through its parents to the first one with a click
        // listener, so a label inside a clickable row taps the row.
        for (View v = view; ; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                settle();
                return;
            }
        }
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * `which` is one of the `DialogInterface` `BUTTON_` constants, such as `BUTTON_POSITIVE`; the
     * click is followed by `settle` like a tap.
     */
    protected static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        settle();
    }
}
