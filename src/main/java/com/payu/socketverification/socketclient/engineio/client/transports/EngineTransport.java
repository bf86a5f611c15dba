/*
 * Speaks the websocket protocol directly over a TLS socket. doOpen starts a reader thread, which
 * connects, completes the HTTP upgrade handshake and then reads frames until the server closes or
 * an error occurs. Each received text is decoded into a Packet and emitted as a "packet" event.
 * The open, each packet, any error and the final close are all queued through ThreadRunner, so
 * they run in that order on its single event thread. write sends each packet as one masked text
 * frame on the output stream that connect stores, so write needs connect to have run first.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import android.util.Base64;

import com.payu.otpassist.javascriptinterface.TaskRunnable;
import com.payu.socketverification.socketclient.engineio.client.Transport;
import com.payu.socketverification.socketclient.engineio.parser.Packet;
import com.payu.socketverification.socketclient.thread.ThreadRunner;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/** A websocket (RFC 6455) over TLS: one text frame a packet. */
public final class EngineTransport extends Transport {
    /**
     * Shared by the handshake nonce and every frame mask.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Assigned by connect on the reader thread and later used by write and doClose; doClose checks
     * it for null in case connect never got that far.
     */
    private SSLSocket socket;
    private OutputStream out;

    public EngineTransport(String uri, String sid) {
        super(uri, sid);
    }

    @Override
    protected void doOpen() {
        // The blocking connect and read loop run on their own thread; only the callbacks are
        // handed to the event thread.
        new Thread(() -> {
            try {
                connect();
                ThreadRunner.exec(this::onOpen);
                DataInputStream in = new DataInputStream(socket.getInputStream());
                // readFrame returns null both at end of stream and on a close frame, and either
                // one ends the loop normally.
                for (String text; (text = readFrame(in)) != null; ) {
                    Packet packet = Packet.decode(text);
                    ThreadRunner.exec(() -> emit("packet", packet));
                }
            } catch (IOException e) {
                ThreadRunner.exec(() -> onError("websocket error", e));
            }
            // Reached after a normal end and after an error alike, so close is always queued, and
            // it comes after any onError.
            ThreadRunner.exec(this::close);
        }, "engine.io-websocket").start();
    }

    private void connect() throws IOException {
        URL url = new URL(uri);
        // getPort gives -1 when the URL names no port, and 443 (the https default) is then used.
        int port = url.getPort() == -1 ? 443 : url.getPort();
        socket = (SSLSocket) HttpsURLConnection.getDefaultSSLSocketFactory().createSocket(url.getHost(), port);
        SSLParameters parameters = socket.getSSLParameters();
        // Setting this algorithm makes the TLS handshake check the server certificate against the
        // host name, which a bare SSLSocket does not do by itself.
        parameters.setEndpointIdentificationAlgorithm("HTTPS");
        socket.setSSLParameters(parameters);
        // 16 random bytes encode to a 24-character Base64 key, which the server must echo back
        // transformed in Sec-WebSocket-Accept.
        byte[] nonce = new byte[16];
        RANDOM.nextBytes(nonce);
        String key = Base64.encodeToString(nonce, Base64.NO_WRAP);
        out = socket.getOutputStream();
        out.write(("GET " + path("websocket") + " HTTP/1.1\r\nHost: " + url.getHost() + "\r\nUpgrade: websocket\r\n"
                + "Connection: Upgrade\r\nSec-WebSocket-Key: " + key + "\r\nSec-WebSocket-Version: 13\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        out.flush();
        InputStream in = socket.getInputStream();
        // The first line is the status line; the header lines after it are read up to the blank
        // line that ends them.
        String status = readLine(in);
        String accept = null;
        // readLine drops the CR, so the blank line that ends the headers comes back as an empty
        // string.
        for (String line; !(line = readLine(in)).isEmpty(); ) {
            // Header names are matched case-insensitively.
            if (line.toLowerCase().startsWith("sec-websocket-accept:")) {
                accept = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        // The handshake succeeds only on a 101 status together with an accept value equal to
        // expectedAccept(key); a missing accept header leaves accept null, which also fails.
        if (!status.startsWith("HTTP/1.1 101") || !expectedAccept(key).equals(accept)) {
            throw new IOException("websocket handshake refused: " + status);
        }
    }

    private static String expectedAccept(String key) throws IOException {
        try {
            // The key followed by the protocol's fixed GUID, hashed with SHA-1 and then Base64
            // encoded.
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(
                    (key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Wrapped so that callers handle a single exception type.
            throw new IOException(e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // Reads one byte at a time so that no bytes past the header lines are taken from the
        // stream that readFrame goes on to read.
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8.name());
    }

    /** The next text frame's text; null once the server closes. */
    private static String readFrame(DataInputStream in) throws IOException {
        int head = in.read();
        if (head < 0) {
            return null;
        }
        int second = in.readUnsignedByte();
        // The low seven bits hold lengths 0 to 125 directly; 126 means a 16-bit length follows and
        // 127 a 64-bit one. For example, 0x7E followed by 0x01 0x00 gives 256.
        long length = second & 0x7f;
        if (length == 126) {
            length = in.readUnsignedShort();
        } else if (length == 127) {
            length = in.readLong();
        }
        byte[] mask = new byte[4];
        // The four mask bytes are present only when the mask bit (0x80) of the second byte is set.
        if ((second & 0x80) != 0) {
            in.readFully(mask);
        }
        byte[] data = new byte[(int) length];
        in.readFully(data);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= mask[i % 4];
        }
        // A low nibble of 8 is a close frame; its payload has already been read, so the stream
        // stays aligned.
        if ((head & 0x0f) == 8) {
            return null;
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /** A client's frame is masked. */
    private void writeFrame(String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // 0x81 is the FIN bit with opcode 1, a single complete text frame.
        frame.write(0x81);
        // Lengths up to 125 fit in the second byte; longer ones write 126 and then a two-byte
        // big-endian length. For example, 300 bytes writes 0xFE, 0x01, 0x2C. write(int) keeps only
        // the low 8 bits.
        if (data.length < 126) {
            frame.write(0x80 | data.length);
        } else {
            frame.write(0x80 | 126);
            frame.write(data.length >> 8);
            frame.write(data.length);
        }
        byte[] mask = new byte[4];
        RANDOM.nextBytes(mask);
        frame.write(mask);
        for (int i = 0; i < data.length; i++) {
            frame.write(data[i] ^ mask[i % 4]);
        }
        // The whole frame is built in memory first and then sent with a single write.
        out.write(frame.toByteArray());
        out.flush();
    }

    @Override
    protected void write(Packet[] packets) {
        // Cleared before any frame is sent; if sending fails, the method returns after onError
        // without running the task below.
        writable = false;
        try {
            for (Packet packet : packets) {
                writeFrame(packet.encode());
            }
        } catch (IOException e) {
            onError("websocket error", e);
            return;
        }
        new TaskRunnable(this, 26).run();
    }

    @Override
    protected void doClose() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // A failure while closing is only logged.
            LOGGER.fine("websocket close: " + e.getMessage());
        }
    }
}
