/*
 * Holds a single fixed integer identifier named KProgressHUD.
 */
package com.kaopiz.kprogresshud;

public final class l {
    public static final int KProgressHUD = 2131820746;
}
