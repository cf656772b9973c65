/*
 * Stand-in for the radar-file server: serves GET /<name> from a folder and takes
 * POST /log (plain-text location logs), printing each body and keeping it for tests.
 * Listens on 127.0.0.1 only.
 *
 * Run: java stubs/server/RadarServer.java [port]   (default port 8080; serves stubs/server)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RadarServer {
    private final HttpServer server;
    private final File folder;
    private final List<String> posts = new ArrayList<>();

    public RadarServer(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<String> posts() {
        synchronized (posts) {
            return new ArrayList<>(posts);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String name = ex.getRequestURI().getPath().substring(1);
        if (method.equals("POST") && name.equals("log")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("log post:");
            System.out.println(body);
            synchronized (posts) {
                posts.add(body);
            }
            reply(ex, 200, "OK".getBytes(StandardCharsets.UTF_8));
        } else if (!method.equals("GET")) {
            reply(ex, 405, "Method Not Allowed".getBytes(StandardCharsets.UTF_8));
        } else {
            File file = new File(folder, name);
            if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
                reply(ex, 404, "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 200, Files.readAllBytes(file.toPath()));
            }
        }
    }

    private static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        RadarServer s = new RadarServer(port, new File("stubs/server"));
        System.out.println("Serving stubs/server at http://127.0.0.1:" + s.port() + "/");
    }
}
