/*
 * Binds FeedbackActivity's single et_content input by looking up its layout id through the finder
 * and casting it to Element; unBind nulls it again.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class FeedbackActivity$MBinder<T extends FeedbackActivity> implements ViewBinder.Binder<T>{

	@Override
	public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
		target.et_content = (Element)finder.find(max, source, R.id.et_content);
	}

	@Override
	public void unBind(T target) {
		target.et_content = null;
	}

}
