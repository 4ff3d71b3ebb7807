package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.app.UrlConfig;

public class TaoDetailActivity extends ResourceActivity {

    public static void open(String id) {
        open(TaoDetailActivity.class, id);
    }

    public static void open(int id) {
        open("" + id);
    }

    @Override
    String navTitle() {
        return "商品详情";
    }

    @Override
    String pageUrl() {
        return UrlConfig.artDetailPageUrl;
    }
}
