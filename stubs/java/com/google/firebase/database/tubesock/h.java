// Stand-in for Firebase Database's obfuscated websocket writer: frames queued in a are written to
// the channel f of the websocket e_2 until c (stop) is set.
package com.google.firebase.database.tubesock;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class h {
    public volatile boolean c;
    public final BlockingQueue<ByteBuffer> a = new LinkedBlockingQueue<>();
    public WritableByteChannel f;
    public e e_2;
}
