package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.app.Element;

import framework.core.Page;
import framework.core.binding.ViewBinder;

/**
 * Maps each holder field to its view id in the row layout. unBind clears the same three fields
 * again.
 */
public class LessonSessionAdapter$LessonSessionViewHolder$MBinder<T extends LessonSessionAdapter.LessonSessionViewHolder>
  implements ViewBinder.Binder<T> {

  @Override
  public void bind(final Page page, ViewBinder.Finder finder, Object object, T obj) {
    obj.rvLessonItem = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.rv_lesson_item);
    obj.llSplitNext = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.ll_split_next);
    obj.tvName = (Element) finder.find(page, object, com.bradevia.jiewu.R.id.tv_lesson_session_name);
  }

    public void unBind(T object) {
        object.rvLessonItem = null;
        object.llSplitNext = null;
        object.tvName = null;
    }

    /**
     * The cast is erased to the holder type, so passing anything but a LessonSessionViewHolder
     * throws ClassCastException.
     */
    public void unBind(Object object) {
        unBind((T) object);
    }

}
