package com.bradevia.jiewu.app.adapter.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.activity.main.LessonPlayerActivity;
import com.bradevia.jiewu.model.realm.LessonPlayHistoryModel;

import framework.core.BaseElement;
import framework.core.MaxManager;
import framework.core.ui.recycler.BaseAdapter;

public class LessonPlayHistoryAdapter extends BaseAdapter<LessonPlayHistoryAdapter.HistoryViewHolder, LessonPlayHistoryModel> {

    public LessonPlayHistoryAdapter(MaxManager max) {
        super(max);
        setOnItemClickListener((position, item) -> LessonPlayerActivity.open(item.getLessonId()));
    }

    @Override
    public int onLayout() {
        return R.layout.adapter_lesson_play_history;
    }

    @Override
    public void onBind(HistoryViewHolder holder, int position, LessonPlayHistoryModel item) {
        holder.tv_title.text(item.getTitle());
        holder.tv_item.text("看到：" + item.getItemName());
    }

    public static class HistoryViewHolder extends BaseAdapter.BaseViewHolder {
        Element tv_title, tv_item;

        public HistoryViewHolder(BaseElement itemView) {
            super(itemView);
        }
    }
}
