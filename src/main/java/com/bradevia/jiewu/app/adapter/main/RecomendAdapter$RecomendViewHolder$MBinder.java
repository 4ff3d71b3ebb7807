/*
 * Fills a RecomendAdapter.RecomendViewHolder with its seven row views: bind looks each one up
 * through the finder by resource id and casts it to Element, and unBind clears the same seven
 * fields. RecomendAdapter.onBind uses all of them without null checks, including ivImagePress and
 * llTitleBox as click targets, so bind has to run before any article is shown.
 */
package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class RecomendAdapter$RecomendViewHolder$MBinder<T extends RecomendAdapter.RecomendViewHolder>
  implements ViewBinder.Binder<T> {

  @Override
  public void bind(final MaxManager page, ViewBinder.Finder finder, Object object, T obj) {
    obj.ivImage = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.iv_image);
    obj.ivImagePress = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.iv_image_press);
    obj.tvClick = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_click);
    obj.tvType = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_type);
    obj.tvTitle = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_title);
    obj.llTitleBox = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.ll_title_box);
    obj.tvFree = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_free);
  }

    public void unBind(T object) {
        object.ivImage = null;
        object.ivImagePress = null;
        object.tvClick = null;
        object.tvType = null;
        object.tvTitle = null;
        object.llTitleBox = null;
        object.tvFree = null;
    }

}
