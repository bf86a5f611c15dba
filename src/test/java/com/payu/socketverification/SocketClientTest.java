/*
 * Exercises the engine socket client against SocketStandIn, which @Before starts on a fresh port
 * for each test. Covered are opening, the upgrade to a second transport, pings and pong timeouts,
 * closing the transport, and the manager's reconnect. Listeners registered by record push event
 * names into a blocking queue, with a String or Integer first argument appended. The await helper
 * drains that queue until the wanted event appears and discards the events before it.
 */
package com.payu.socketverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.payu.custombrowser.widgets.BrowserTimerTask;
import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.socketverification.socketclient.client.EngineSocket;
import com.payu.socketverification.socketclient.client.SocketManager;
import com.payu.socketverification.socketclient.client.TaskDispatcher;
import com.payu.socketverification.socketclient.engineio.client.EngineSocketHolder;
import com.payu.socketverification.socketclient.engineio.client.ReadyState;
import com.payu.socketverification.socketclient.engineio.client.TransportState;
import com.payu.socketverification.socketclient.engineio.client.transports.EngineTransport;
import com.payu.socketverification.socketclient.engineio.client.transports.SocketTransport;
import com.payu.socketverification.socketclient.thread.ThreadRunner;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.SocketStandIn;

@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
    private String uri;
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        uri = "https://" + SocketStandIn.HOST + ":" + SocketStandIn.start();
    }

    private void record(com.payu.socketverification.socketclient.client.SocketClientEmitter emitter, String... names) {
        for (String name : names) {
            // Only a String or Integer first argument is appended, so "reconnect_attempt" with 1
            // becomes "reconnect_attempt 1".
            emitter.on(name, args -> events.add(name + (args.length > 0 && (args[0] instanceof String || args[0] instanceof Integer) ? " " + args[0] : "")));
        }
    }

    private void await(String event) throws InterruptedException {
        // Each poll waits up to ten seconds, so the wait restarts after every unrelated event. Ten
        // silent seconds end in an AssertionError naming the missing event.
        for (String next; (next = events.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (next.equals(event)) {
                return;
            }
        }
        throw new AssertionError("no " + event);
    }

    private EngineSocket openSocket() throws InterruptedException {
        EngineSocket socket = new EngineSocket(uri);
        record(socket, "open", "pong", "drain", "upgrade", "close");
        socket.open();
        await("open");
        return socket;
    }

    @Test
    public void socketOpensByPollingThenUpgradesAndPingsOverTheWebsocket() throws Exception {
        EngineSocket socket = openSocket();
        // Right after open, the socket may still be on SocketTransport or already upgrading, so
        // either is accepted. After upgrade it must be on EngineTransport.
        assertTrue(socket.transport instanceof SocketTransport || socket.upgrading);
        await("upgrade");
        assertTrue(socket.transport instanceof EngineTransport);
        // Tag 2 on an EngineSocketHolder runs through ThreadRunner. It must lead to drain, then
        // pong, with the socket still OPEN.
        ThreadRunner.exec(new TaskDispatcher(new EngineSocketHolder(socket, 1), 2));
        await("drain");
        await("pong");
        assertEquals(ReadyState.OPEN, socket.readyState);
        socket.close("done", null);
    }

    @Test
    public void pingOverPollingDrainsAndAMissedPongClosesTheSocket() throws Exception {
        EngineSocket socket = openSocket();
        ThreadRunner.exec(new TaskDispatcher(new EngineSocketHolder(socket, 1), 2));
        await("pong");
        // With pingTimeout at 1 the next ping is not answered in time, so the socket closes with
        // reason "ping timeout" and ends CLOSED.
        socket.pingTimeout = 1;
        ThreadRunner.exec(new TaskDispatcher(new EngineSocketHolder(socket, 1), 2));
        await("close ping timeout");
        assertEquals(ReadyState.CLOSED, socket.readyState);
    }

    @Test
    public void closingTransportTellsTheSocket() throws Exception {
        EngineSocket socket = openSocket();
        EngineTransport transport = new EngineTransport(uri, socket.id);
        // A new transport with the socket's id is swapped in. Tag 25 through s must close it, and
        // the socket then hears close with reason "transport close".
        EngineSocket.setTransport(socket, transport);
        new TaskRunnable(new androidx.appcompat.app.s(transport, 0), 25).run();
        assertEquals(TransportState.CLOSED, transport.state);
        await("close transport close");
    }

    @Test
    public void reconnectAttemptReopensTheManagersSocket() throws Exception {
        SocketManager manager = new SocketManager(uri);
        record(manager, "reconnect_attempt", "reconnecting", "reconnect");
        // With attempts preset to 1, one BrowserTimerTask run of tag 2 reports attempt 1 twice and
        // then reconnects. A successful reconnect leaves the engine OPEN and resets attempts to 0.
        manager.backoff.attempts = 1;
        new BrowserTimerTask(manager, 2).run();
        assertEquals("reconnect_attempt 1", events.poll(10, TimeUnit.SECONDS));
        assertEquals("reconnecting 1", events.poll(10, TimeUnit.SECONDS));
        await("reconnect 1");
        assertEquals(ReadyState.OPEN, manager.engine.readyState);
        assertEquals(0, manager.backoff.attempts);
    }

    @Test
    public void failedReconnectSchedulesTheNextAttempt() throws Exception {
        // Binding port 0 and closing the socket gives a port that was just free, so the connection
        // to it fails and the manager reports reconnect_error.
        int closedPort;
        try (ServerSocket unused = new ServerSocket(0)) {
            closedPort = unused.getLocalPort();
        }
        SocketManager manager = new SocketManager("https://" + SocketStandIn.HOST + ":" + closedPort);
        record(manager, "reconnect_error", "reconnect_attempt");
        new BrowserTimerTask(manager, 2).run();
        await("reconnect_error");
        assertTrue(manager.reconnecting);
        // After the failure, attempts is 1 and a further reconnect_attempt 1 arrives without
        // another run of the task.
        assertEquals(1, manager.backoff.attempts);
        await("reconnect_attempt 1");
        manager.skipReconnect = true;
    }
}
