/*
 * Adapter for recommended content cards; each ArticleModel is a lesson, a file, a tao item or,
 * failing those, an ordinary article. onBind sets the shortened title, an optional type tag, the
 * list image, a hit-count line and a free-offer label, then attaches one click listener that logs
 * an event and opens the detail screen for the item's kind. Every category test runs in the order
 * lesson, file, tao, so an item reporting several kinds is handled as the first one that matches.
 */
package com.bradevia.jiewu.app.adapter.main;

import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.ArticleDetailActivity;
import com.bradevia.jiewu.app.activity.main.LessonPlayerActivity;
import com.bradevia.jiewu.app.activity.main.ResourceActivity;
import com.bradevia.jiewu.app.activity.main.TaoDetailActivity;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.model.response.unmix.ArticleModel;

import com.bradevia.jiewu.biz.common.LogManager;

import framework.core.BaseElement;
import framework.core.MaxManager;
import framework.core.ui.recycler.BaseAdapter;

public class RecomendAdapter extends BaseAdapter<RecomendAdapter.RecomendViewHolder,ArticleModel> {

    /**
     * Read on each bind, so a change made through setShowTag only reaches rows bound after it; by
     * default the type tag is hidden.
     */
    boolean showTag = false;

    public RecomendAdapter(MaxManager page) {
        super(page);
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_recommend_item;
    }

    @Override
    public void onBind(RecomendViewHolder recomendViewHolder, int i, final ArticleModel article) {


        recomendViewHolder.tvTitle.text(article.getTitleEllipsis());

        // With the tag on, a lesson with 120 hits shows 课程 here, though its click-count text is
        // later replaced by 120 次学习.
        if (showTag){
            recomendViewHolder.tvType.visible(View.VISIBLE);
            if (article.isLesson()){
                recomendViewHolder.tvType.text("课程");
                recomendViewHolder.tvClick.text(article.getHits()+" 人已学");
            }else if (article.isFile()){
                recomendViewHolder.tvType.text("秘籍");
                recomendViewHolder.tvClick.text(article.getHits()+" 人下载");
            }else if (article.isTao()){
                recomendViewHolder.tvType.text("商品");
                recomendViewHolder.tvClick.text(article.getHits()+" 人浏览");
            }else {
                recomendViewHolder.tvType.text("攻略");
                recomendViewHolder.tvClick.text(article.getHits()+" 人阅读");
            }
        }else {
            recomendViewHolder.tvType.visible(View.GONE);
        }

        // Image loading depends on the page's activity being obtainable as a BaseActivity.
        max.getActivity(BaseActivity.class).loadListImage(recomendViewHolder.ivImage,article.getImage());

        // Articles of none of the three kinds open ArticleDetailActivity without logging an event.
        BaseElement.OnClickListener onClickListener = new BaseElement.OnClickListener() {
            @Override
            public void onClick(BaseElement e) {
                if (article.isLesson()){
                    LogManager.instance(max).onEvent("14","点击首页推荐课程");
                    LessonPlayerActivity.open(article.getId());
                }else if (article.isFile()){
                    LogManager.instance(max).onEvent("15","点击首页精选秘籍");
                    ResourceActivity.open(article.getId());
                }else if (article.isTao()){
                    LogManager.instance(max).onEvent("1010","点击首页精选商品");
                    TaoDetailActivity.open(article.getId());
                }else {
                    ArticleDetailActivity.open(article.getId());
                }
            }
        };

        // This runs after the tag block, so these counts are what the row finally shows. tvFree shows
        // a label only for lessons, files and tao items.
        if (article.isLesson()){
                recomendViewHolder.tvClick.text(article.getHits()+" 次学习");
                if (article.isShareFree()){
                    recomendViewHolder.tvFree.text("分享免费学习");
                }else {
                    recomendViewHolder.tvFree.text("限时免费试学");
                }
        }else {
            if (article.isFile()){
                recomendViewHolder.tvFree.text("VIP免费下载");
                recomendViewHolder.tvClick.text(article.getHits()+" 次下载");
            }else if (article.isTao()){
                recomendViewHolder.tvFree.text("领券享优惠");
                recomendViewHolder.tvClick.text(article.getHits()+" 次浏览");
            }else {
                recomendViewHolder.tvFree.text("");
                recomendViewHolder.tvClick.text(article.getHits()+" 次阅读");
            }
        }

        // Only the press overlay and the title box get the listener; ivImage itself is given none
        // here.
        recomendViewHolder.ivImagePress.click(onClickListener);
        recomendViewHolder.llTitleBox.click(onClickListener);

    }

    public static class RecomendViewHolder extends BaseAdapter.BaseViewHolder {
        Element ivImage;
        Element ivImagePress;
        Element tvClick;
        Element tvType;
        Element tvTitle;
        Element llTitleBox;
        Element tvFree;

        public RecomendViewHolder(BaseElement itemView) {
            super(itemView);

        }
    }
}
