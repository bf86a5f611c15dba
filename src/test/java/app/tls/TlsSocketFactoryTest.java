/*
 * Checks that TlsSocketFactory, built from an integer mode, sets the enabled protocols of every
 * socket it creates, and that it passes cipher suites through unchanged from the default SSL
 * context. Before each test a server socket is opened on the loopback address so that the
 * connecting overloads have a peer. After each test every socket that was made is closed.
 * protocolsOfEachOverload creates one socket through each of the six createSocket overloads and
 * returns their enabled-protocol arrays. Each test compares those arrays with the list it expects
 * for a given mode and SDK level.
 */
package app.tls;

import static org.junit.Assert.assertArrayEquals;

import android.os.Build;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TlsSocketFactoryTest {
    private ServerSocket server;
    private final List<Socket> sockets = new ArrayList<>();

    @Before
    public void listen() throws Exception {
        // Port 0 lets the system choose a free port, which the tests read back through
        // getLocalPort. The backlog of 50 holds the connections made by the overloads, which the
        // tests never accept.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    @After
    public void close() throws Exception {
        // Sockets from every protocolsOfEachOverload call in a test collect in this list, so this
        // one loop closes all of them before the server is closed.
        for (Socket socket : sockets) {
            socket.close();
        }
        server.close();
    }

    /** The six overloads of one factory, each socket's enabled protocols. */
    private List<String[]> protocolsOfEachOverload(TlsSocketFactory factory) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        int port = server.getLocalPort();
        // The plain socket is connected first so that the layering overload has a live connection
        // to wrap. It is closed in close() but is never inspected.
        Socket plain = new Socket(loopback, port);
        sockets.add(plain);
        sockets.add(factory.createSocket());
        sockets.add(factory.createSocket(plain, "localhost", port, true));
        sockets.add(factory.createSocket("localhost", port));
        sockets.add(factory.createSocket("localhost", port, loopback, 0));
        sockets.add(factory.createSocket(loopback, port));
        sockets.add(factory.createSocket(loopback, port, loopback, 0));
        List<String[]> protocols = new ArrayList<>();
        // Only the last six entries belong to the factory: the plain socket sits just before them,
        // and earlier calls in the same test leave seven entries each in front. For example, on
        // the second mode of a loop the list holds 14 sockets, and entries 8 to 13 are read.
        for (Socket socket : sockets.subList(sockets.size() - 6, sockets.size())) {
            protocols.add(((SSLSocket) socket).getEnabledProtocols());
        }
        return protocols;
    }

    @Test
    public void modeZeroEnablesOnlyTls12OnEverySocket() throws Exception {
        for (String[] protocols : protocolsOfEachOverload(new TlsSocketFactory(0))) {
            assertArrayEquals(new String[]{"TLSv1.2"}, protocols);
        }
    }

    @Test
    public void otherModesAddTls13AboveApi28AndKeepTheDefaultCipherSuites() throws Exception {
        String[] defaults = SSLContext.getDefault().getSocketFactory().getDefaultCipherSuites();
        // The next test pins SDK_INT to 28 and expects TLSv1.2 alone, so this test relies on the
        // runner's own SDK level being above 28.
        for (int mode = 1; mode <= 4; mode++) {
            TlsSocketFactory factory = new TlsSocketFactory(mode);
            for (String[] protocols : protocolsOfEachOverload(factory)) {
                assertArrayEquals(new String[]{"TLSv1.2", "TLSv1.3"}, protocols);
            }
            // Both cipher-suite lists are compared with those of a fresh default context, so no
            // mode may filter or reorder them.
            assertArrayEquals(defaults, factory.getDefaultCipherSuites());
            assertArrayEquals(SSLContext.getDefault().getSocketFactory().getSupportedCipherSuites(),
                    factory.getSupportedCipherSuites());
        }
    }

    @Test
    public void otherModesStayOnTls12UpToApi28() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is changed through reflection. The finally block
        // restores the real value so that later tests in the same runner see it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // Only modes 1 to 3 are checked at level 28; mode 4 is not asserted at this level.
            for (int mode = 1; mode <= 3; mode++) {
                for (String[] protocols : protocolsOfEachOverload(new TlsSocketFactory(mode))) {
                    assertArrayEquals(new String[]{"TLSv1.2"}, protocols);
                }
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
