package com.kaopiz.kprogresshud;

public final class k {
    public static final int a = 2131492959;
}
