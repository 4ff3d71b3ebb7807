package framework.core.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import framework.core.MaxManager;

/**
 * Sets the content view from onLayout(), binds the fields, then runs onInit().
 */
public abstract class MaxActivity extends FragmentActivity {
    protected MaxManager max;

    protected abstract int onLayout();

    protected abstract void onInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = new MaxManager(this);
        setContentView(onLayout());
        max.binder(this);
        onInit();
    }
}
