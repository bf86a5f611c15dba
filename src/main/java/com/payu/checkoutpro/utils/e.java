// Stand-in for the checkout SDK's obfuscated event type.
package com.payu.checkoutpro.utils;

public enum e {
    Error,
    Info
}
