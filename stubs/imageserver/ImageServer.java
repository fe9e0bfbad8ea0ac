// Stand-in for the app's image server (not the real one): serves the list, view-count and
// promotion calls and the picture files from the data files beside it.
//
// Data: catalogue.tsv (id, type, category, views, date, file, child1, child2),
// promotions.tsv (name, link, file) and the pictures in images/. Both TSV files have a header line.
// The app reaches this server as an HTTP proxy, so the three calls are told apart by their
// parameters only (type -> list, name -> promotion, id alone -> view); host and path are ignored.
package imageserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageServer {

    /** One catalogue row; only the view count changes. */
    private static final class Item {
        String id, type, category, file, child1, child2;
        LocalDate date;
        final AtomicInteger views = new AtomicInteger();
    }

    private static final Comparator<Item> NEWEST = Comparator
            .comparing((Item i) -> i.date).thenComparing(i -> Long.parseLong(i.id)).reversed();
    private static final Comparator<Item> BY_VIEWS = Comparator
            .comparingInt((Item i) -> i.views.get()).reversed().thenComparing(NEWEST);

    private final File imageDir;
    private final Map<String, Item> items = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> promotions = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private volatile int port;

    public ImageServer(File dataDir) throws IOException {
        imageDir = new File(dataDir, "images");
        for (Map<String, String> row : readTsv(new File(dataDir, "catalogue.tsv"))) {
            Item item = new Item();
            item.id = row.get("id");
            item.type = row.get("type");
            item.category = row.get("category");
            item.views.set(Integer.parseInt(row.get("views")));
            item.date = LocalDate.parse(row.get("date")); // yyyy-MM-dd
            item.file = row.get("file");
            item.child1 = row.get("child1");
            item.child2 = row.get("child2");
            items.put(item.id, item);
        }
        for (Map<String, String> row : readTsv(new File(dataDir, "promotions.tsv"))) {
            promotions.put(row.get("name"), row);
        }
    }

    /** Reads a tab-separated file with a header line into one column-name -> value map per row. */
    private static List<Map<String, String>> readTsv(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        String[] header = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.trim().isEmpty()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new HashMap<>();
            for (int c = 0; c < header.length; c++) {
                row.put(header[c].trim(), c < cells.length ? cells[c].trim() : "");
            }
            rows.add(row);
        }
        return rows;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "image-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path != null && path.startsWith("/images/")) {
                serveImage(ex, path.substring("/images/".length()));
                return;
            }
            Map<String, String> p = params(ex);
            if (p.containsKey("type")) {
                if (!p.containsKey("id")) {
                    send(ex, 400, "text/plain; charset=utf-8", "list call needs id (the category)");
                } else {
                    send(ex, 200, "application/json", list(p.get("type"), p.get("id"), "views".equals(p.get("sort"))));
                }
            } else if (p.containsKey("name")) {
                Map<String, String> promo = promotions.get(p.get("name"));
                send(ex, 200, "application/json", promo == null ? "[]"
                        : "[{\"link\":" + str(promo.get("link")) + ",\"image\":" + str(imageUrl(promo.get("file"))) + "}]");
            } else if (p.containsKey("id")) {
                Item item = items.get(p.get("id"));
                if (item == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "unknown id");
                } else {
                    int views = item.views.incrementAndGet();
                    send(ex, 200, "application/json", "{\"id\":" + str(item.id) + ",\"views\":" + str("" + views) + "}");
                }
            } else {
                send(ex, 400, "text/plain; charset=utf-8", "expected parameter type, name or id");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", "server error: " + e);
        } finally {
            ex.close();
        }
    }

    private String list(String type, String category, boolean byViews) {
        List<Item> found = new ArrayList<>();
        for (Item item : items.values()) {
            if (item.type.equals(type) && item.category.equals(category)) found.add(item);
        }
        found.sort(byViews ? BY_VIEWS : NEWEST);
        StringBuilder json = new StringBuilder("[");
        for (Item item : found) {
            if (json.length() > 1) json.append(',');
            String image = imageUrl(item.file);
            json.append("{\"id\":").append(str(item.id))
                    .append(",\"views\":").append(str("" + item.views.get()))
                    .append(",\"image\":").append(str(image))
                    .append(",\"thumb\":").append(str(image + "?thumb=1"))
                    .append(",\"child1\":").append(str(item.child1))
                    .append(",\"child2\":").append(str(item.child2)).append('}');
        }
        return json.append(']').toString();
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        File file = new File(imageDir, name);
        if (name.isEmpty() || name.contains("..") || name.contains("/") || name.contains("\\")) {
            send(ex, 400, "text/plain; charset=utf-8", "bad image name");
        } else if (!file.isFile()) {
            send(ex, 404, "text/plain; charset=utf-8", "no such image");
        } else {
            send(ex, 200, "image/png", Files.readAllBytes(file.toPath()));
        }
    }

    private String imageUrl(String file) {
        return "http://127.0.0.1:" + port + "/images/" + file;
    }

    /** Query string and form body merged (body wins); names and values URL-decoded and trimmed. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8).trim(),
                    URLDecoder.decode(value, StandardCharsets.UTF_8).trim());
        }
    }

    /** A JSON string literal. */
    private static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : (s == null ? "" : s).toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static void send(HttpExchange ex, int status, String contentType, String body) throws IOException {
        send(ex, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/imageserver");
        int bound = new ImageServer(dataDir).start(port);
        System.out.println("Image server on port " + bound);
    }
}
