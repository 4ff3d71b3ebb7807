/*
 * Shows a lesson's sessions in a vertical RecyclerView. setLesson and onInit both call
 * dataInViews, which works only once both the bound list view and the lesson model exist, so the
 * lesson can arrive before or after the views are bound. For the header scroll helper, the list is
 * the scrollable view, or an empty ScrollView while the list is unbound.
 */
package com.bradevia.jiewu.app.fragment.main;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.widget.HeaderScrollHelper;
import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.adapter.main.LessonSessionAdapter;
import com.bradevia.jiewu.app.fragment.base.BaseLazyFragment;
import com.bradevia.jiewu.model.response.unmix.LessonModel;

import com.bradevia.jiewu.biz.common.LogManager;
import framework.core.BaseElement;

public class LessonOutlineFragment extends BaseLazyFragment implements HeaderScrollHelper.ScrollableContainer {

    LessonModel lessonModel;
    LessonSessionAdapter sessionAdapter;
    Element rvSession;

    ScrollView scrollView;

    @Override
    public View getScrollableView() {
        if (rvSession!=null) {
            return rvSession.toView();
        }
        // Created once and reused, so repeated calls while the list is unbound return the same
        // placeholder.
        if (scrollView == null) {
            scrollView = new ScrollView(max.getContext());
        }
        return scrollView;
    }

    @Override
    public int onLayout() {
        return R.layout.fragment_lesson_outline;
    }

    /**
     * The first call with both values present builds the adapter, turns off nested scrolling and
     * sets a linear layout manager. Later calls only swap in the session list and notify, so the
     * setup runs once per adapter.
     */
    void dataInViews() {
        if (rvSession == null || lessonModel == null) {
            return;
        }
        if (sessionAdapter == null) {
            sessionAdapter = new LessonSessionAdapter(max);
            sessionAdapter.setDataSource(lessonModel.getSessions());
            rvSession.toView(RecyclerView.class).setAdapter(sessionAdapter);
            rvSession.toView(RecyclerView.class).setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            rvSession.toRecycleView().setLayoutManager(manager);
        } else {
            sessionAdapter.setDataSource(lessonModel.getSessions());
            sessionAdapter.notifyDataSetChanged();
        }
    }

    public void setLesson(LessonModel lessonModel) {
        this.lessonModel = lessonModel;
        // This may run before the views are bound; dataInViews then returns early and onInit
        // repeats the call.
        dataInViews();
    }

    @Override
    public void onInit(BaseElement view) {
        dataInViews();
        LogManager.instance(max).onEvent("101","进入视频页面目录");
    }

    public LessonSessionAdapter getSessionAdapter() {
        return sessionAdapter;
    }
}
