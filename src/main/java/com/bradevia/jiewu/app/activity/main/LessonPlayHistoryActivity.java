/*
 * Shows the locally stored lesson play history and lets the user clear it. load reads all entries
 * from LessonPlayHistoryModel and shows either the list or the no-data label. It runs once in
 * onInit and again after the clear confirmation has removed every entry. Page start and page end
 * are logged under the same id at init and at destroy.
 */
package com.bradevia.jiewu.app.activity.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.adapter.main.LessonPlayHistoryAdapter;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.model.realm.LessonPlayHistoryModel;

import framework.core.BaseElement;
import framework.core.ui.widget.dialog.MaxDialog;

import com.bradevia.jiewu.biz.common.LogManager;

import java.util.List;

public class LessonPlayHistoryActivity extends BaseActivity {

    public static void open() {
        open(LessonPlayHistoryActivity.class);
    }

    Element rvMyLessonPlayHistory;

    Element tvNodata;

    LessonPlayHistoryAdapter lessonPlayHistoryAdapter;

    /**
     * The layout manager and adapter are created only on the first call, and later calls reuse the
     * same adapter. With no entries the adapter is left untouched and the list is only hidden;
     * after clearing, for example, the old rows stay in the adapter but are not shown.
     */
    void load() {
        if (lessonPlayHistoryAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);

            rvMyLessonPlayHistory.toRecycleView().setLayoutManager(manager);

            lessonPlayHistoryAdapter = new LessonPlayHistoryAdapter(max);
        }

        List<LessonPlayHistoryModel> data = LessonPlayHistoryModel.get();

        if (data == null || data.size() == 0) {
            tvNodata.visible(0);
            rvMyLessonPlayHistory.visible(8);
        } else {
            rvMyLessonPlayHistory.visible(0);
            tvNodata.visible(8);

            lessonPlayHistoryAdapter.setDataSource(data);

            // The adapter is attached on each non-empty load, after its data source has been
            // replaced.
            rvMyLessonPlayHistory.toView(RecyclerView.class).setAdapter(lessonPlayHistoryAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogManager.instance(max).onPageEnd("800", "进入观看历史页面");
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_lesson_play_history;
    }

    @Override
    protected void onInit() {
        LogManager.instance(max).onPageStart("800", "进入观看历史页面");
        showNavBar("观看历史", true);

        getNavBar().setRightText("清空");
        getNavBar().setRightTextClickListener(new BaseElement.OnClickListener() {

            @Override
            public void onClick(BaseElement node) {
                max.confirm("确定要清空播放历史吗？", new MaxDialog.OnClickListener() {

                    @Override
                    public void onClick() {
                        // Removes every stored entry, then reloads so the no-data label takes the
                        // list's place.
                        LessonPlayHistoryModel.removeAll();

                        load();
                    }
                }, new MaxDialog.OnClickListener() {

                    // Cancelling leaves the history untouched.
                    @Override
                    public void onClick() {}
                });
            }
        });

        load();
    }

}
