package com.kaopiz.kprogresshud;

final class i_2 {
    static final int a = 0x7f080075;
}
