/*
 * Binds LessonPlayHistoryActivity's history list and no-data label by layout id through the
 * finder, casting each to Element. unBind nulls both, so the views are released with the activity.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class LessonPlayHistoryActivity$MBinder<T extends LessonPlayHistoryActivity> implements ViewBinder.Binder<T>{

	@Override
	public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
		target.rvMyLessonPlayHistory = (Element)finder.find(max, source, R.id.rv_my_lesson_play_history);
		target.tvNodata = (Element)finder.find(max, source, R.id.tv_nodata);
	}

	@Override
	public void unBind(T target) {
		target.rvMyLessonPlayHistory = null;
		target.tvNodata = null;
	}

}
