/*
 * Stand-in for the app's backend, which nothing serves here: a plain JDK HTTP server on loopback with an
 * in-memory store seeded from stubs/server/data.json. Replies use the envelope the app's parsers read
 * ({"STS","MSG","DAT"}; STS 999 success, 15 end of list, 61 invalid token; scalars as JSON strings) and are
 * computed from the request and the store. It also serves the media files under stubs/server/media.
 * Each area of the app registers its endpoints in a *Routes class beside this one.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public static final int SUCCESS = 999, END_OF_LIST = 15, INVALID_TOKEN = 61;

    /** A handler answers one endpoint; it returns the whole envelope. */
    public interface Route {
        JsonObject handle(Req req) throws Exception;
    }

    /** One request: its method, path below the API root, and its parameters from the query and the body. */
    public static class Req {
        public String method, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String otherwise) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? otherwise : v;
        }

        public int getInt(String key, int otherwise) {
            try {
                return Integer.parseInt(get(key, "" + otherwise));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    private static StubServer running;

    private final HttpServer http;
    private RequestLineRelay relay;
    private final Map<String, Route> routes = new HashMap<>();
    public final Map<String, JsonArray> tables = new LinkedHashMap<>();
    public final JsonObject settings = new JsonObject();
    public final String host;
    private final File mediaDir;
    private final File uploadsDir;
    public final List<String> log = new ArrayList<>();

    /** Starts the server on the port of the system property gardano.baseUrl (or keeps the one running). */
    public static synchronized StubServer start() {
        if (running == null) {
            // Robolectric loads this class once per sandbox: a server that another sandbox of this JVM left gives way
            Object other = System.getProperties().get(StubServer.class.getName());
            if (other instanceof java.io.Closeable) try { ((java.io.Closeable) other).close(); } catch (IOException ignored) { }
            String base = System.getProperty("gardano.baseUrl", "http://127.0.0.1:8089/v1_1/");
            running = new StubServer(URI.create(base).getPort());
            System.getProperties().put(StubServer.class.getName(), running.relay);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.relay.close();
            running = null;
        }
    }

    private StubServer(int port) {
        File dir = new File(System.getProperty("stubserver.dir", "stubs/server"));
        mediaDir = new File(dir, "media");
        host = "http://127.0.0.1:" + port + "/";
        try {
            uploadsDir = Files.createTempDirectory("stub-uploads").toFile();
            String text = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8)
                    .replace("{host}", host);
            JsonObject data = new JsonParser().parse(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                if (e.getValue().isJsonArray()) tables.put(e.getKey(), e.getValue().getAsJsonArray());
                else settings.add(e.getKey(), e.getValue());
            }
            // the port's socket is RequestLineRelay's; the JDK server listens behind it
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StartRoutes.register(this);
        TutorialRoutes.register(this);
        ShopRoutes.register(this);
        CoreRoutes.register(this);
        WebRoutes.register(this);
        MainRoutes.register(this);
        AdRoutes.register(this);
        AccountRoutes.register(this);
        ContentRoutes.register(this); // after MainRoutes: it keeps the list form of GET contents
        http.createContext("/", this::serve);
        http.start();
        try {
            relay = RequestLineRelay.start(port, http);
        } catch (IOException e) {
            http.stop(0);
            throw new IllegalStateException(e);
        }
    }

    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** The route registered so far for this method and path, or null (a later route may hand on to it). */
    public Route routeOf(String method, String path) {
        return routes.get(method + " " + path);
    }

    // ---- the store -------------------------------------------------------------------------------

    public JsonArray table(String name) {
        JsonArray t = tables.get(name);
        if (t == null) tables.put(name, t = new JsonArray());
        return t;
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && value.equals(row.get(field).getAsString())) return row;
        }
        return null;
    }

    public List<JsonObject> findAll(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (value == null || (row.has(field) && value.equals(row.get(field).getAsString()))) out.add(row);
        }
        return out;
    }

    /** Adds a row with the next idx of the table and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("idx").getAsString()));
            } catch (RuntimeException ignored) {
            }
        }
        row.addProperty("idx", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** The user whose auth_token the request carries, or null. */
    public JsonObject user(Req req) {
        return find("users", "auth_token", req.get("auth_token"));
    }

    /** The page of rows that offset and limit select. */
    public static List<JsonObject> page(List<JsonObject> rows, Req req, int defaultLimit) {
        int offset = Math.max(0, req.getInt("offset", 0));
        int limit = req.getInt("limit", defaultLimit);
        int end = Math.min(rows.size(), offset + Math.max(0, limit));
        return offset >= end ? new ArrayList<JsonObject>() : new ArrayList<>(rows.subList(offset, end));
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    public static JsonObject copy(JsonObject row) {
        return new JsonParser().parse(row.toString()).getAsJsonObject();
    }

    // ---- envelopes -------------------------------------------------------------------------------

    public static JsonObject reply(int sts, String msg, JsonObject dat) {
        JsonObject o = new JsonObject();
        o.addProperty("STS", sts);
        o.addProperty("MSG", msg);
        o.add("DAT", dat == null ? new JsonObject() : dat);
        return o;
    }

    public static JsonObject ok(JsonObject dat) {
        return reply(SUCCESS, "success", dat);
    }

    public static JsonObject fail(int sts, String msg) {
        return reply(sts, msg, null);
    }

    public static JsonObject dat(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    public static JsonObject dat(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    // ---- HTTP ------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // the ad server stand-in's image folder holds media/ads (AdRoutes)
            if (path.startsWith(AdRoutes.IMAGE_FOLDER)) path = "/media/ads/" + path.substring(AdRoutes.IMAGE_FOLDER.length());
            // the store's share icon: the placeholder in media
            if (path.equals("/img/icon.ico")) path = "/media/icon.png";
            if (path.startsWith("/media/")) {
                File f = path.startsWith("/media/uploads/")
                        ? new File(uploadsDir, path.substring("/media/uploads/".length()))
                        : new File(mediaDir, path.substring("/media/".length()));
                byte[] body = f.isFile() && !path.contains("..") ? Files.readAllBytes(f.toPath()) : null;
                send(ex, body == null ? 404 : 200, guessType(path), body == null ? new byte[0] : body);
                return;
            }
            Req req = new Req();
            req.method = ex.getRequestMethod();
            String[] parts = path.split("/", 3); // "", "v1_1", "contents..."
            req.path = parts.length > 2 ? parts[2] : "";
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
            } else if (type != null && type.startsWith("application/json") && body.length > 0) {
                // a JSON object body (the ad server's requests): its members as params
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet())
                    req.params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            synchronized (this) {
                log.add(req.method + " " + req.path + " " + req.params);
                Route route = routes.get(req.method + " " + req.path);
                JsonObject answer = route == null ? null : route.handle(req);
                if (answer == null) {
                    send(ex, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String guessType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".gif")) return "image/gif";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Fills params from a url-encoded string; the first value of a repeated key stays. */
    static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!params.containsKey(k)) params.put(k, v);
        }
    }

    /** Splits a multipart/form-data body into text fields (params) and file parts (files). */
    static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) req.files.put(name.group(1), bytes);
            else req.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** Keeps an uploaded file under media/uploads and returns its URL. */
    public String saveUpload(byte[] bytes, String name) throws IOException {
        Files.write(new File(uploadsDir, name).toPath(), bytes);
        return host + "media/uploads/" + name;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on " + running.host);
        Thread.currentThread().join();
    }
}
