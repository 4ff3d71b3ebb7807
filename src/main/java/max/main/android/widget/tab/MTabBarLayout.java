/*
 * Stacks a content frame, which takes all leftover height, above a bar of equal-width tabs built
 * from the given entries. Selecting a tab recolors every icon and title and adds that tab's
 * fragment to the frame on its first selection. It also hides every other fragment already added.
 * The hosting context must be a FragmentActivity, and the entries must be TabItem instances.
 */
package max.main.android.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar of tabs above which the selected tab's fragment shows; each fragment is added the
 * first time its tab is selected.
 */
public class MTabBarLayout extends LinearLayout {
    /**
     * Carries a tab's title, its selected and unselected icon resources and the fragment shown for
     * it.
     */
    public static class TabItem implements CustomTabEntity {
        final String title;
        final int selectedIcon;
        final int icon;
        final Fragment fragment;

        public TabItem(String title, int selectedIcon, int icon, Fragment fragment) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.icon = icon;
            this.fragment = fragment;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return icon;
        }
    }

    private final FrameLayout content;
    private final LinearLayout bar;
    private final List<TabItem> items = new ArrayList<>();
    /**
     * Fragments already handed to the fragment manager, so each one is added once and afterwards
     * only shown or hidden.
     */
    private final List<Fragment> added = new ArrayList<>();

    public MTabBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // A generated id lets the fragment manager find the frame as the container.
        content.setId(generateViewId());
        // Height 0 with weight 1 gives the frame all the space the bar leaves.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setItems(List<CustomTabEntity> list) {
        items.clear();
        bar.removeAllViews();
        for (CustomTabEntity entity : list) {
            // The index is taken before the item is added, so the first tab gets 0 for its click
            // listener.
            int index = items.size();
            // Entities that are not TabItem fail this cast.
            items.add((TabItem) entity);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 8, 0, 8);
            tab.addView(new ImageView(getContext()), 64, 64);
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(v -> setCurrentTab(index));
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Selects the first tab at once; with an empty list the loop in setCurrentTab does
        // nothing.
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        for (int i = 0; i < items.size(); i++) {
            TabItem item = items.get(i);
            // Tab views are matched to items by position, so the bar must hold one tab per item in
            // the same order.
            LinearLayout tab = (LinearLayout) bar.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == index ? item.selectedIcon : item.icon);
            ((TextView) tab.getChildAt(1)).setTextColor(i == index ? 0xFFDD9C2B : 0xFF666666);
            // Adding comes before the show/hide check, so a newly added fragment is shown in the
            // same pass.
            if (i == index && !added.contains(item.fragment)) {
                added.add(item.fragment);
                fm.add(content.getId(), item.fragment);
            }
            if (added.contains(item.fragment)) {
                if (i == index) fm.show(item.fragment);
                else fm.hide(item.fragment);
            }
        }
    }
}
