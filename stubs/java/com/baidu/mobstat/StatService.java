// Stands in for the Baidu statistics SDK: records events in memory, only after consent.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatService {
    public static boolean consent;
    public static final List<String> events = new ArrayList<>();

    public static void setAuthorizedState(Context ctx, boolean consent) {
        StatService.consent = consent;
    }

    public static synchronized void record(Context ctx, String kind, String id, String label) {
        if (consent) events.add(kind + ":" + id + ":" + label);
    }
}
