/*
 * Thin wrapper over the statistics record call. Each method logs one fixed event name against the
 * app context, with the page or event id and label where they are given.
 */
package com.bradevia.jiewu.biz.common;

import com.baidu.mobstat.StatService;

import framework.core.MaxManager;

public class LogManager extends BaseManager {
    LogManager(MaxManager max) {
        super(max);
    }

    public static LogManager instance(MaxManager max) {
        return new LogManager(max);
    }

    public void init() {
        StatService.record(ctx, "init", null, null);
    }

    public void onPageStart(String id, String label) {
        StatService.record(ctx, "pageStart", id, label);
    }

    public void onPageEnd(String id, String label) {
        StatService.record(ctx, "pageEnd", id, label);
    }

    public void onEvent(String id, String label) {
        StatService.record(ctx, "event", id, label);
    }

    public void reportLaunch() {
        StatService.record(ctx, "launch", null, null);
    }

    public void reportActive() {
        StatService.record(ctx, "active", null, null);
    }
}
