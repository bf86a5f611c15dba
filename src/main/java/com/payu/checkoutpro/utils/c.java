// Stand-in for the checkout SDK's obfuscated event severity.
package com.payu.checkoutpro.utils;

public enum c {
    High,
    Low
}
