// Stand-in for an obfuscated result pair: status a and its values b (a fetched font family's status
// and fonts); built with a Context, it is an alert-dialog builder whose parameters are b
// (androidx.appcompat.app.f) and m() builds the dialog, on appcompat's AlertDialog.Builder.
package com.android.billingclient.api;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.f;

public final class v {
    public final int a;
    public final Object b;
    private final Context context;

    public v(int status, Object values) {
        this.a = status;
        this.b = values;
        this.context = null;
    }

    public v(Context context) {
        this.a = 0;
        this.b = new f();
        this.context = context;
    }

    public AlertDialog m() {
        f params = (f) b;
        return new AlertDialog.Builder(context)
                .setMessage(params.f)
                .setPositiveButton(params.g, params.h)
                .setNegativeButton(params.i, params.j)
                .setOnCancelListener(params.k)
                .create();
    }
}
