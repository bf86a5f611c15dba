package com.payu.otpassist.utils;

import com.payu.otpassist.models.SiteType;

/** The case number of each SiteType (by ordinal) in the base URL switches. */
public final class SiteTypeSwitchMap {
    public static final int[] $SwitchMap$com$payu$otpassist$models$SiteType = new int[SiteType.values().length];

    static {
        $SwitchMap$com$payu$otpassist$models$SiteType[SiteType.SECURE.ordinal()] = 1;
        $SwitchMap$com$payu$otpassist$models$SiteType[SiteType.INFO.ordinal()] = 2;
    }
}
