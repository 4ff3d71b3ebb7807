/*
 * Connects the eleven view fields of an ArticleDetailActivity to the views with matching resource
 * ids and releases them afterwards. bind runs one finder lookup per id against the given source
 * and casts each result to Element, so a found view that is not an Element throws
 * ClassCastException. unBind nulls the same eleven fields, so the activity holds no view
 * references afterwards.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class ArticleDetailActivity$MBinder<T extends ArticleDetailActivity> implements ViewBinder.Binder<T> {
  /**
   * Clears exactly the fields that bind assigns, so a field added to one method needs adding to
   * the other.
   */
  public void unBind(T t) {
    t.wvArticleDetail = null;
    t.tvUpdateTime = null;
    t.tvTitle = null;
    t.ivAuthorAvatar = null;
    t.tvAuthorNickname = null;
    t.llCollect = null;
    t.tvCollection = null;
    t.ivCollection = null;
    t.tvReadCount = null;
    t.llShare = null;
    t.rlMain = null;
  }

  @Override public void bind(MaxManager host, ViewBinder.Finder finder, Object source, T t) {
    t.wvArticleDetail = (Element) finder.find(host, source, R.id.wv_article_detail);
    t.tvUpdateTime = (Element) finder.find(host, source, R.id.tv_update_time);
    t.tvTitle = (Element) finder.find(host, source, R.id.tv_title);
    t.ivAuthorAvatar = (Element) finder.find(host, source, R.id.iv_author_avatar);
    t.tvAuthorNickname = (Element) finder.find(host, source, R.id.tv_author_nickname);
    t.llCollect = (Element) finder.find(host, source, R.id.ll_collect);
    t.tvCollection = (Element) finder.find(host, source, R.id.tv_collection);
    t.ivCollection = (Element) finder.find(host, source, R.id.iv_collection);
    t.tvReadCount = (Element) finder.find(host, source, R.id.tv_read_count);
    t.llShare = (Element) finder.find(host, source, R.id.ll_share);
    t.rlMain = (Element) finder.find(host, source, R.id.rl_main);
  }
}
