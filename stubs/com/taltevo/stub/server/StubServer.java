// Stands in for the app's backend server (the REST API behind GsonRequest/RestRequestBase).
package com.taltevo.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory HTTP stand-in for the app's server. Every API path answers a POST of form fields (or
 * a GET with a query) with the RestResponseBase envelope
 * {"version":"1.0","errorCode":200,"errorDescription":"OK","response":...}; a path that answers
 * with bytes (a file) sends them as they are.
 * <p>
 * On start it reads every *.json file of the data folder (system property {@code stub.data},
 * default {@code stubs/data}): {"handlers": ["<class implementing StubHandler>", ...],
 * "collections": {"name": [ {row}, ... ]}}. Rows seed the {@link Store}; each handler class is
 * created and registers its paths with {@link #handle(String, Api)}.
 * <p>
 * Run: {@code java -cp <classpath> com.taltevo.stub.server.StubServer [port]} (default 8089).
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8089;
    public static final int OK = 200;
    public static final int INVALID_PARAMETER = 400;
    public static final int INVALID_SIGNATURE = 401;
    public static final int NOT_LOGGED_IN = 403;
    public static final int NOT_FOUND = 404;

    /** One API path: returns the "response" payload, or throws {@link StubError}. */
    public interface Api {
        Object handle(Call call);
    }

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Api> apis = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Loads the data folder and starts on port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.load(new File(System.getProperty("stub.data", "stubs/data")));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Server stand-in on " + server.getBaseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the app's server base setting (Preferences.setServerBase). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public void handle(String path, Api api) {
        apis.put(path, api);
    }

    private void load(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            JsonObject seed;
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(reader).getAsJsonObject();
            }
            if (seed.has("collections")) {
                for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("collections").entrySet()) {
                    for (JsonElement row : entry.getValue().getAsJsonArray()) {
                        store.insert(entry.getKey(), row.getAsJsonObject());
                    }
                }
            }
            if (seed.has("handlers")) {
                for (JsonElement name : seed.getAsJsonArray("handlers")) {
                    try {
                        ((StubHandler) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).register(this);
                    } catch (ReflectiveOperationException e) {
                        throw new IOException(file + ": handler " + name, e);
                    }
                }
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Api api = apis.get(exchange.getRequestURI().getPath());
            if (api == null) {
                send(exchange, 404, "{\"error\":\"no such path\"}");
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);

            JsonObject envelope = new JsonObject();
            envelope.addProperty("version", "1.0");
            try {
                String signature = params.get("signature");
                if (signature != null && !signature.equals(SignatureHelper.computeSignature(params))) {
                    throw new StubError(INVALID_SIGNATURE, "Invalid signature");
                }
                Object response = api.handle(new Call(this, exchange.getRequestURI().getPath(), params));
                if (response instanceof byte[]) { // a file, served as it is
                    send(exchange, 200, "application/octet-stream", (byte[]) response);
                    return;
                }
                envelope.addProperty("errorCode", OK);
                envelope.addProperty("errorDescription", "OK");
                if (response != null) {
                    envelope.add("response", response instanceof JsonElement ? (JsonElement) response : gson.toJsonTree(response));
                }
            } catch (StubError e) {
                envelope.addProperty("errorCode", e.code);
                envelope.addProperty("errorDescription", e.getMessage());
            }
            send(exchange, 200, envelope.toString());
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":\"" + e + "\"}");
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
