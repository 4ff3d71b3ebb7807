/*
 * Adapter for a list of lesson sessions in which each row shows the session name, a connector
 * above every row except the first, and a nested list of that session's items. onBind builds a
 * fresh LessonItemAdapter for each row, gives it the 1-based session number and the session's
 * items, and installs it with a LinearLayoutManager on the row's inner list.
 */
package com.bradevia.jiewu.app.adapter.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;

import com.bradevia.jiewu.data.model.LessonSession;

import framework.core.BaseElement;
import framework.core.MaxManager;
import framework.core.ui.recycler.BaseAdapter;

public class LessonSessionAdapter extends BaseAdapter<LessonSessionAdapter.LessonSessionViewHolder,LessonSession> {

    public LessonSessionAdapter(MaxManager page) {
        super(page);
    }

    @Override
    public void onBind(LessonSessionViewHolder viewHolder, int i, final LessonSession session) {

        //分段标识显示和隐藏
        if (i==0){
            //第一段不显示
            viewHolder.llSplitNext.visible(View.GONE);
        }else {
            //其他段显示连接线
            viewHolder.llSplitNext.visible(View.VISIBLE);
        }

        // Each bind makes its own nested adapter, so no two rows share one; for example, the row
        // at i=0 gets session 1 and hides the connector, while i=2 gets session 3 and shows it.
        final LessonItemAdapter nameAdapter = new LessonItemAdapter(max);
        //这个i+1 是为了标识分段用的，排除0
        nameAdapter.setSession(i+1);
        nameAdapter.setDataSource(session.getItems());
        viewHolder.rvLessonItem.toRecycleView().setAdapter(nameAdapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(max.getContext());
        viewHolder.rvLessonItem.toRecycleView().setLayoutManager(layoutManager);
        nameAdapter.notifyDataSetChanged();

        viewHolder.tvName.text(session.getName());

    }

    @Override
    public int onLayout() {
        return R.layout.adapter_lesson_session;
    }

    public static class LessonSessionViewHolder extends BaseAdapter.BaseViewHolder {

        public LessonSessionViewHolder(BaseElement itemView) {
            super(itemView);
        }

        Element rvLessonItem;
        Element llSplitNext;
        Element tvName;
    }

}
