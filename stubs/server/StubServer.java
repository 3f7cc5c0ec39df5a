/*
 * A stand-in for the app's content and configuration servers, for starting the app on this machine.
 * It serves each requested path from a folder of data files that the user gives it, and nothing else:
 *
 *     java stubs/server/StubServer.java [--port 8080] [--data stubs/server/data]
 *
 * GET /a/b.json answers with DATA/a/b.json (a path ending in / answers with its index.json); a request
 * with a query first tries DATA/a/b.json?query (the query as part of the file name), then DATA/a/b.json. A POST
 * with a form body (application/x-www-form-urlencoded) takes its body as the query, so DATA/um/login?password=x
 * answers a sign-in with password x. Any method is answered the same way.
 * - A path with no file answers 404. A file DATA/a/b.json.in stands for DATA/a/b.json when that is missing.
 * - The status is 200, or the number that a sibling file DATA/a/b.json.status holds (e.g. 400).
 * - The type is taken from the extension (.html, .xml, .png, .jpg, .svg, .mp3, .m3u); any other body that
 *   begins as JSON does ({, [ or ") answers as application/json, the rest as application/octet-stream.
 * - In a JSON, HTML or XML answer, @NOW@, @NOW_PLUS_2H@, @NOW_MINUS_30M@ (H, M or D) become that time in UTC
 *   ("2024-03-18T19:30:00.000Z") and @YM@ the current year and month ("2024-03").
 * It listens on the loopback address only and logs each request with its status.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        String form = exchange.getRequestHeaders().getFirst("Content-Type");
        if (query == null && form != null && form.startsWith("application/x-www-form-urlencoded")) {
            query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        Path file = null;
        if (path.endsWith("/")) path = path + "index.json";
        Path plain = root.resolve(path.substring(1)).normalize();
        if (plain.startsWith(root)) {
            Path withQuery = query == null ? null : plain.resolveSibling(plain.getFileName() + "?" + query);
            for (Path candidate : new Path[] {withQuery, plain}) {
                if (candidate == null || file != null) continue;
                Path template = candidate.resolveSibling(candidate.getFileName() + ".in");
                if (Files.isRegularFile(candidate)) file = candidate;
                else if (Files.isRegularFile(template)) file = template;
            }
        }
        int status;
        if (file == null) {
            status = 404;
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] body = Files.readAllBytes(file);
            Path statusFile = file.resolveSibling(file.getFileName() + ".status");
            status = Files.isRegularFile(statusFile) ? Integer.parseInt(Files.readString(statusFile).trim()) : 200;
            String name = file.getFileName().toString();
            String type = contentType(name.endsWith(".in") ? name.substring(0, name.length() - 3) : name, body);
            if (type.startsWith("application/json") || type.startsWith("text/") || type.startsWith("application/xml")) {
                body = fill(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(status, head ? -1 : body.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
        exchange.close();
        System.out.println(status + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
            + (file == null ? "" : " <- " + root.relativize(file)));
    }

    private static final Pattern TIME = Pattern.compile("@NOW(?:_(PLUS|MINUS)_(\\d+)([HMD]))?@");

    /** Fills the time placeholders of a text answer. */
    private static String fill(String text) {
        if (text.indexOf('@') < 0) return text;
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        text = text.replace("@YM@", now.format(DateTimeFormatter.ofPattern("yyyy-MM")));
        Matcher m = TIME.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            ZonedDateTime t = now;
            if (m.group(1) != null) {
                long n = Long.parseLong(m.group(2)) * (m.group(1).equals("PLUS") ? 1 : -1);
                t = now.plus(m.group(3).equals("H") ? Duration.ofHours(n) : m.group(3).equals("M") ? Duration.ofMinutes(n) : Duration.ofDays(n));
            }
            m.appendReplacement(out, t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String contentType(String name, byte[] body) {
        String n = name.contains("?") ? name.substring(0, name.indexOf('?')) : name;
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".xml")) return "application/xml; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".svg")) return "image/svg+xml";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".m3u")) return "audio/x-mpegurl";
        String start = new String(body, 0, Math.min(body.length, 64), StandardCharsets.UTF_8).strip();
        if (start.startsWith("{") || start.startsWith("[") || start.startsWith("\"")) return "application/json; charset=utf-8";
        return "application/octet-stream";
    }
}
