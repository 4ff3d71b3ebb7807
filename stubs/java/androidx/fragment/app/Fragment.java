// Stand-in for androidx Fragment: the lifecycle calls that FragmentManager drives.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    View view;
    boolean hidden;
    boolean resumed;
    Bundle arguments;

    /**
     * Stores the bundle without a check, unlike androidx, which throws IllegalStateException once
     * the fragment is added and its state saved.
     */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isResumed() {
        return resumed;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onHiddenChanged(boolean hidden) {
    }
}
