package com.cashfree.pg.core.hidden.utils;

import java.util.regex.Pattern;

public final class ValidationUtil {
    // A UPI id: a handle of letters, digits, dots, dashes or underscores, '@', and a provider name.
    private static final Pattern UPI_VPA = Pattern.compile("^[\\w.-]{2,256}@[a-zA-Z]{2,64}$");

    private ValidationUtil() {
    }

    public static boolean isUpiVpaValid(String vpa) {
        return vpa != null && UPI_VPA.matcher(vpa).matches();
    }
}
