/*
 * Binder element wrapping a View that returns it as a GoldInfoView, or null when the wrapped view
 * is any other type.
 */
package com.bradevia.jiewu.app;

import android.view.View;

import com.bradevia.jiewu.app.view.ui.GoldInfoView;

import framework.core.BaseElement;

public class Element extends BaseElement {
    public Element(View view) {
        super(view);
    }

    public GoldInfoView toGoldInfoView(){
        if(toView() instanceof GoldInfoView){
            return toView(GoldInfoView.class);
        }else {
            return null;
        }
    }
}
