/*
 * Each method casts the wrapped view to the widget type it needs, such as TextView, ImageView,
 * ViewGroup, WebView or ProgressBar, so calling one on the wrong kind of view throws
 * ClassCastException. The view is fixed at construction. Layout helpers change the existing
 * LayoutParams in place and set them back so the change takes effect. find and add work on child
 * views, with find wrapping its result through ViewBinder.
 */
package framework.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import framework.core.binder.ViewBinder;

import java.io.InputStream;
import java.net.URL;

/**
 * Wraps one view with short calls for text, visibility, clicks, images, layout and web content.
 */
public class BaseElement {
    public interface OnClickListener {
        void onClick(BaseElement element);
    }

    private final View view;

    public BaseElement(View view) {
        this.view = view;
    }

    public String text() {
        // Returns a String copy, so later edits to the view do not change the returned value.
        return ((TextView) view).getText().toString();
    }

    public void text(CharSequence text) {
        ((TextView) view).setText(text);
    }

    public void textColor(int color) {
        ((TextView) view).setTextColor(color);
    }

    public void textColorResId(int id) {
        // Resolves the colour through the view's own context before applying it.
        textColor(view.getContext().getColor(id));
    }

    public void textChanged(TextWatcher watcher) {
        ((TextView) view).addTextChangedListener(watcher);
    }

    public void visible(int visibility) {
        view.setVisibility(visibility);
    }

    public void click(OnClickListener listener) {
        // The listener receives this wrapper rather than the raw View, and it replaces any earlier
        // click listener.
        view.setOnClickListener(v -> listener.onClick(this));
    }

    public void click() {
        view.performClick();
    }

    public void image(int resId) {
        ((ImageView) view).setImageResource(resId);
    }

    /**
     * Fetches the picture off the main thread and shows it; an empty or unreachable address leaves
     * the view as it is.
     */
    public void loadImage(String url) {
        if (url == null || url.isEmpty()) return;
        // Tagging the view with the address lets the later step check that no newer load has
        // started for this view, e.g. a recycled list row.
        view.setTag(url);
        // Each call starts its own thread, which downloads and decodes the image.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Runs on the main thread and sets the image only if decoding gave a bitmap
                    // and the tag still equals this address.
                    if (bitmap != null && url.equals(view.getTag())) ((ImageView) view).setImageBitmap(bitmap);
                });
            } catch (Exception ignored) {
            }
        }).start();
    }

    public void loadImageFadeIn(String url, boolean fadeIn) {
        // Passes the address on to loadImage.
        loadImage(url);
    }

    public void paddingTop(int top) {
        // Keeps the left, right and bottom padding and replaces only the top.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    public void height(int height) {
        // getLayoutParams is null for a view that has none yet, so this must run after the view
        // has been given layout params.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public void weight(int weight) {
        // Only valid inside a LinearLayout; width 0 with a weight lets the parent share horizontal
        // space by weight.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.width = 0;
        lp.weight = weight;
        view.setLayoutParams(lp);
    }

    public void add(BaseElement child) {
        ((ViewGroup) view).addView(child.toView());
    }

    public void removeAllChild() {
        ((ViewGroup) view).removeAllViews();
    }

    public BaseElement find(int id) {
        // Searches this view and its descendants by id and wraps the match through ViewBinder.
        return ViewBinder.element(view.findViewById(id));
    }

    public View toView() {
        return view;
    }

    public <T extends View> T toView(Class<T> cls) {
        // A checked cast: a view of another class throws ClassCastException rather than returning
        // null.
        return cls.cast(view);
    }

    public RecyclerView toRecycleView() {
        return (RecyclerView) view;
    }

    public void webResponsive() {
        WebView web = (WebView) view;
        // Turns on JavaScript and wide-viewport overview mode, so pages are zoomed out to fit the
        // view width.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
    }

    public void webJSInterface(Object object, String name) {
        ((WebView) view).addJavascriptInterface(object, name);
    }

    /**
     * A null base URL gives the page no origin, so relative links in the HTML have nothing to
     * resolve against.
     */
    public void webLoadHtml(String html) {
        ((WebView) view).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * The animate overload of setProgress needs Android API 24 or later.
     */
    public void progress(int value, boolean animate) {
        ((ProgressBar) view).setProgress(value, animate);
    }

    public void progressMax(int max) {
        ((ProgressBar) view).setMax(max);
    }
}
