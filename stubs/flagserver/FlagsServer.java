// Stand-in for the server the Online backgrounds tab reads (its fixed address is never called
// here): a small HTTP server for this machine. A GET on a path ending in "/" answers the folder's
// PNG files as JSON {"dir":[{"file":"name.png"}, ...]}; a GET on ".../name.png" answers that file.
// Only JDK classes, so it compiles with the app and runs on its own:
//     java stubs/flagserver/FlagsServer.java FOLDER [PORT]
package flagserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class FlagsServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + server.getAddress().getPort() + "/flags/");
    }

    /** Starts serving the folder's PNG files on host:port (port 0 takes a free one). */
    public static HttpServer start(final File folder, String host, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, File folder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        if (name.isEmpty()) {
            String[] files = folder.list((dir, file) -> file.toLowerCase().endsWith(".png"));
            Arrays.sort(files);
            StringBuilder json = new StringBuilder("{\"dir\":[");
            for (int i = 0; i < files.length; i++) {
                json.append(i > 0 ? "," : "").append("{\"file\":\"")
                        .append(files[i].replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
            }
            body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (name.toLowerCase().endsWith(".png") && new File(folder, name).isFile()) {
            body = Files.readAllBytes(new File(folder, name).toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
