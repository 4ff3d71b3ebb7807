/*
 * Fills a LessonSessionAdapter.LessonSessionViewHolder with its three row views: bind looks each
 * one up through the finder by resource id and casts it to Element, and unBind clears the same
 * three fields. LessonSessionAdapter.onBind reads these fields unchecked, so bind must run first.
 */
package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class LessonSessionAdapter$LessonSessionViewHolder$MBinder<T extends LessonSessionAdapter.LessonSessionViewHolder>
  implements ViewBinder.Binder<T> {

  @Override
  public void bind(final MaxManager page, ViewBinder.Finder finder, Object object, T obj) {
    obj.rvLessonItem = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.rv_lesson_item);
    obj.llSplitNext = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.ll_split_next);
    obj.tvName = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_lesson_session_name);
  }

    public void unBind(T object) {
        object.rvLessonItem = null;
        object.llSplitNext = null;
        object.tvName = null;
    }

}
