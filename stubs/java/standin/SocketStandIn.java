// Stand-in for the UPI verification socket server (host socket.gateway.example): an engine.io
// server (protocol 3) on a TLS listener of its own, at the port that start() returns on the
// stand-in address. Over HTTP long-polling it answers the handshake with a session id, the
// websocket upgrade, its ping interval and timeout; a ping gets a pong with the same data, a
// message is echoed, a close packet ends the session. A websocket that gives the session's id
// answers the probe ping ("2probe") with "3probe", after which each poll is answered at once (a
// noop when nothing waits); its upgrade packet moves the session's packets onto the websocket.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLServerSocket;

public final class SocketStandIn {
    public static final String HOST = "socket.gateway.example";

    private static final class Session {
        final BlockingQueue<String> polled = new LinkedBlockingQueue<>();
        volatile boolean probed;
        OutputStream websocket;

        synchronized void send(String packet) throws IOException {
            if (websocket != null) {
                writeFrame(websocket, packet);
            } else {
                polled.add(packet);
            }
        }
    }

    /**
     * Sessions stay in this map until a close packet comes and are never dropped for want of
     * pings, unlike engine.io, which closes a session when no ping arrives within pingInterval
     * plus pingTimeout.
     */
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
    private static SSLServerSocket server;

    private SocketStandIn() {
    }

    /** Starts the listener on first use; the port it listens on. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            try {
                server = (SSLServerSocket) HttpsStandIn.serverTls().getServerSocketFactory().createServerSocket(0, 50, InetAddress.getByName(HOST));
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        new Thread(() -> serve(socket), "socket-standin").start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "socket-standin-accept");
            accept.setDaemon(true);
            accept.start();
        }
        return server.getLocalPort();
    }

    private static void serve(Socket socket) {
        try (Socket connection = socket) {
            InputStream in = connection.getInputStream();
            OutputStream out = connection.getOutputStream();
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            Map<String, String> query = new HashMap<>();
            int mark = request[1].indexOf('?');
            for (String pair : mark < 0 ? new String[0] : request[1].substring(mark + 1).split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
            Session session = query.get("sid") == null ? null : SESSIONS.get(query.get("sid"));
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                if (session == null) {
                    reply(out, "400 Bad Request", "unknown session");
                    return;
                }
                websocket(session, headers.get("sec-websocket-key"), new DataInputStream(in), out);
                return;
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            new DataInputStream(in).readFully(body);
            if (query.get("sid") == null && "GET".equals(request[0])) {
                String sid = UUID.randomUUID().toString();
                SESSIONS.put(sid, new Session());
                reply(out, "200 OK", payload(List.of("0{\"sid\":\"" + sid
                        + "\",\"upgrades\":[\"websocket\"],\"pingInterval\":25000,\"pingTimeout\":20000}")));
            } else if (session == null) {
                reply(out, "400 Bad Request", "unknown session");
            } else if ("GET".equals(request[0])) {
                List<String> packets = new ArrayList<>();
                String first = session.polled.poll(session.probed ? 0 : 20, TimeUnit.SECONDS);
                packets.add(first == null ? "6" : first);
                session.polled.drainTo(packets);
                reply(out, "200 OK", payload(packets));
            } else {
                for (String packet : decode(new String(body, StandardCharsets.UTF_8))) {
                    onPacket(query.get("sid"), session, packet);
                }
                reply(out, "200 OK", "ok");
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    private static void onPacket(String sid, Session session, String packet) throws IOException {
        switch (packet.charAt(0)) {
            case '1':
                SESSIONS.remove(sid);
                session.polled.add("6");
                return;
            case '2':
                session.send("3" + packet.substring(1));
                return;
            case '4':
                session.send(packet);
                return;
            default:
        }
    }

    private static void websocket(Session session, String key, DataInputStream in, OutputStream out) throws Exception {
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        String sid = null;
        for (Map.Entry<String, Session> entry : SESSIONS.entrySet()) {
            if (entry.getValue() == session) {
                sid = entry.getKey();
            }
        }
        for (String packet; (packet = readFrame(in)) != null; ) {
            if (packet.equals("2probe")) {
                synchronized (out) {
                    writeFrame(out, "3probe");
                }
                session.probed = true;
                session.polled.add("6");
            } else if (packet.equals("5")) {
                synchronized (session) {
                    session.websocket = out;
                }
            } else {
                onPacket(sid, session, packet);
            }
        }
    }

    private static String payload(List<String> packets) {
        StringBuilder text = new StringBuilder();
        for (String packet : packets) {
            text.append(packet.length()).append(':').append(packet);
        }
        return text.toString();
    }

    private static List<String> decode(String payload) {
        List<String> packets = new ArrayList<>();
        for (int index = 0; index < payload.length(); ) {
            int colon = payload.indexOf(':', index);
            int end = colon + 1 + Integer.parseInt(payload.substring(index, colon));
            packets.add(payload.substring(colon + 1, end));
            index = end;
        }
        return packets;
    }

    private static void reply(OutputStream out, String status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8.name());
    }

    /** A client's frame is masked; null once the client closes. */
    private static String readFrame(DataInputStream in) throws IOException {
        int head = in.read();
        // A close frame gives null here and no close frame is sent back, unlike RFC 6455, under
        // which an endpoint answers a close it did not start with a close of its own. A ping frame
        // is not answered with a pong as RFC 6455 requires, but is returned as text like a data
        // frame. The FIN bit is not looked at.
        if (head < 0 || (head & 0x0f) == 8) {
            return null;
        }
        int second = in.readUnsignedByte();
        int length = second & 0x7f;
        // Only the 16-bit extended length is read: a length field of 127 is taken as 127 payload
        // bytes here, while RFC 6455 uses 127 to announce an 8-byte length.
        if (length == 126) {
            length = in.readUnsignedShort();
        }
        // Four mask bytes are read whether or not the frame's mask bit is set, while RFC 6455 has
        // the server close the connection when a client frame comes unmasked.
        byte[] mask = new byte[4];
        in.readFully(mask);
        byte[] data = new byte[length];
        in.readFully(data);
        for (int i = 0; i < length; i++) {
            data[i] ^= mask[i % 4];
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /** A server's frame is not masked. */
    private static void writeFrame(OutputStream out, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        out.write(0x81);
        // Payloads of 65536 bytes or more still get the 16-bit length form here, which keeps only
        // the low 16 bits of their length, while RFC 6455 sends such lengths as 127 followed by an
        // 8-byte length.
        if (data.length < 126) {
            out.write(data.length);
        } else {
            out.write(126);
            out.write(data.length >> 8);
            out.write(data.length);
        }
        out.write(data);
        out.flush();
    }
}
