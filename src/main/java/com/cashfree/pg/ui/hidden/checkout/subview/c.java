package com.cashfree.pg.ui.hidden.checkout.subview;

import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;

/**
 * Listens to the load of the merchant's logo: a logo that does not load gives way to the
 * merchant's details; either way the toolbar is then ready.
 */
public final class c {
    private final d toolbar;
    private final com.cashfree.pg.ui.hidden.checkout.a onReady;
    private final MerchantInfo merchantInfo;

    public c(d toolbar, com.cashfree.pg.ui.hidden.checkout.a onReady, MerchantInfo merchantInfo) {
        this.toolbar = toolbar;
        this.onReady = onReady;
        this.merchantInfo = merchantInfo;
    }

    /** The logo loaded. */
    public void a() {
        onReady.a();
    }

    /** The logo did not load. */
    public void b() {
        toolbar.a(merchantInfo);
        onReady.a();
    }
}
