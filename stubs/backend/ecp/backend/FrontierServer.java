// Part of the backend stand-in (see BackendServer): the web socket frontier of the app's channel,
// on loopback. It keeps every frame a client sends and pushes frames to every connected client.
package ecp.backend;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Serves WebSocket connections on an ephemeral loopback port, one daemon thread per client, and
 * answers every upgrade request without checking its version header. Each incoming frame is
 * handled as a whole message on its own: the FIN bit is not read and continuation frames (opcode
 * 0) are dropped. Text and binary payloads alike are queued as raw bytes in received, and pushes
 * always go out as single binary frames.
 */
public class FrontierServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket serverSocket;
    private final List<OutputStream> clients = new CopyOnWriteArrayList<>();
    public final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();

    FrontierServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "frontier");
        accept.setDaemon(true);
        accept.start();
    }

    /** "ws://127.0.0.1:port/ws/v2" */
    public String url() {
        return "ws://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort() + "/ws/v2";
    }

    public int clientCount() {
        return clients.size();
    }

    /** Sends the frame to every connected client; one that went away meanwhile is dropped. */
    public void push(byte[] frame) throws IOException {
        for (OutputStream out : clients) {
            synchronized (out) {
                try {
                    writeFrame(out, 2, frame);
                } catch (IOException e) {
                    clients.remove(out);
                }
            }
        }
    }

    /** Ends every client's connection at once, with no closing frame, as a lost network does. */
    public void dropClients() {
        for (OutputStream out : clients) {
            clients.remove(out);
            try {
                // closing a socket's stream closes the socket
                out.close();
            } catch (IOException e) {
                // already gone
            }
        }
    }

    void close() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread thread = new Thread(() -> serve(socket), "frontier-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        OutputStream out = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            String key = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            out = s.getOutputStream();
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            synchronized (out) {
                // counted before the handshake's answer, so that a client that sees itself open is pushed to
                clients.add(out);
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            while (true) {
                int b0 = in.readUnsignedByte();
                int b1 = in.readUnsignedByte();
                long length = b1 & 0x7F;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0F;
                if (opcode == 8) {
                    synchronized (out) {
                        writeFrame(out, 8, new byte[0]);
                    }
                    return;
                } else if (opcode == 9) {
                    synchronized (out) {
                        writeFrame(out, 10, payload);
                    }
                } else if (opcode == 1 || opcode == 2) {
                    received.add(payload);
                }
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            if (out != null) {
                clients.remove(out);
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xFF);
        } else {
            out.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                out.write((int) ((long) payload.length >> shift) & 0xFF);
            }
        }
        out.write(payload);
        out.flush();
    }
}
