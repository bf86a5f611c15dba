package com.cashfree.pg.core.api.utils;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsUtil {
    /** The user events of this checkout session, in order. */
    public static final List<UserEvents> EVENTS = new ArrayList<>();

    private AnalyticsUtil() {
    }

    public static void addEvent(UserEvents event) {
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
    }
}
