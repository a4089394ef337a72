// Stand-in for the servers the app talks to (remote config, driver API, stats, key report, ads).
// A JDK HTTP server on loopback: the app's system property driver.server points every server URL
// here as <base>/<original host>/<path>. It answers from server-data.json beside this file and
// from in-memory state, and keeps every request it receives.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {

    /** Answers one request with a JSON body. */
    public interface Handler {
        JsonElement handle(Request request, JsonObject data);
    }

    /** A request as received: its path (original host first), params from query and body, headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;

        Request(String method, String path, Map<String, String> params, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private static final Map<String, Handler> HANDLERS = new LinkedHashMap<>();
    private static final List<Request> RECEIVED = Collections.synchronizedList(new ArrayList<Request>());

    static {
        HANDLERS.put("/keyreport.map.example/", new KeyReportHandlers());
        // The remote-config service: the namespace's toggles, from the data file.
        HANDLERS.put("/config.example/", (request, data) -> {
            JsonObject answer = ok();
            JsonObject namespaces = data.getAsJsonObject("toggles");
            String namespace = request.params.get("namespace");
            answer.add("data", namespaces.has(namespace) ? namespaces.get(namespace) : new JsonObject());
            return answer;
        });
    }

    private final HttpServer server;
    private final JsonObject data;

    private StubServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on loopback; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = StubServer.class.getResourceAsStream("server-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(http, data);
        http.createContext("/", stub::serve);
        http.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The data the answers come from; changes show in the next answers. */
    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
    }

    /** Every request received so far, in order. */
    public static List<Request> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("application/json") && body.length > 0) {
            for (Map.Entry<String, JsonElement> entry
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                params.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                        ? entry.getValue().getAsString() : entry.getValue().toString());
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((key, values) -> headers.put(key, String.join(",", values)));
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params, headers);
        RECEIVED.add(request);

        JsonElement answer;
        synchronized (data) {
            answer = answer(request);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A handler whose key the path contains; else the data file's answer for the path's end or the RPC method; else errno 0. */
    private JsonElement answer(Request request) {
        for (Map.Entry<String, Handler> entry : HANDLERS.entrySet()) {
            if (request.path.contains(entry.getKey())) {
                return entry.getValue().handle(request, data);
            }
        }
        JsonObject responses = data.getAsJsonObject("responses");
        for (Map.Entry<String, JsonElement> entry : responses.entrySet()) {
            if (request.path.endsWith(entry.getKey()) || entry.getKey().equals(request.params.get("method"))) {
                return entry.getValue();
            }
        }
        return ok();
    }

    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        return answer;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Runs the server: argument the port (0 or none: a free one). Prints its base URL. */
    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.baseUrl());
    }
}
