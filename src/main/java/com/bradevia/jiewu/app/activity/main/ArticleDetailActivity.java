package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.ActivityLauncher;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.model.response.unmix.ArticleModel;

import core.lib.app.business.common.EventTracker;
import core.lib.app.business.common.JsBridge;
import core.lib.app.business.net.Result;
import core.lib.app.business.net.callback.Callback;
import core.lib.app.business.manager.ArticleManager;
import core.lib.app.business.manager.CollectionManager;
import core.lib.app.business.manager.LoginManager;
import core.lib.app.business.manager.ShareManager;
import framework.query.Widget;

public class ArticleDetailActivity extends BaseActivity {
  private static final String KEY_ID = "KEY_ID";

  CollectionManager collectionManager;

  public static void open(ActivityLauncher launcher, String id) {
    Intent intent = new Intent(launcher, ArticleDetailActivity.class);
    intent.putExtra(KEY_ID, id);
    launcher.startActivityAnimate(intent);
  }

  public static void open(String id) {
    Intent intent = new Intent(BaseActivity.curr_max.getContext(), ArticleDetailActivity.class);
    intent.putExtra(KEY_ID, id);
    BaseActivity.curr_max.getActivity(BaseActivity.class)
      .startActivityAnimate(intent);
  }

  public String getId() {
    return getIntent().getStringExtra(KEY_ID);
  }

  Element wvArticleDetail;
  Element tvUpdateTime;
  Element tvTitle;
  Element ivAuthorAvatar;
  Element tvAuthorNickname;
  Element llCollect;
  Element tvCollection;
  Element ivCollection;
  Element tvReadCount;
  Element llShare;
  Element rlMain;

  @Override
  protected int onLayout() {
    return R.layout.activity_article_detail;
  }

  ArticleModel model;

  void inView() {
    if (isFinishing()) return;

    tvTitle.text(model.getTitle());
    loadAvatar(ivAuthorAvatar, model.getAuthor().getAvatar());
    tvAuthorNickname.text(model.getAuthor().getName());
    tvUpdateTime.text("发布于 " + model.getPublishedTime());

    String html_fmt = max.assetsFile("detail.html");
    String content = model.getContent();

    // Type 5: hide the title and append the article's photos to the content
    if(model.getType() == 5){
      tvTitle.visible(View.GONE);
      if(model.getMore() != null && model.getMore().getPhotos() != null && model.getMore().getPhotos().size() > 0){
        String photos = "";
        for (ArticleModel.ArticleMoreModel.ArticlePhotoModel item : model.getMore().getPhotos()) {
          String url = item.getUrl() == null ? "" : TextUtils.htmlEncode(item.getUrl());
          photos += "<p style='margin-top:10px;'><img src='" + url + "'/></p>";
        }

        content += photos + "<div style='height:10px;' />";
      }
    }else{
      tvTitle.visible(View.VISIBLE);
    }
    
    String html = html_fmt.replace("{CONTENT}", content);

    wvArticleDetail.webResponsive();
    wvArticleDetail.webJSInterface(JsBridge.create(max), "YP");

    wvArticleDetail.webLoadHtml(html);
    tvReadCount.text(model.getHits() + "人阅读");

    llCollect.visible(View.VISIBLE);

    llCollect.click(new Widget.ClickListener() {
      @Override
      public void onClick(Widget widget) {
        if(!LoginManager.instance(max).isLogin()) return;

        if (!model.isCollected()) {
          max.openLoading();
          EventTracker.instance(max).log("301", "点击攻略页面收藏");

          collectionManager.collect(model, new Callback() {
            @Override
            public void onResult(Result result) {
              if(result.isSuccess()) {
                model.setCollected(true);
              }
              updateCollect();
              max.closeLoading();
              max.toast(result.getMessage());
            }
          });
        } else {
          EventTracker.instance(max).log("303", "点击攻略页面移除收藏");

          max.openLoading();

          collectionManager.uncollect(model.getId(), new Callback() {
            @Override
            public void onResult(Result result) {
              if(result.isSuccess()){
                model.setCollected(false);
              }
              updateCollect();
              max.closeLoading();
              max.toast(result.getMessage());
            }
          });
        }
      }
    });

    llShare.click(new Widget.ClickListener() {
      @Override
      public void onClick(Widget widget) {
        EventTracker.instance(max).log("302", "点击攻略页面分享");
        ShareManager.instance(max).share(model, new Callback() {
          @Override
          public void onResult(Result result) {
            max.toast(result.getMessage());
          }
        });
      }
    });

    updateCollect();
  }

  void load(final boolean loading) {
    if (loading) openLoading();

    ArticleManager.instance(max).loadArticle(getId(), true, new Callback() {
      @Override
      public void onResult(Result result) {
        if (loading) max.closeLoading();

        if (result.isSuccess()) {
          rlMain.visible(View.VISIBLE);

          model = result.getData(ArticleModel.class);
          inView();
        } else {
          max.toast(result.getMessage());
          finish();
        }
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    EventTracker.instance(max).stop("300", "进入攻略页面");
  }

  @Override
  protected void onInit() {
    collectionManager = CollectionManager.instance(max);

    showNavBar("详情", true);

    EventTracker.instance(max).start("300", "进入攻略页面");

    ArticleManager.instance(max).prefetch(getId());

    load(true);
    llShare.visible(View.GONE);
  }

  void updateCollect() {
    if (model.isCollected()) {
      ivCollection.image(R.mipmap.icon_star_collect_full);
      tvCollection.text("已收藏");
    } else {
      tvCollection.text("收藏");
      ivCollection.image(R.mipmap.icon_star_collect);
    }

    ArticleManager.instance(max).loadArticle(getId(), true, null);
  }
}
