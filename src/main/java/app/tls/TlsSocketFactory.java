/*
 * Wraps a default TLS socket factory so that each socket it returns has its enabled protocol list
 * narrowed before the handshake. The constructor builds the inner factory once. Each createSocket
 * overload delegates to that factory and then passes the socket to a protocol helper picked by
 * mode, while the cipher-suite queries pass straight through. Both fields are final, so one
 * instance applies the same rule to all its sockets.
 */
package app.tls;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * SSLSocketFactory wrapper that enforces TLS protocol versions on every socket
 * created through any method overload.
 *
 * <p>Mode 0 enables only TLSv1.2. Every other mode enables only TLSv1.2 up to
 * API level 28, and TLSv1.2 plus TLSv1.3 above it.</p>
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Any int is accepted: in the socket methods 0 selects enforceTls12, 1 and 2 select their own
     * helpers, and every other value, such as 5 or -1, takes the default branch.
     */
    public final int mode;
    /**
     * Inner factory that creates every socket before its protocols are narrowed.
     */
    public final SSLSocketFactory socketFactory;

    /**
     * Each branch builds the same default TLS context, so mode has no effect on the inner factory.
     * NoSuchAlgorithmException comes from getInstance if TLS is unavailable, and
     * KeyManagementException comes from init.
     */
    public TlsSocketFactory(int mode) throws KeyManagementException, NoSuchAlgorithmException {
        this.mode = mode;
        switch (mode) {
            case 1:
                SSLContext instance = SSLContext.getInstance("TLS");
                // Null key managers, trust managers and random source make init use the platform
                // defaults.
                instance.init(null, null, null);
                socketFactory = instance.getSocketFactory();
                break;
            case 2:
                SSLContext instance2 = SSLContext.getInstance("TLS");
                instance2.init(null, null, null);
                socketFactory = instance2.getSocketFactory();
                break;
            case 3:
                SSLContext instance3 = SSLContext.getInstance("TLS");
                instance3.init(null, null, null);
                socketFactory = instance3.getSocketFactory();
                break;
            default:
                SSLContext instance4 = SSLContext.getInstance("TLS");
                instance4.init(null, null, null);
                socketFactory = instance4.getSocketFactory();
                break;
        }
    }

    // ── helpers ───────────────────────────────────────────────────────────────

    public static void enforceTls12(Socket sock) {
        // Non-SSL sockets are returned untouched; setEnabledProtocols throws
        // IllegalArgumentException if the platform does not support a listed protocol.
        if (sock instanceof SSLSocket) {
            ((SSLSocket) sock).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
    }

    public static void applyTlsProtocols(Socket sock) {
        if (sock instanceof SSLSocket) {
            SSLSocket sSLSocket = (SSLSocket) sock;
            // Android enables TLSv1.3 by default from API 29, so an API 28 device gets only
            // TLSv1.2 and an API 29 device gets both.
            if (android.os.Build.VERSION.SDK_INT <= 28) {
                sSLSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
            } else {
                sSLSocket.setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1.3"});
            }
        }
    }

    /**
     * Same checks and results as applyTlsProtocols; mode 2 uses it.
     */
    public static void applyTlsProtocolsV2(Socket sock) {
        if (sock instanceof SSLSocket) {
            SSLSocket sSLSocket = (SSLSocket) sock;
            if (android.os.Build.VERSION.SDK_INT <= 28) {
                sSLSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
            } else {
                sSLSocket.setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1.3"});
            }
        }
    }

    /**
     * Same checks and results as applyTlsProtocols; mode 3 and every other mode outside 0 to 2 use
     * it.
     */
    public static void applyTlsProtocolsV3(Socket sock) {
        if (sock instanceof SSLSocket) {
            SSLSocket sSLSocket = (SSLSocket) sock;
            if (android.os.Build.VERSION.SDK_INT <= 28) {
                sSLSocket.setEnabledProtocols(new String[]{"TLSv1.2"});
            } else {
                sSLSocket.setEnabledProtocols(new String[]{"TLSv1.2", "TLSv1.3"});
            }
        }
    }

    // ── SSLSocketFactory overrides ────────────────────────────────────────────

    @Override
    public final Socket createSocket() throws IOException {
        // The returned socket is unconnected, so the protocol list set here applies when it is
        // later connected and the handshake starts.
        switch(mode){
            case 0:
                Socket sock = socketFactory.createSocket();
                enforceTls12(sock);
                return sock;
            case 1:
                Socket sock2 = socketFactory.createSocket();
                applyTlsProtocols(sock2);
                return sock2;
            case 2:
                Socket sock3 = socketFactory.createSocket();
                applyTlsProtocolsV2(sock3);
                return sock3;
            default:
                Socket sock4 = socketFactory.createSocket();
                applyTlsProtocolsV3(sock4);
                return sock4;
        }
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        // Every branch returns the inner factory's list unchanged; narrowing the protocols does
        // not filter these suites.
        switch(mode){
            case 0:
                return socketFactory.getDefaultCipherSuites();
            case 1:
                return socketFactory.getDefaultCipherSuites();
            case 2:
                return socketFactory.getDefaultCipherSuites();
            default:
                return socketFactory.getDefaultCipherSuites();

        }
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        // Like getDefaultCipherSuites, every mode returns the inner factory's supported list as
        // is.
        switch(mode){
            case 0:
                return socketFactory.getSupportedCipherSuites();
            case 1:
                return socketFactory.getSupportedCipherSuites();
            case 2:
                return socketFactory.getSupportedCipherSuites();
            default:
                return socketFactory.getSupportedCipherSuites();
        }
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // Layers TLS over the existing socket s, for example one already tunnelled through a
        // proxy; an autoClose of true means closing the returned socket also closes s.
        switch(mode){
            case 0:
                Socket sock = socketFactory.createSocket(s, host, port, autoClose);
                enforceTls12(sock);
                return sock;
            case 1:
                Socket sock2 = socketFactory.createSocket(s, host, port, autoClose);
                applyTlsProtocols(sock2);
                return sock2;
            case 2:
                Socket sock3 = socketFactory.createSocket(s, host, port, autoClose);
                applyTlsProtocolsV2(sock3);
                return sock3;
            default:
                Socket sock4 = socketFactory.createSocket(s, host, port, autoClose);
                applyTlsProtocolsV3(sock4);
                return sock4;
        }
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        // The inner factory connects to the host first, and the protocols can still be narrowed
        // afterwards because an SSLSocket does not handshake until startHandshake or its first
        // read or write.
        switch(mode){
            case 0:
                Socket sock = socketFactory.createSocket(host, port);
                enforceTls12(sock);
                return sock;
            case 1:
                Socket sock2 = socketFactory.createSocket(host, port);
                applyTlsProtocols(sock2);
                return sock2;
            case 2:
                Socket sock3 = socketFactory.createSocket(host, port);
                applyTlsProtocolsV2(sock3);
                return sock3;
            default:
                Socket sock4 = socketFactory.createSocket(host, port);
                applyTlsProtocolsV3(sock4);
                return sock4;
        }
    }

    @Override
    public final Socket createSocket(String host, int port,
                               InetAddress localHost, int localPort)
            throws IOException {
        // The local address and port bind the client end before connecting; a localPort of 0 lets
        // the system pick one.
        switch(mode){
            case 0:
                Socket sock = socketFactory.createSocket(host, port, localHost, localPort);
                enforceTls12(sock);
                return sock;
            case 1:
                Socket sock2 = socketFactory.createSocket(host, port, localHost, localPort);
                applyTlsProtocols(sock2);
                return sock2;
            case 2:
                Socket sock3 = socketFactory.createSocket(host, port, localHost, localPort);
                applyTlsProtocolsV2(sock3);
                return sock3;
            default:
                Socket sock4 = socketFactory.createSocket(host, port, localHost, localPort);
                applyTlsProtocolsV3(sock4);
                return sock4;
        }
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        // Same as the host-name variant, but no name lookup is needed because the address is given
        // directly.
        switch(mode){
            case 0:
                Socket sock = socketFactory.createSocket(host, port);
                enforceTls12(sock);
                return sock;
            case 1:
                Socket sock2 = socketFactory.createSocket(host, port);
                applyTlsProtocols(sock2);
                return sock2;
            case 2:
                Socket sock3 = socketFactory.createSocket(host, port);
                applyTlsProtocolsV2(sock3);
                return sock3;
            default:
                Socket sock4 = socketFactory.createSocket(host, port);
                applyTlsProtocolsV3(sock4);
                return sock4;
        }
    }

    @Override
    public final Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort)
            throws IOException {
        // Binds to localAddress and localPort before connecting to address; as with the other
        // overloads, the helper runs after the connection is made but before any handshake.
        switch(mode){
            case 0:
                Socket sock = socketFactory.createSocket(address, port, localAddress, localPort);
                enforceTls12(sock);
                return sock;
            case 1:
                Socket sock2 = socketFactory.createSocket(address, port, localAddress, localPort);
                applyTlsProtocols(sock2);
                return sock2;
            case 2:
                Socket sock3 = socketFactory.createSocket(address, port, localAddress, localPort);
                applyTlsProtocolsV2(sock3);
                return sock3;
            default:
                Socket sock4 = socketFactory.createSocket(address, port, localAddress, localPort);
                applyTlsProtocolsV3(sock4);
                return sock4;
        }
    }
}
