/*
 * Holds four fixed integer identifiers, named background, container, details_label and label.
 */
package com.kaopiz.kprogresshud;

public final class j {
    public static final int background = 2131296338;
    public static final int container = 2131296397;
    public static final int details_label = 2131296407;
    public static final int label = 2131296518;
}
