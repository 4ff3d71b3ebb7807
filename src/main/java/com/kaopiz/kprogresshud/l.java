package com.kaopiz.kprogresshud;

public final class l {
    public static final int a = 2131820746;
}
