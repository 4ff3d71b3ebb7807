/*
 * Displays one article, fetched by the id carried in the launching intent. onInit prefetches the
 * article and calls load, whose callback stores the result in model and hands off to inView.
 * inView fills the header, renders the body in a web view from an HTML template, and wires the
 * collect and share rows. model is shared by every later step, so inView, updateCollect and both
 * click handlers depend on load having succeeded first. Page start and end events are logged under
 * the same id in onInit and onDestroy.
 */
package com.bradevia.jiewu.app.activity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.ActivityLauncher;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.model.response.unmix.ArticleModel;

import com.bradevia.jiewu.biz.common.LogManager;
import com.bradevia.jiewu.biz.common.JsBridge;
import com.bradevia.jiewu.biz.result.ApiResult;
import com.bradevia.jiewu.biz.result.callback.ResultListener;
import com.bradevia.jiewu.biz.manager.ArticleManager;
import com.bradevia.jiewu.biz.manager.CollectionManager;
import com.bradevia.jiewu.biz.manager.UserAuthManager;
import com.bradevia.jiewu.biz.manager.ShareManager;
import framework.core.BaseElement;

public class ArticleDetailActivity extends BaseActivity {
  /**
   * Intent extra key under which both open methods store the article id and from which getId reads
   * it back.
   */
  private static final String KEY_ID = "KEY_ID";

  CollectionManager collectionManager;

  public static void open(ActivityLauncher launcher, String id) {
    Intent intent = new Intent(launcher, ArticleDetailActivity.class);
    intent.putExtra(KEY_ID, id);
    launcher.startActivityAnimate(intent);
  }

  /**
   * Launches through the current activity of the shared curr_max manager, for callers that have no
   * launcher of their own.
   */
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
    // The load callback can arrive after the screen has started finishing; returning here leaves
    // its views untouched.
    if (isFinishing()) return;

    tvTitle.text(model.getTitle());
    loadAvatar(ivAuthorAvatar, model.getAuthor().getAvatar());
    tvAuthorNickname.text(model.getAuthor().getName());
    tvUpdateTime.text("发布于 " + model.getPublishedTime());

    // The asset holds a {CONTENT} placeholder, and replace below swaps every occurrence of it for
    // the article body.
    String html_fmt = max.assetsFile("detail.html");
    String content = model.getContent();

    // Type 5: hide the title and append the article's photos to the content
    if(model.getType() == 5){
      tvTitle.visible(View.GONE);
      if(model.getMore() != null && model.getMore().getPhotos() != null && model.getMore().getPhotos().size() > 0){
        String photos = "";
        for (ArticleModel.ArticleMoreModel.ArticlePhotoModel item : model.getMore().getPhotos()) {
          // Each URL is HTML-escaped before it goes into the quoted src attribute, and a null URL
          // gives an empty src. For example, two photos yield two p-wrapped img blocks followed by
          // one 10px spacer div.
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

    llCollect.click(new BaseElement.OnClickListener() {
      @Override
      public void onClick(BaseElement widget) {
        // Logged-out users get no action here, because the handler returns before any request is
        // made.
        if(!UserAuthManager.instance(max).isLoggedIn()) return;

        if (!model.isCollected()) {
          max.openLoading();
          LogManager.instance(max).onEvent("301", "点击攻略页面收藏");

          // The collected flag flips only on success, but the icon is refreshed, the spinner
          // closed and the server message shown for either outcome.
          collectionManager.collect(model, new ResultListener() {
            @Override
            public void onResult(ApiResult result) {
              if(result.isSuccess()) {
                model.setCollected(true);
              }
              updateCollect();
              max.closeLoading();
              max.toast(result.getMessage());
            }
          });
        } else {
          LogManager.instance(max).onEvent("303", "点击攻略页面移除收藏");

          max.openLoading();

          collectionManager.uncollect(model.getId(), new ResultListener() {
            @Override
            public void onResult(ApiResult result) {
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

    llShare.click(new BaseElement.OnClickListener() {
      @Override
      public void onClick(BaseElement widget) {
        LogManager.instance(max).onEvent("302", "点击攻略页面分享");
        ShareManager.instance(max).share(model, new ResultListener() {
          @Override
          public void onResult(ApiResult result) {
            max.toast(result.getMessage());
          }
        });
      }
    });

    updateCollect();
  }

  /**
   * The loading flag decides whether this call opens the spinner, and therefore whether the
   * callback closes it. On failure the message is toasted and the screen closes, so inView never
   * runs without a model.
   */
  void load(final boolean loading) {
    if (loading) openLoading();

    ArticleManager.instance(max).loadArticle(getId(), true, new ResultListener() {
      @Override
      public void onResult(ApiResult result) {
        if (loading) max.closeLoading();

        if (result.isSuccess()) {
          // The main container is revealed only once the article data has arrived.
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

    LogManager.instance(max).onPageEnd("300", "进入攻略页面");
  }

  @Override
  protected void onInit() {
    collectionManager = CollectionManager.instance(max);

    showNavBar("详情", true);

    LogManager.instance(max).onPageStart("300", "进入攻略页面");

    ArticleManager.instance(max).prefetch(getId());

    load(true);
    // The share row starts hidden; inView gives it a click handler but never makes it visible.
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

    // Also asks ArticleManager for the article again with a null listener, so whatever it returns
    // is not handled here.
    ArticleManager.instance(max).loadArticle(getId(), true, null);
  }
}
