/*
 * A stand-in for the app's content and configuration servers, for starting the app on this machine.
 * It serves each requested path from a folder of data files that the user gives it, and nothing else:
 *
 *     java stubs/server/StubServer.java [--port 8080] [--data stubs/server/data]
 *
 * GET /a/b.json answers with DATA/a/b.json (a path ending in / answers with its index.json); a request
 * with a query first tries DATA/a/b.json?query (the query as part of the file name), then DATA/a/b.json.
 * A path with no file answers 404. It listens on the loopback address only and logs each request with its status.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {

    public static void main(String[] args) throws IOException {
        int port = 8080;
        Path data = Paths.get("stubs/server/data");
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": data = Paths.get(args[i + 1]); break;
                default: usage();
            }
        }
        if (args.length % 2 != 0) usage();
        Path root = data.toAbsolutePath().normalize();
        if (!Files.isDirectory(root)) {
            System.err.println("StubServer: no such folder: " + root);
            System.exit(2);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
        System.out.println("StubServer: serving " + root + " at http://localhost:" + port + "/");
    }

    private static void usage() {
        System.err.println("usage: java stubs/server/StubServer.java [--port 8080] [--data FOLDER]");
        System.exit(2);
    }

    private static void serve(Path root, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Path file = null;
        if (path.endsWith("/")) path = path + "index.json";
        Path plain = root.resolve(path.substring(1)).normalize();
        if (plain.startsWith(root)) {
            Path withQuery = query == null ? null : plain.resolveSibling(plain.getFileName() + "?" + query);
            if (withQuery != null && Files.isRegularFile(withQuery)) {
                file = withQuery;
            } else if (Files.isRegularFile(plain)) {
                file = plain;
            }
        }
        int status;
        if (file == null) {
            status = 404;
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] body = Files.readAllBytes(file);
            status = 200;
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(status, head ? -1 : body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
        exchange.close();
        System.out.println(status + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
    }

    private static String contentType(String name) {
        String n = name.contains("?") ? name.substring(0, name.indexOf('?')) : name;
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".xml")) return "application/xml; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".svg")) return "image/svg+xml";
        return "application/octet-stream";
    }
}
