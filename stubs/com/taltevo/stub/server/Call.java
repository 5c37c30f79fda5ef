// Part of the server stand-in (StubServer): one incoming API call.
package com.taltevo.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The params of one call (form fields and query, as the app's GsonHelper.toStringMap flattens a
 * command: "a.b", "list[0].c"), with helpers for required fields, filters and paging.
 */
public class Call {
    public static final int DEFAULT_PAGE_SIZE = 20;
    private static final List<String> TRANSPORT = Arrays.asList("token", "appKey", "timestamp", "nonce", "signature");
    private static final Pattern KEY_STEP = Pattern.compile("([^.\\[\\]]+)|\\[(\\d+)]");

    public final String path;
    public final Map<String, String> params;
    private final StubServer server;

    Call(StubServer server, String path, Map<String, String> params) {
        this.server = server;
        this.path = path;
        this.params = params;
    }

    public Store store() {
        return server.store();
    }

    /** Where the server is reached, for urls it answers. */
    public String baseUrl() {
        return server.getBaseUrl();
    }

    /** The param, null when absent or empty. */
    public String param(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    /** The param, or an INVALID_PARAMETER error when it is missing. */
    public String require(String name) {
        String value = param(name);
        if (value == null) {
            throw new StubError(StubServer.INVALID_PARAMETER, "Missing parameter: " + name);
        }
        return value;
    }

    public Long longParam(String name) {
        String value = param(name);
        try {
            return value == null ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            throw new StubError(StubServer.INVALID_PARAMETER, "Invalid parameter: " + name);
        }
    }

    public long requireLong(String name) {
        require(name);
        return longParam(name);
    }

    /**
     * The id of the signed-in user: the userId of the "sessions" row whose token is the call's
     * token; a NOT_LOGGED_IN error without one.
     */
    public long currentUserId() {
        String token = param("token");
        for (JsonObject session : store().list("sessions")) {
            if (token != null && token.equals(session.get("token").getAsString())) {
                return session.get("userId").getAsLong();
            }
        }
        throw new StubError(StubServer.NOT_LOGGED_IN, "Not logged in");
    }

    /** The command rebuilt as JSON from the params (values are strings), without token and signature. */
    public JsonObject body() {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TRANSPORT.contains(entry.getKey())) {
                put(root, entry.getKey(), entry.getValue());
            }
        }
        return root;
    }

    private static void put(JsonObject root, String key, String value) {
        List<Object> path = new ArrayList<>();
        Matcher m = KEY_STEP.matcher(key);
        while (m.find()) {
            path.add(m.group(1) != null ? m.group(1) : (Object) Integer.valueOf(m.group(2)));
        }
        if (path.isEmpty() || !(path.get(0) instanceof String)) {
            return;
        }
        JsonElement current = root;
        for (int i = 0; i < path.size(); i++) {
            boolean last = i == path.size() - 1;
            JsonElement child = last ? new JsonPrimitive(value)
                    : path.get(i + 1) instanceof Integer ? new JsonArray() : new JsonObject();
            Object step = path.get(i);
            if (step instanceof String) {
                JsonObject object = current.getAsJsonObject();
                if (last || !object.has((String) step)) {
                    object.add((String) step, child);
                }
                current = object.get((String) step);
            } else {
                JsonArray array = current.getAsJsonArray();
                int index = (Integer) step;
                while (array.size() <= index) {
                    array.add(JsonNull.INSTANCE);
                }
                if (last || array.get(index).isJsonNull()) {
                    array.set(index, child);
                }
                current = array.get(index);
            }
        }
    }

    /** The rows whose field equals the param of the same name, for each field given as a param. */
    public List<JsonObject> filter(List<JsonObject> rows, String... fields) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean match = true;
            for (String field : fields) {
                String value = param(field);
                JsonElement actual = row.get(field);
                if (value != null && (actual == null || actual.isJsonNull() || !value.equals(actual.getAsString()))) {
                    match = false;
                }
            }
            if (match) {
                result.add(row);
            }
        }
        return result;
    }

    /**
     * One page of rows as {listName: [...], "nextPageAnchor": n}: pageAnchor is the offset of the
     * first row (0 when absent), pageSize the count (20 when absent); nextPageAnchor is null on
     * the last page.
     */
    public JsonObject page(List<JsonObject> rows, String listName) {
        Long anchor = longParam("pageAnchor");
        Long size = longParam("pageSize");
        int from = (int) Math.min(anchor == null ? 0 : anchor, rows.size());
        int to = (int) Math.min(from + (size == null || size <= 0 ? DEFAULT_PAGE_SIZE : size), rows.size());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add(listName, list);
        page.addProperty("nextPageAnchor", to < rows.size() ? (Long) (long) to : null);
        return page;
    }
}
