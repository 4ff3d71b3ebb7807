package com.kaopiz.kprogresshud;

public final class j {
    public static final int a = 2131296338;
    public static final int b = 2131296397;
    public static final int c = 2131296407;
    public static final int d = 2131296518;
}
