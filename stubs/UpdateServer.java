/*
 * Stand-in for the update server named by the MIDlet's update URL, which cannot be had here: a
 * small HTTP server on this machine. It answers the MIDlet's request,
 * download.php?action=update&midlet=...&link=.../NAME, with the bytes of the file NAME in the
 * folder it serves, sent with their Content-Length; a file it does not have gets 404. The MIDlet
 * reaches it through the JVM's proxy setting: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 *
 * Start: java stubs/UpdateServer.java PORT FOLDER
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

public final class UpdateServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    /** Serves the files of the folder on this port of 127.0.0.1 (0: any free port). */
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/midlet/download.php", exchange -> {
            String link = "";
            for (String parameter : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                if (parameter.startsWith("link=")) {
                    link = parameter.substring("link=".length());
                }
            }
            Path file = folder.resolve(link.substring(link.lastIndexOf('/') + 1));
            if (link.isEmpty() || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
