// Stand-in for the custom browser's obfuscated async task state.
package com.payu.custombrowser.util;

public enum g {
    PENDING,
    RUNNING,
    FINISHED
}
