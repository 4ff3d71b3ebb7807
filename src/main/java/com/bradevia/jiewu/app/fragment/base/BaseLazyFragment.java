/*
 * Base for fragments that build their main view from a layout id the subclass supplies, bind its
 * views into the fragment and then pass it to onInit. The visibility callbacks only pass through
 * to the superclass.
 */
package com.bradevia.jiewu.app.fragment.base;

import androidx.fragment.app.FragmentActivity;

import com.bradevia.jiewu.app.base.activity.BaseActivity;

import framework.core.BaseElement;
import framework.core.ui.fragment.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {
    public abstract int onLayout();

    public boolean onAnimated() {
        return true;
    }

    public abstract void onInit(BaseElement element);

    @Override
    protected void onCreateElement() {
        super.onCreateElement();
        // Binding runs before onInit, so subclass view fields are already set when onInit uses
        // them.
        setMainElement(onLayout(), onAnimated(), new ElementCallback() {
            @Override
            public void onCreated(BaseElement element) {
                max.binder(element.toView(), BaseLazyFragment.this);
                onInit(element);
            }
        });
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    /**
     * Returns the host only when it is a BaseActivity, and null otherwise, including when the
     * fragment is not attached.
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity)
            return (BaseActivity) activity;
        return null;
    }
}
