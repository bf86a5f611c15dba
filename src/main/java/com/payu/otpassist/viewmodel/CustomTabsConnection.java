/*
 * Keeps the view model linked to a browser custom tabs service that it binds to. When the binder
 * arrives, the code wraps it as a d, stores a u client on the view model and calls h(). It then
 * offers a new session callback through f() and keeps a UiCallback only if that call returns true.
 * With a session it sends the view model's currentUrl through e(). When the service disconnects,
 * both view model fields are cleared.
 */
package com.payu.otpassist.viewmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.customtabs.d;

import androidx.appcompat.app.S;
import androidx.appcompat.app.u;

import com.payu.ui.UiCallback;

/**
 * The context field must be set before the service binds, or onServiceConnected throws.
 */
public final class CustomTabsConnection implements ServiceConnection {
    public Context context;
    public final OtpAssistViewModel viewModel;

    public CustomTabsConnection(OtpAssistViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {

        if (context == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int stubField = android.support.customtabs.c.e;
        d customTabsService;
        if (service == null) {
            // Without a binder there is no service to warm up
            return;
        } else {
            // A binder that already holds a local d is used directly; any other binder is stored
            // in a new b proxy.
            IInterface localInterface = service.queryLocalInterface(d.b);
            if (localInterface != null && localInterface instanceof d) {
                customTabsService = (d) localInterface;
            } else {
                android.support.customtabs.b proxy = new android.support.customtabs.b();
                customTabsService = proxy;
                proxy.e = service;
            }
        }
        u dialog = new u(2, customTabsService, name, false);
        viewModel.dialog = dialog;
        // A RemoteException from h() is ignored, so session setup still runs.
        try {
            ((android.support.customtabs.b) customTabsService).h();
        } catch (RemoteException ignored) {
        }

        // This stays null unless a session is accepted, and it is always written to
        // viewModel.uiCallback, so a callback from an earlier connection is replaced.
        UiCallback connectionExistsCallback = null;

        u client = viewModel.dialog;
        // A session is only kept when the service accepts the new callback.
        sessionBlock:
        if (client != null) {
            // The view model is wrapped with the value 21 and given to the session callback.
            S dispatchWrapper = new S(viewModel, 21);
            d clientService = (d) client.b_2;
            androidx.browser.customtabs.d sessionCallback = new androidx.browser.customtabs.d(dispatchWrapper);
            try {
                if (!((android.support.customtabs.b) clientService).f(sessionCallback)) {
                    break sessionBlock;
                }
            } catch (RemoteException ignored) {
                // A RemoteException is treated the same as a refusal, so no session is kept.
                break sessionBlock;
            }
            ComponentName componentName = (ComponentName) client.c_2;
            connectionExistsCallback = new UiCallback(clientService, sessionCallback, componentName, 1);
        }

        viewModel.uiCallback = connectionExistsCallback;

        if (connectionExistsCallback != null) {
            // Only reached with a session. currentUrl is parsed as given and sent with an empty
            // Bundle.
            Uri mPackage = Uri.parse(viewModel.currentUrl);
            Bundle CREATOR = new Bundle();
            try {
                d sessionService = (d) connectionExistsCallback.service;
                androidx.browser.customtabs.d launchCallback = (androidx.browser.customtabs.d) connectionExistsCallback.callback;
                ((android.support.customtabs.b) sessionService).e(launchCallback, mPackage, CREATOR);
            } catch (RemoteException ignored) {
            }
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Clearing both fields means later code finds no client or session until the service binds
        // again.
        viewModel.dialog = null;
        viewModel.uiCallback = null;
    }


}
