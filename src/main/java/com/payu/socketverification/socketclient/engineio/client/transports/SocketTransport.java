/*
 * Carries engine.io packets over HTTP long-polling. Each GET blocks on its own thread until the
 * server answers, and each write sends all its packets as one POST payload on another thread.
 * Results come back through ThreadRunner, so onData and the error callbacks run on the single
 * event thread. onData decodes the GET payload, opens the transport on its first packet and emits
 * the packets. It then either starts the next poll or, when the transport is paused, runs the
 * stored pause callback. The polling flag records whether a GET is outstanding, so pause can wait
 * for it.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.client.TaskDispatcher;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.client.TransportState;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.thread.ThreadRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP long-polling: one GET at a time waits for the server's packets, and each write is a POST.
 */
public final class SocketTransport extends Transport {
    /**
     * poll sets this and onData clears it; a GET that fails leaves it set.
     */
    private boolean polling;
    private Runnable onPause;

    public SocketTransport(String uri, String sid) {
        super(uri, sid);
    }

    @Override
    protected void doOpen() {
        poll();
    }

    @Override
    protected void doClose() {
        // A close packet is sent only from the OPEN state; in any other state nothing is sent
        // here.
        if (state == TransportState.OPEN) {
            write(new Packet[]{new Packet("close", null)});
        }
    }

    @Override
    protected void write(Packet[] packets) {
        writable = false;
        String payload = Packet.encodePayload(packets);
        new Thread(() -> {
            try {
                request("POST", payload);
                ThreadRunner.exec(new TaskDispatcher(this, 4));
            } catch (IOException e) {
                ThreadRunner.exec(() -> onError("xhr post error", e));
            }
        }, "engine.io-post").start();
    }

    @Override
    public void pause(Runnable onPause) {
        // While a GET is in flight the pause is deferred: the state becomes PAUSED, and onData
        // runs onPause once that GET's packets have been handled.
        if (polling) {
            state = TransportState.PAUSED;
            this.onPause = onPause;
        } else {
            super.pause(onPause);
        }
    }

    private void poll() {
        polling = true;
        new Thread(() -> {
            try {
                String payload = request("GET", null);
                ThreadRunner.exec(() -> onData(payload));
            } catch (IOException e) {
                ThreadRunner.exec(() -> onError("xhr poll error", e));
            }
        }, "engine.io-poll").start();
    }

    /** The first packet promotes an opening transport to open; a close packet ends the polling. */
    private void onData(String payload) {
        polling = false;
        for (Packet packet : Packet.decodePayload(payload)) {
            // Checked for every packet, so onOpen is triggered by the first packet while the
            // transport is still opening.
            if (state == TransportState.OPENING) {
                onOpen();
            }
            // A close packet stops processing: any packets after it in the payload are dropped and
            // no new poll starts.
            if ("close".equals(packet.type)) {
                onClose();
                return;
            }
            emit("packet", packet);
        }
        // A paused transport runs the deferred callback instead of polling, an open one polls
        // again, and in any other state polling simply stops.
        if (state == TransportState.PAUSED && onPause != null) {
            onPause.run();
        } else if (state == TransportState.OPEN) {
            poll();
        }
    }

    private String request(String method, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri + path("polling")).openConnection();
        try {
            connection.setRequestMethod(method);
            // Only POST passes a body; GET passes null and sends none.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than 200 becomes an IOException, which poll and write report
            // through onError.
            if (connection.getResponseCode() != 200) {
                throw new IOException("status " + connection.getResponseCode());
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads in 4 KB chunks until read stops returning bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
            return text.toString(StandardCharsets.UTF_8.name());
        } finally {
            // Runs on failure as well as on success.
            connection.disconnect();
        }
    }
}
