/*
 * Image banner that loads slides from the server, opens the slide that is tapped and turns to the
 * next slide on a timer. Each timer chain carries the value of turns it started with. Starting a
 * new chain or detaching the view raises turns, so older chains stop at their next tick.
 */
package com.bradevia.jiewu.app.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.biz.manager.SliderManager;
import com.bradevia.jiewu.data.model.SliderModel;

import java.util.List;

import max.main.android.widget.BaseWidget;

public class HomeBannerView extends BaseWidget {

    static final long INTERVAL = 4000;

    Element iv_banner;
    List<SliderModel> sliders;
    /**
     * For example, attaching starts chain 1 and a later load starts chain 2, after which chain 1
     * returns at its next tick.
     */
    int current, turns;

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_banner;
    }

    public void load() {
        SliderManager.instance(max).loadSlider("home_banner", r -> {
            if (r.isSuccess()) {
                List<SliderModel> list = r.getData(List.class);
                // An empty or missing list keeps any slides that are already shown.
                if (list == null || list.isEmpty()) return;
                sliders = list;
                show(0);
                iv_banner.click(v -> SliderManager.instance(max).openSlider(sliders.get(current)));
                turn(++turns);
            }
        });
    }

    void show(int i) {
        current = i;
        iv_banner.loadImage(sliders.get(i).getImage());
    }

    /** Shows the next slide every INTERVAL while this is the latest turning and the view is in its window. */
    void turn(int t) {
        if (sliders == null || sliders.size() < 2 || !isAttachedToWindow()) return;
        max.util().timer().delay(INTERVAL, () -> {
            if (t != turns) return;
            // With three slides, index 2 wraps to 0.
            show((current + 1) % sliders.size());
            turn(t);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        turn(++turns);
    }

    @Override
    protected void onDetachedFromWindow() {
        turns++;
        super.onDetachedFromWindow();
    }
}
