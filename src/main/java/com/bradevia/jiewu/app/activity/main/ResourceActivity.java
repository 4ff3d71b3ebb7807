package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;
import android.webkit.WebView;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.UrlConfig;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.biz.common.JsBridge;

public class ResourceActivity extends BaseActivity {

    public static void open(String id) {
        open(ResourceActivity.class, id);
    }

    public static void open(int id) {
        open("" + id);
    }

    static void open(Class<?> cls, String id) {
        Intent intent = new Intent(curr_max.getContext(), cls);
        intent.putExtra("id", id);
        curr_max.getActivity(BaseActivity.class).startActivityAnimate(intent);
    }

    Element wv_main;

    String navTitle() {
        return "秘籍详情";
    }

    String pageUrl() {
        return UrlConfig.fileDetailPageUrl;
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void onInit() {
        showNavBar(navTitle(), true);
        wv_main.webResponsive();
        wv_main.webJSInterface(JsBridge.create(max), "YP");
        wv_main.toView(WebView.class).loadUrl(pageUrl().replace("{0}", getIntent().getStringExtra("id")));
    }
}
