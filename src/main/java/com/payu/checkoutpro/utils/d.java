// Stand-in for the checkout SDK's obfuscated event status.
package com.payu.checkoutpro.utils;

public enum d {
    Failure,
    Success
}
