package com.kaopiz.kprogresshud;

interface e_2 {
    void a(float scale);
}
