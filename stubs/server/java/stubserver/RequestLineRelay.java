/*
 * Part of the backend stand-in (see StubServer): the listening socket in front of the JDK HTTP server. OkHttp (under
 * Retrofit) sends some characters of query values unescaped ({ } [ ] | ...), as most servers accept, but the JDK
 * server refuses such a request line with 400. This relay escapes them in each request line, asks for the
 * connection to close after the answer (so every request passes here), and pipes the rest both ways.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class RequestLineRelay implements Closeable {

    private final ServerSocket socket;
    private final HttpServer inner;
    private final Thread acceptor;

    private RequestLineRelay(int port, HttpServer inner) throws IOException {
        this.inner = inner;
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        acceptor = new Thread(this::accept, "stub-relay-" + port);
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Listens on port for the server inner (bound to another port of 127.0.0.1); close() stops both. */
    static RequestLineRelay start(int port, HttpServer inner) throws IOException {
        return new RequestLineRelay(port, inner);
    }

    @Override
    public void close() {
        try {
            socket.close();
            // the port is free only once the thread blocked in accept() has left it
            acceptor.join(2000);
        } catch (IOException | InterruptedException ignored) {
        }
        inner.stop(0);
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> relay(client), "stub-relay-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket server = new Socket(InetAddress.getByName("127.0.0.1"), inner.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, matched = 0;
            while (matched < 4 && (b = in.read()) >= 0) {
                head.write(b);
                matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            String text = new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
            int lineEnd = text.indexOf("\r\n");
            if (lineEnd < 0) return;
            String[] line = text.substring(0, lineEnd).split(" ", 3);
            if (line.length == 3) line[1] = escape(line[1]);
            StringBuilder out = new StringBuilder(String.join(" ", line)).append("\r\n");
            for (String h : text.substring(lineEnd + 2).split("\r\n")) {
                if (h.isEmpty() || h.toLowerCase().startsWith("connection:")) continue;
                out.append(h).append("\r\n");
            }
            out.append("Connection: close\r\n\r\n");
            OutputStream up = server.getOutputStream();
            up.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            up.flush();
            Thread body = new Thread(() -> pipe(in, up), "stub-relay-body");
            body.setDaemon(true);
            body.start();
            pipe(server.getInputStream(), c.getOutputStream());
        } catch (IOException ignored) {
            // a side went away
        }
    }

    private static void pipe(InputStream from, OutputStream to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = from.read(buf)) > 0; ) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
            // closed
        }
    }

    /** Percent-escapes what java.net.URI refuses in a request target (bytes as sent, ISO-8859-1). */
    static String escape(String target) {
        StringBuilder s = new StringBuilder();
        for (char ch : target.toCharArray()) {
            if (ch <= ' ' || ch >= 0x7f || "\"<>\\^`{|}[]".indexOf(ch) >= 0) s.append(String.format("%%%02X", (int) ch & 0xff));
            else s.append(ch);
        }
        return s.toString();
    }
}
