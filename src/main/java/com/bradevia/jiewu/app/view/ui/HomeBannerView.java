package com.bradevia.jiewu.app.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.biz.manager.SliderManager;
import com.bradevia.jiewu.data.model.SliderModel;

import max.main.android.widget.BaseWidget;

public class HomeBannerView extends BaseWidget {

    Element iv_banner;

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
                SliderModel slider = r.getData(SliderModel.class);
                iv_banner.loadImage(slider.getImage());
                iv_banner.click(v -> SliderManager.instance(max).openSlider(slider));
            }
        });
    }
}
