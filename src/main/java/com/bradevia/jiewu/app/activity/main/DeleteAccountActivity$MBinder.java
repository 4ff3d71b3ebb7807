/*
 * Binds DeleteAccountActivity's account and password input fields by layout id through the finder,
 * casting each to Element. unBind clears both, so the activity no longer references the views.
 */
package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class DeleteAccountActivity$MBinder<T extends DeleteAccountActivity> implements ViewBinder.Binder<T>{

	@Override
	public void bind(MaxManager max, ViewBinder.Finder finder, Object source, T target) {
		target.et_account = (Element)finder.find(max, source, R.id.et_account);
		target.et_password = (Element)finder.find(max, source, R.id.et_password);
	}

	@Override
	public void unBind(T target) {
		target.et_account = null;
		target.et_password = null;
	}

}
