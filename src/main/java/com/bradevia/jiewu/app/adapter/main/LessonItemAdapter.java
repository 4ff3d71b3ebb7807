package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.LessonPlayerActivity;
import com.bradevia.jiewu.data.model.LessonItem;

import framework.core.BaseElement;
import framework.core.MaxManager;
import framework.core.ui.recycler.BaseAdapter;

public class LessonItemAdapter extends BaseAdapter<LessonItemAdapter.LessonItemViewHolder, LessonItem> {

    int session;

    public LessonItemAdapter(MaxManager max) {
        super(max);
        setOnItemClickListener((position, item) -> max.getActivity(LessonPlayerActivity.class).play(item));
    }

    public void setSession(int session) {
        this.session = session;
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_lesson_item;
    }

    @Override
    public void onBind(LessonItemViewHolder holder, int position, LessonItem item) {
        holder.tv_name.text(session + "." + (position + 1) + " " + item.getName());
    }

    public static class LessonItemViewHolder extends BaseAdapter.BaseViewHolder {
        Element tv_name;

        public LessonItemViewHolder(BaseElement itemView) {
            super(itemView);
        }
    }
}
