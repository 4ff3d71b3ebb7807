/*
 * Home screen content block. onInit gets the user-auth and slider managers and hides the shared
 * banner/entry container. reload then refreshes every section: the banner image, the entry row,
 * the banner carousel, a lesson list and an article list. The two private loaders start their
 * parts hidden and reveal them only inside asynchronous slider callbacks. Either loader can make
 * ll_banner_entry_box visible, so one successful loader is enough to show the container. reload
 * relies on onInit having set the managers, because both loaders call them.
 */
package com.bradevia.jiewu.app.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.CoinChangeActivity;
import com.bradevia.jiewu.model.prop.UserModel;

import framework.core.BaseElement;

import java.util.List;

import max.main.android.widget.BaseWidget;
import com.bradevia.jiewu.biz.manager.SliderManager;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.bradevia.jiewu.data.model.SliderModel;

public class HomeContentView extends BaseWidget {
    Element ll_entry_box, iv_banner_img, ll_banner_entry_box, banner, hrvLesson, recommendArticleView;
    UserAuthManager userAuthManager;
    SliderManager sliderManager;

    public HomeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit() {
        userAuthManager = UserAuthManager.instance(max);
        sliderManager = SliderManager.instance(max);

        // Stays hidden until loadBannerImage or loadEntry has something to show; each of them can
        // make it visible on its own.
        ll_banner_entry_box.visible(View.GONE);
    }

    @Override
    public int onLayout() {
        return R.layout.view_home_content;
    }


    public void reload() {
        loadBannerImage();
        loadEntry();
        // These three elements are cast to their widget classes here, so the layout must hold
        // those widget types under these ids.
        banner.toView(HomeBannerView.class).load();
        hrvLesson.toView(HomeRecommendView.class).load("140", "视频课程");
        // The title is set before load. HomeRecommendArticleView.setTitle writes the header text
        // only once its adapter exists; until then it just stores the title for its own onInit.
        recommendArticleView.toView(HomeRecommendArticleView.class).setTitle("图文教学");
        recommendArticleView.toView(HomeRecommendArticleView.class).load("142");
    }

    /**
     * Shows the vip banner for vip users, otherwise loads the "home_vip" banner.
     */
    private void loadBannerImage() {
        // Hidden first so a reload leaves no previous image showing while the slider request is
        // pending.
        this.iv_banner_img.visible(GONE);
        // vip user
        if (userAuthManager.isLoggedIn() && userAuthManager.getUser().isVip()) {
            this.iv_banner_img.visible(View.VISIBLE);
            this.iv_banner_img.image(R.mipmap.vip_banner);
            this.ll_banner_entry_box.visible(View.VISIBLE);
            return;
        } else {
            // trigger load banner data
            this.sliderManager.loadSlider("home_vip", r -> {
                if (r.isSuccess()) {
                    SliderModel slider = r.getData(SliderModel.class);
                    UserModel user = userAuthManager.getUser();
                    // The user is read again inside the callback, so a user who is VIP by the time
                    // the response arrives keeps the hidden non-VIP banner.
                    if (user != null && user.isVip()) return;
                    ll_banner_entry_box.visible(View.VISIBLE);
                    this.iv_banner_img.loadImage(slider.getImage());
                    iv_banner_img.visible(View.VISIBLE);
                    iv_banner_img.click(v -> CoinChangeActivity.open());
                }
            });
        }
    }

    /**
     * Fills the entry box with one item per loaded entry.
     */
    private void loadEntry() {
        // Hidden until data arrives. On failure or an empty list it stays hidden and its old
        // children are kept.
        this.ll_entry_box.visible(GONE);
        this.sliderManager.loadEntryList(r -> {
            if (r.isSuccess()) {
                List<SliderModel> sliders = r.getData(List.class);
                if (sliders != null && sliders.size() > 0) {
                    // Cleared before adding so that repeated reload calls replace the items
                    // instead of appending duplicates.
                    this.ll_entry_box.removeAllChild();
                    for (SliderModel slider : sliders) {
                        BaseElement itemView = this.max.layoutInflateResId(R.layout.view_home_entry_item);
                        itemView.find(R.id.iv_icon).loadImage(slider.getImage());
                        itemView.find(R.id.tv_text).text(slider.getTitle());
                        this.ll_entry_box.add(itemView);
                        // Every item gets the same weight, so with four entries each takes an
                        // equal share of the box's free space.
                        itemView.weight(1);
                        itemView.click(v -> {
                            this.sliderManager.openSlider(slider);
                        });
                    }
                    this.ll_entry_box.visible(View.VISIBLE);
                    this.ll_banner_entry_box.visible(View.VISIBLE);
                }
            }
        });
    }
}
