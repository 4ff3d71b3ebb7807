/*
 * Binds CollectionActivity's three view fields by looking up each layout id through the given
 * finder and casting the result to Element. unBind nulls the same fields, so the activity stops
 * holding the views once it is unbound.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class CollectionActivity$MBinder<T extends CollectionActivity> implements ViewBinder.Binder<T>{

	@Override
	public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
		target.rlMain = (Element)finder.find(max, source, R.id.rl_main);
		target.tvEmpty = (Element)finder.find(max, source, R.id.tv_empty);
		target.rvMain = (Element)finder.find(max, source, R.id.rv_main);
	}

	@Override
	public void unBind(T target) {
		target.rlMain = null;
		target.tvEmpty = null;
		target.rvMain = null;
	}

}
