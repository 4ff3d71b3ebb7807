// Stand-in for androidx FragmentManager: adds, replaces, shows and hides fragments at once.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final List<Fragment> fragments = new ArrayList<>();
    final List<Integer> containers = new ArrayList<>();
    boolean resumed;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    /**
     * Creates and attaches the fragment at once; androidx has no FragmentManager.add, adding
     * through a FragmentTransaction whose commit runs later on the main thread.
     */
    public void add(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        fragment.activity = activity;
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        if (fragment.view != null) container.addView(fragment.view);
        fragments.add(fragment);
        containers.add(containerId);
        if (resumed) resume(fragment, true);
    }

    public void replace(int containerId, Fragment fragment) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (containers.get(i) == containerId) remove(i);
        }
        add(containerId, fragment);
    }

    void remove(int i) {
        Fragment fragment = fragments.remove(i);
        containers.remove(i);
        resume(fragment, false);
        fragment.onDestroy();
        if (fragment.view != null) ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
    }

    public void show(Fragment fragment) {
        setHidden(fragment, false);
    }

    public void hide(Fragment fragment) {
        setHidden(fragment, true);
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) return;
        fragment.hidden = hidden;
        if (fragment.view != null) fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        fragment.onHiddenChanged(hidden);
    }

    void resume(Fragment fragment, boolean resumed) {
        if (fragment.resumed == resumed) return;
        fragment.resumed = resumed;
        if (resumed) fragment.onResume();
        else fragment.onPause();
    }

    void dispatch(boolean resumed) {
        this.resumed = resumed;
        for (Fragment fragment : getFragments()) resume(fragment, resumed);
    }

    void destroy() {
        while (!fragments.isEmpty()) remove(fragments.size() - 1);
    }
}
