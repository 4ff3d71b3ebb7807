/*
 * Holds one package-private int constant, kprogresshud_spinner, fixed at compile time.
 */
package com.kaopiz.kprogresshud;

final class i {
    static final int kprogresshud_spinner = 0x7f080075;
}
