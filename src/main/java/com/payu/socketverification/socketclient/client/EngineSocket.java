/*
 * Drives an engine.io connection as a small state machine. open() starts a polling transport on
 * the event thread, the server's open packet fixes the session id and heartbeat timing, and later
 * packets become socket events. Outgoing packets collect in writeBuffer and leave in batches; each
 * drain of the transport removes the sent batch and sends whatever queued meanwhile. A websocket
 * probe runs beside the polling transport, and once it answers, the polling is paused for the
 * switch. Transport errors and a closed transport both end in close(), which stops the heartbeat,
 * detaches and closes the transport and empties the buffer.
 */
package com.payu.socketverification.socketclient.client;

import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.socketverification.socketclient.engineio.client.EngineHolder;
import com.payu.socketverification.socketclient.engineio.client.EngineSocketHolder;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.client.TransportProbe;
import com.payu.socketverification.socketclient.engineio.client.transports.EngineTransport;
import com.payu.socketverification.socketclient.engineio.client.transports.SocketTransport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.thread.ThreadRunner;

import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An engine.io client socket to the server at uri: it opens with long-polling, upgrades to a
 * websocket when the server offers one, pings every pingInterval and closes when no pong comes
 * within pingTimeout. Its work runs on the ThreadRunner's event thread; it tells "open",
 * "message", "pong", "upgrading", "upgrade", "upgradeError", "flush", "drain", "error" and
 * "close".
 */
public class EngineSocket extends SocketClientEmitter {
    public static final Logger logger = Logger.getLogger(EngineSocket.class.getName());

    public final String uri;
    /**
     * Starts CLOSED; open() moves it to OPENING, the handshake to OPEN, and close() back to
     * CLOSED.
     */
    public volatile ReadyState readyState = ReadyState.CLOSED;
    public String id;
    public Transport transport;
    public boolean upgrading;
    public long pingInterval;
    public long pingTimeout;
    /**
     * Cancelled when a pong arrives or the socket closes, so the timeout close does not fire for
     * an answered ping.
     */
    public Future pingTimeoutFuture;
    public ScheduledExecutorService heartbeatExecutor;
    private Future pingIntervalFuture;
    /**
     * prevBufferLen counts how many of these packets the last send handed over, so that onDrain
     * removes exactly that many from the front and keeps any added during the write.
     */
    private final LinkedList<Packet> writeBuffer = new LinkedList<>();
    private int prevBufferLen;

    public EngineSocket(String uri) {
        this.uri = uri;
    }

    public void open() {
        ThreadRunner.exec(() -> {
            readyState = ReadyState.OPENING;
            // Polling is the first transport; its sid is null because the server only assigns one
            // in the handshake.
            Transport polling = new SocketTransport(uri, null);
            setTransport(this, polling);
            polling.open();
        });
    }

    /** The socket sends and receives through transport from now on. */
    public static void setTransport(EngineSocket socket, Transport transport) {
        // The old transport loses all its listeners, so its late events can no longer reach this
        // socket.
        if (socket.transport != null) {
            socket.transport.off();
        }
        socket.transport = transport;
        transport.on("drain", args -> socket.onDrain());
        transport.on("packet", args -> socket.onPacket((Packet) args[0]));
        transport.on("error", args -> socket.onError((Exception) args[0]));
        transport.on("close", args -> socket.close("transport close", null));
    }

    private void onPacket(Packet packet) {
        // Packets that arrive before open() or after close() are dropped.
        if (readyState != ReadyState.OPENING && readyState != ReadyState.OPEN) {
            return;
        }
        switch (packet.type) {
            case "open":
                try {
                    onHandshake(new JSONObject(String.valueOf(packet.data)));
                } catch (JSONException e) {
                    onError(new IOException("bad handshake", e));
                }
                return;
            case "pong":
                // Example: with pingInterval 25000, each pong cancels the pending timeout and
                // schedules the next ping 25 s later.
                if (pingTimeoutFuture != null) {
                    pingTimeoutFuture.cancel(false);
                }
                setPing();
                emit("pong");
                return;
            case "message":
                emit("message", packet.data);
                return;
            case "error":
                onError(new IOException("server error: " + packet.data));
                return;
            // Any other packet type is ignored.
            default:
        }
    }

