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

import framework.core.BaseElement;
import framework.core.MaxManager;
import framework.core.ui.recycler.BaseAdapter;

public class ArtcileListAdapter extends BaseAdapter<ArtcileListAdapter.ViewHolder, ArticleModel> {

    boolean hideTag, hideType;

    public ArtcileListAdapter(MaxManager max) {
        super(max);
        setOnItemClickListener((position, article) -> {
            if (article.isLesson()) {
                LessonPlayerActivity.open(article.getId());
            } else if (article.isFile()) {
                ResourceActivity.open(article.getId());
            } else if (article.isTao()) {
                TaoDetailActivity.open(article.getId());
            } else {
                ArticleDetailActivity.open(article.getId());
            }
        });
    }

    // Rows look the same in every list type.
    public void setType(int type) {
    }

    public void setHideTag(boolean hideTag) {
        this.hideTag = hideTag;
    }

    public void setHideType(boolean hideType) {
        this.hideType = hideType;
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_article_list;
    }

    @Override
    public void onBind(ViewHolder holder, int position, ArticleModel article) {
        holder.tv_title.text(article.getTitleEllipsis());
        holder.tv_hits.text(article.getHits() + " 次浏览");
        max.getActivity(BaseActivity.class).loadListImage(holder.iv_image, article.getImage());
        holder.tv_type.visible(hideType ? View.GONE : View.VISIBLE);
        holder.tv_type.text(article.isLesson() ? "课程" : article.isFile() ? "秘籍" : article.isTao() ? "商品" : "攻略");
        holder.tv_tag.visible(hideTag || !(article.isShareFree() || article.isFile()) ? View.GONE : View.VISIBLE);
        holder.tv_tag.text(article.isFile() ? "VIP免费下载" : "分享免费学习");
    }

    public static class ViewHolder extends BaseAdapter.BaseViewHolder {
        Element iv_image, tv_title, tv_hits, tv_type, tv_tag;

        public ViewHolder(BaseElement itemView) {
            super(itemView);
        }
    }
}
