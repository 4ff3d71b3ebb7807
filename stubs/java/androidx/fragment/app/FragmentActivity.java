// Stand-in for androidx FragmentActivity: holds the FragmentManager and passes the lifecycle on.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fragments resume inside onResume here; androidx resumes them later, from onPostResume.
        fragmentManager.dispatch(true);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatch(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroy();
        super.onDestroy();
    }
}
