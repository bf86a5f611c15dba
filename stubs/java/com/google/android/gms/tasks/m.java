// Stand-in for an obfuscated tag Runnable. Tag 24: the socket manager (a) opens its socket again,
// telling the callback (b). Tag 25: the transport (a) sends the packets (b).
package com.google.android.gms.tasks;

import com.payu.socketverification.socketclient.client.SocketManager;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;

public final class m implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public m(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 24) {
            ((SocketManager) a).open((SocketManager.OpenCallback) b);
        } else {
            ((Transport) a).send((Packet[]) b);
        }
    }
}
