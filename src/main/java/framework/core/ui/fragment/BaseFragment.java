/*
 * Turns resume, pause and hide/show changes into first-visible, visible and invisible callbacks,
 * reporting each state change once. Content is built by onCreateElement() at once, or, when
 * getLazyLoadingLayout() returns a layout, on the first visible change. setMainElement() swaps the
 * root's content for a new layout and passes the wrapped view to a callback.
 */
package framework.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import framework.core.BaseElement;
import framework.core.MaxManager;

/**
 * A fragment whose content is made by onCreateElement(). With a lazy loading layout, that layout
 * shows until the fragment is first visible to the user, and the content is made then.
 */
public class BaseFragment extends Fragment {
    public interface ElementCallback {
        void onCreated(BaseElement element);
    }

    protected MaxManager max;
    private FrameLayout root;
    private boolean created;
    private boolean visible;
    /**
     * Once set, shown stays true for this instance, so onFirstUserVisible runs once and later
     * visible changes call onUserVisible.
     */
    private boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        max = new MaxManager(getActivity());
        root = new FrameLayout(getActivity());
        // A nonzero layout id shows that placeholder and defers create() to the first visible
        // change.
        if (getLazyLoadingLayout() != 0) {
            inflater.inflate(getLazyLoadingLayout(), root, true);
        } else {
            create();
        }
        return root;
    }

    public int getLazyLoadingLayout() {
        return 0;
    }

    protected void onCreateElement() {
    }

    protected void setMainElement(int layoutId, boolean animated, ElementCallback callback) {
        root.removeAllViews();
        // Inflates with attachToRoot false and then adds the view, so the inflated view itself,
        // not root, is what gets wrapped.
        View view = LayoutInflater.from(getActivity()).inflate(layoutId, root, false);
        root.addView(view);
        callback.onCreated(max.element(view));
    }

    private void create() {
        created = true;
        onCreateElement();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment stays invisible on resume; onHiddenChanged reports it when it is
        // shown.
        if (!isHidden()) userVisible(true);
    }

    @Override
    public void onPause() {
        if (!isHidden()) userVisible(false);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) userVisible(!hidden);
    }

    private void userVisible(boolean visible) {
        // Ignores repeats of the current state, so resume and show together fire only one visible
        // callback.
        if (this.visible == visible) return;
        this.visible = visible;
        if (!visible) {
            onUserInvisible();
            return;
        }
        // Builds the deferred content before the visible callbacks so they can use its views.
        if (!created) create();
        if (!shown) {
            shown = true;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }
}
