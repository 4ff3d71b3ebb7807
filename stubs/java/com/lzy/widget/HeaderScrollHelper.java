// Stand-in for HeaderViewPager's scroll helper: the container that hands out its scrolling view.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
