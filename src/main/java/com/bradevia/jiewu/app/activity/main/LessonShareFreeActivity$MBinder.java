/*
 * Copies three views from the lesson-share layout into LessonShareFreeActivity's package-private
 * Element fields by resource id, and clears them again on unbind. Each field has the same name as
 * its id, so renaming either one means editing both methods.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class LessonShareFreeActivity$MBinder<T extends com.bradevia.jiewu.app.activity.main.LessonShareFreeActivity> implements ViewBinder.Binder<T> {
  @Override
  public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
    ((com.bradevia.jiewu.app.activity.main.LessonShareFreeActivity)target).tv_share_info = (Element) finder.find(max, source, R.id.tv_share_info);
    ((com.bradevia.jiewu.app.activity.main.LessonShareFreeActivity)target).iv_img = (Element) finder.find(max, source, R.id.iv_img);
    ((com.bradevia.jiewu.app.activity.main.LessonShareFreeActivity)target).btn_download = (Element) finder.find(max, source, R.id.btn_download);
  }

  /**
   * Nulls the same three fields that bind set, so the activity keeps no view references.
   */
  public void unBind(T target) {
    ((com.bradevia.jiewu.app.activity.main.LessonShareFreeActivity)target).tv_share_info = null;
    ((com.bradevia.jiewu.app.activity.main.LessonShareFreeActivity)target).iv_img = null;
    ((com.bradevia.jiewu.app.activity.main.LessonShareFreeActivity)target).btn_download = null;
  }
}
