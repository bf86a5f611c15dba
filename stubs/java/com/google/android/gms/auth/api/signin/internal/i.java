// Stand-in for an obfuscated gms tag class that holds its target. Tag 21: the socket manager's
// callback for a reconnect attempt (target: the TaskDispatcher of the attempt): an error schedules
// the next attempt, an open socket ends the reconnecting. Tag 13: datatransport's context provider,
// whose get() gives its target.
package com.google.android.gms.auth.api.signin.internal;

import com.payu.custombrowser.widgets.BrowserTimerTask;
import com.payu.socketverification.socketclient.client.SocketManager;
import com.payu.socketverification.socketclient.client.TaskDispatcher;

public class i implements SocketManager.OpenCallback, javax.inject.a {
    public final Object a;
    public final int b;

    public i(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public Object get() {
        return a;
    }

    @Override
    public void call(Exception error) {
        SocketManager manager = (SocketManager) ((BrowserTimerTask) ((TaskDispatcher) a).target).target;
        if (error != null) {
            SocketManager.logger.fine("reconnect attempt error");
            manager.reconnecting = false;
            manager.reconnect();
            manager.emit("reconnect_error", error);
        } else {
            SocketManager.logger.fine("reconnect success");
            manager.onreconnect();
        }
    }
}