    private void onHandshake(JSONObject data) throws JSONException {
        // getString and getLong throw when the sid or a timing is missing; onPacket turns that
        // into an error and a close.
        id = data.getString("sid");
        // The transport gets the sid so that its later request paths carry it.
        transport.sid = id;
        pingInterval = data.getLong("pingInterval");
        pingTimeout = data.getLong("pingTimeout");
        readyState = ReadyState.OPEN;
        emit("open");
        // Packets queued before the handshake go out now that the socket is OPEN.
        flush();
        setPing();
        JSONArray upgrades = data.optJSONArray("upgrades");
        // An upgrade is tried only from polling, and only when the server lists websocket as the
        // first upgrade.
        if (transport instanceof SocketTransport && upgrades != null && "websocket".equals(upgrades.optString(0))) {
            probe();
        }
    }

    /** Tries a websocket; once it answers the probe, the polling is paused and the upgrade runs. */
    private void probe() {
        // The candidate gets this session's id, so the server can tie it to the same session.
        TransportProbe probe = new TransportProbe(this, new EngineTransport(uri, id));
        Transport candidate = probe.transport[0];
        // The probe is a ping that carries "probe"; a pong with the same data shows the websocket
        // works.
        Listener onOpen = args -> candidate.send(new Packet[]{new Packet("ping", "probe")});
        Listener onPacket = args -> {
            Packet packet = (Packet) args[0];
            if ("pong".equals(packet.type) && "probe".equals(packet.data)) {
                upgrading = true;
                emit("upgrading", candidate);
                TaskDispatcher upgrade = new TaskDispatcher(new EngineHolder(probe), 1);
                // While upgrading is true, flush() writes nothing, so packets wait in the buffer
                // until the switch is done.
                transport.pause(new TaskRunnable(new EngineHolder(upgrade), 27));
            } else {
                probe.failed[0] = true;
                emit("upgradeError", new IOException("probe error"));
            }
        };
        Listener onError = args -> {
            probe.failed[0] = true;
            probe.cleanup[0].run();
            candidate.close();
            emit("upgradeError", args[0]);
        };
        // cleanup detaches just these three probe listeners from the candidate.
        probe.cleanup[0] = () -> {
            candidate.off("open", onOpen);
            candidate.off("packet", onPacket);
            candidate.off("error", onError);
        };
        candidate.on("open", onOpen).on("packet", onPacket).on("error", onError);
        candidate.open();
    }

    private void setPing() {
        // A pending ping is cancelled before the next one is scheduled, so only one ping timer is
        // armed at a time.
        if (pingIntervalFuture != null) {
            pingIntervalFuture.cancel(false);
        }
        // The executor is created on first use and replaced once close() has shut it down.
        if (heartbeatExecutor == null || heartbeatExecutor.isShutdown()) {
            heartbeatExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        pingIntervalFuture = heartbeatExecutor.schedule(new EngineSocketHolder(this, 1), pingInterval, TimeUnit.MILLISECONDS);
    }

    public void sendPacket(String type) {
        // Packets sent once the socket is closing or closed are dropped without an error.
        if (readyState == ReadyState.CLOSING || readyState == ReadyState.CLOSED) {
            return;
        }
        writeBuffer.add(new Packet(type, null));
        flush();
    }

    /** Writes the buffered packets unless the transport is busy or an upgrade is under way. */
    public void flush() {
        // Example: three queued packets and a writable transport give prevBufferLen 3 and one send
        // of all three.
        if (readyState != ReadyState.CLOSED && transport.writable && !upgrading && !writeBuffer.isEmpty()) {
            prevBufferLen = writeBuffer.size();
            transport.send(writeBuffer.toArray(new Packet[0]));
            emit("flush");
        }
    }

    private void onDrain() {
        // Only the batch just written is removed; packets queued during the write stay and go out
        // with the next flush.
        for (int i = 0; i < prevBufferLen; i++) {
            writeBuffer.poll();
        }
        prevBufferLen = 0;
        if (writeBuffer.isEmpty()) {
            emit("drain");
        } else {
            flush();
        }
    }

    private void onError(Exception error) {
        emit("error", error);
        close("transport error", error);
    }

    public void close(String reason, Object description) {
        // A second close does nothing, so an error and a transport close that both lead here emit
        // "close" once.
        if (readyState == ReadyState.CLOSED) {
            return;
        }
        readyState = ReadyState.CLOSED;
        if (pingIntervalFuture != null) {
            pingIntervalFuture.cancel(false);
        }
        if (pingTimeoutFuture != null) {
            pingTimeoutFuture.cancel(false);
        }
        if (heartbeatExecutor != null) {
            heartbeatExecutor.shutdown();
        }
        // Listeners are removed before the transport closes, so its own close event does not call
        // back into this method.
        transport.off();
        transport.close();
        id = null;
        writeBuffer.clear();
        prevBufferLen = 0;
        emit("close", reason, description);
    }
}
