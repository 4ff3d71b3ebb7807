/*
 * Each instance wraps one Context and answers every request from it: resources, package info,
 * assets, clipboard, toasts, dialogs and the loading HUD. The HUD is created on the first
 * openLoading and reused, so open and close calls act on the same dialog. Starting activities and
 * swapping fragments first walk the context's wrapper chain to the Activity beneath it. ViewBinder
 * and created adapters receive this instance, so they share its context.
 */
package framework.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bradevia.jiewu.app.base.activity.ActivityLauncher;
import com.kaopiz.kprogresshud.KProgressHUD;

import framework.core.binder.ViewBinder;
import framework.core.support.RefreshManager;
import framework.core.ui.recycler.BaseAdapter;
import framework.core.ui.widget.dialog.MaxDialog;
import framework.core.util.Util;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The helper every screen, dialog, widget and adapter works through: context, views, dialogs and
 * small utilities.
 */
public class MaxManager {
    private final Context context;
    private KProgressHUD hud;

    public MaxManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public <T> T getActivity(Class<T> cls) {
        Context c = context;
        // Unwraps ContextWrapper layers until an Activity is found or the context is no longer a
        // wrapper; e.g. a themed wrapper around an Activity resolves to that Activity.
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // If the walk ends on a context that is not cls, the cast throws ClassCastException; a
        // null context is returned as null.
        return cls.cast(c);
    }

    public void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void openLoading() {
        // Created once and reused, so repeated openLoading calls show the same dialog instead of
        // stacking new ones.
        if (hud == null) {
            hud = KProgressHUD.create(context);
        }
        hud.show();
    }

    public void closeLoading() {
        // Does nothing if loading was never opened; the dialog is kept for the next openLoading.
        if (hud != null) {
            hud.dismiss();
        }
    }

    public void confirm(String msg, MaxDialog.OnClickListener ok, MaxDialog.OnClickListener cancel) {
        MaxDialog.show(context, msg, ok, cancel);
    }

    public void alert(String msg) {
        alert(msg, null);
    }

    public void alert(String msg, MaxDialog.OnClickListener ok) {
        MaxDialog.show(context, msg, ok, null);
    }

    public String stringResId(int id) {
        return context.getString(id);
    }

    public int dimenResId(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public int statusHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks the status bar height up by resource name; getIdentifier returns 0 when the name
        // is not defined, which is reported as height 0.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure, such as the package not being found, gives an empty string
            // instead of an exception.
            return "";
        }
    }

    public String packageName() {
        return context.getPackageName();
    }

    public String dirCache() {
        return context.getCacheDir().getAbsolutePath();
    }

    public String assetsFile(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            // Reads the whole asset into memory and decodes it as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A missing or unreadable asset gives an empty string, which cannot be told apart from
            // an empty file.
            return "";
        }
    }

    public void clipboardText(String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void binder(Object target) {
        // Uses the target itself where the two-argument form takes a separate view.
        ViewBinder.bind(this, target, target);
    }

    public void binder(View view, Object target) {
        ViewBinder.bind(this, view, target);
    }

    public <A extends BaseAdapter> RefreshManager<A> createRefreshManager(Class<A> adapterClass, BaseElement list, int pageSize, RefreshManager.OnRefreshListener listener, View footerView) {
        try {
            // The adapter class needs a public constructor that takes exactly one MaxManager, and
            // it is called with this instance.
            A adapter = adapterClass.getConstructor(MaxManager.class).newInstance(this);
            return new RefreshManager<>(adapter, list, pageSize, listener, footerView);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, e.g. a missing constructor, are rethrown unchecked with the
            // cause attached.
            throw new RuntimeException(e);
        }
    }

    public BaseElement layoutInflateResId(int layoutId) {
        // Inflated with a null parent, so the root's layout attributes are not turned into layout
        // params until it is added to a container.
        return element(LayoutInflater.from(context).inflate(layoutId, null));
    }

    public BaseElement element(View view) {
        return ViewBinder.element(view);
    }

    public TypedArray obtainStyledAttr(AttributeSet attrs, int[] styleable) {
        // When there are no attributes, as for a view built in code, this returns null instead of
        // a TypedArray, so callers must check for null.
        return attrs == null ? null : context.obtainStyledAttributes(attrs, styleable);
    }

    public void startActivity(Class<?> cls, int animateType) {
        // The animation type is set before the launch, and ActivityLauncher.animate runs on the
        // same activity right after startActivity.
        ActivityLauncher.setAnimateType(animateType);
        Activity activity = getActivity(Activity.class);
        activity.startActivity(new Intent(activity, cls));
        ActivityLauncher.animate(activity);
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        // Needs a context backed by a FragmentActivity; otherwise getActivity throws
        // ClassCastException.
        getActivity(FragmentActivity.class).getSupportFragmentManager().replace(containerId, fragment);
    }

    public Util util() {
        return Util.INSTANCE;
    }
}
