// Stand-in for the checkout SDK's obfuscated hash listener.
package com.payu.checkoutpro.listeners;

import java.util.HashMap;

public interface a {
    void onHashGenerated(HashMap map);
}
