package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import framework.core.MaxManager;
import framework.core.binder.ViewBinder;

public class ArtcileListAdapter$ViewHolder$MBinder<T extends ArtcileListAdapter.ViewHolder> implements ViewBinder.Binder<T> {

    @Override
    public void bind(MaxManager max, ViewBinder.Finder finder, Object parent, T target) {
        target.iv_image = (Element) finder.find(max, parent, R.id.iv_image);
        target.tv_title = (Element) finder.find(max, parent, R.id.tv_title);
        target.tv_hits = (Element) finder.find(max, parent, R.id.tv_hits);
        target.tv_type = (Element) finder.find(max, parent, R.id.tv_type);
        target.tv_tag = (Element) finder.find(max, parent, R.id.tv_tag);
    }

    @Override
    public void unBind(T target) {
        target.iv_image = null;
        target.tv_title = null;
        target.tv_hits = null;
        target.tv_type = null;
        target.tv_tag = null;
    }

}
