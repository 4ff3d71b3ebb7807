/*
 * Loads slider item lists by slot id and sends a tapped item to the screen that matches its kind.
 * loadEntryList is loadSlider with a fixed slot id. openSlider reads kind and target from a
 * SliderModel to pick an activity or a view intent.
 */
package com.bradevia.jiewu.biz.manager;

import android.content.Intent;
import android.net.Uri;

import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.app.activity.main.ArticleDetailActivity;
import com.bradevia.jiewu.app.activity.main.CoinChangeActivity;
import com.bradevia.jiewu.app.activity.main.LessonPlayerActivity;
import com.bradevia.jiewu.app.activity.main.ResourceActivity;
import com.bradevia.jiewu.app.activity.main.TaoDetailActivity;
import com.bradevia.jiewu.biz.common.BaseManager;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.data.model.SliderModel;

import framework.core.MaxManager;

public class SliderManager extends BaseManager {
    SliderManager(MaxManager max) {
        super(max);
    }

    public static SliderManager instance(MaxManager max) {
        return new SliderManager(max);
    }

    public void loadSlider(String id, ResultListener l) {
        call(url(UrlConfig.slideItemsUrl, id), null, listOf(SliderModel.class), l);
    }

    public void loadEntryList(ResultListener l) {
        loadSlider("home_entry", l);
    }

    public void openSlider(SliderModel s) {
        String t = s.getTarget();
        // A null kind becomes an empty string so the switch does not throw; an empty or unlisted
        // kind does nothing.
        switch (s.getKind() == null ? "" : s.getKind()) {
            // For lesson, file and tao the target must be a decimal integer string, or
            // Integer.parseInt throws NumberFormatException; article passes the target as a
            // string.
            case "lesson": LessonPlayerActivity.open(Integer.parseInt(t)); break;
            case "article": ArticleDetailActivity.open(t); break;
            case "file": ResourceActivity.open(Integer.parseInt(t)); break;
            case "tao": TaoDetailActivity.open(Integer.parseInt(t)); break;
            case "vip": CoinChangeActivity.open(); break;
            // The target is parsed as a Uri and opened with ACTION_VIEW, so the system picks the
            // handler.
            case "url": startView(new Intent(Intent.ACTION_VIEW, Uri.parse(t))); break;
        }
    }
}
