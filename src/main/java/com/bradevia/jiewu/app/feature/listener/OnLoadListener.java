/*
 * Callback that receives a loaded element and whether any data arrived.
 */
package com.bradevia.jiewu.app.feature.listener;

import framework.core.BaseElement;

public interface OnLoadListener {
    void onLoad(BaseElement element, boolean hasData);
}
