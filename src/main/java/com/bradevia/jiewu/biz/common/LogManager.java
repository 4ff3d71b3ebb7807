package com.bradevia.jiewu.biz.common;

import com.baidu.mobstat.s;

import framework.core.MaxManager;

public class LogManager extends BaseManager {
    LogManager(MaxManager max) {
        super(max);
    }

    public static LogManager instance(MaxManager max) {
        return new LogManager(max);
    }

    public void init() {
        s.record(ctx, "init", null, null);
    }

    public void onPageStart(String id, String label) {
        s.record(ctx, "pageStart", id, label);
    }

    public void onPageEnd(String id, String label) {
        s.record(ctx, "pageEnd", id, label);
    }

    public void onEvent(String id, String label) {
        s.record(ctx, "event", id, label);
    }

    public void reportLaunch() {
        s.record(ctx, "launch", null, null);
    }

    public void reportActive() {
        s.record(ctx, "active", null, null);
    }
}
