/*
 * Holds a single fixed integer identifier named kprogresshud_hud.
 */
package com.kaopiz.kprogresshud;

public final class k {
    public static final int kprogresshud_hud = 2131492959;
}
