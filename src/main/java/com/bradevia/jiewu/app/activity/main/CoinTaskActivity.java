package com.bradevia.jiewu.app.activity.main;

import com.bradevia.jiewu.R;
import com.bradevia.jiewu.app.Element;
import com.bradevia.jiewu.app.base.activity.BaseActivity;
import com.bradevia.jiewu.biz.manager.WalletManager;
import com.bradevia.jiewu.data.model.TaskModel;

import framework.core.BaseElement;

import java.util.List;

public class CoinTaskActivity extends BaseActivity {

    public static void open() {
        open(CoinTaskActivity.class);
    }

    Element ll_task;

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_task;
    }

    @Override
    protected void onInit() {
        showNavBar("赚学习币", true);
        openLoading();
        WalletManager.instance(max).loadTasks(result -> {
            closeLoading();
            if (!result.isSuccess()) {
                max.toast(result.getMessage());
                return;
            }
            List<TaskModel> tasks = result.getData(List.class);
            for (TaskModel task : tasks) {
                BaseElement row = max.layoutInflateResId(R.layout.adapter_coin_task);
                row.find(R.id.tv_title).text(task.getTitle() + "（+" + task.getCoin() + "学习币）\n" + task.getDesc());
                row.find(R.id.tv_status).text(task.isDone() ? "已完成" : "未完成");
                ll_task.add(row);
            }
        });
    }
}
