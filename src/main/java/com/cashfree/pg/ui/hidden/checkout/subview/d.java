package com.cashfree.pg.ui.hidden.checkout.subview;

import android.view.View;
import android.widget.TextView;

import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;

/**
 * The checkout's toolbar: its root view (a_3), the merchant's logo (b), the merchant's name (e_2)
 * and the amount (f).
 */
public class d {
    public final View a_3;
    public final CFNetworkImageView b;
    public final TextView e_2;
    public final TextView f;

    public d(View root, CFNetworkImageView logo, TextView name, TextView amount) {
        this.a_3 = root;
        this.b = logo;
        this.e_2 = name;
        this.f = amount;
    }

    /** Without the merchant's logo, the toolbar shows no logo. */
    public void a(MerchantInfo merchantInfo) {
        b.setVisibility(View.GONE);
    }
}
