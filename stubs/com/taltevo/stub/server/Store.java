// Part of the server stand-in (StubServer): the server's database, in memory.
package com.taltevo.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Named tables of JSON rows, seeded from stubs/data; each row has a numeric "id". Reads return
 * copies, so only insert/update/delete change what later calls see.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Every row of the table, in insertion order. */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(name)) {
            rows.add(row.deepCopy());
        }
        return rows;
    }

    public synchronized JsonObject get(String name, long id) {
        JsonObject row = find(name, id);
        return row == null ? null : row.deepCopy();
    }

    /**
     * Adds a copy of row, giving it the next id when it has none; returns the stored row. Tables
     * are shared by every seed file: an id already in the table is refused.
     */
    public synchronized JsonObject insert(String name, JsonObject row) {
        JsonObject copy = row.deepCopy();
        if (copy.has("id") && find(name, copy.get("id").getAsLong()) != null) {
            throw new IllegalArgumentException(name + ": id " + copy.get("id") + " is taken");
        }
        if (!copy.has("id")) {
            long max = 0;
            for (JsonObject r : table(name)) {
                max = Math.max(max, r.get("id").getAsLong());
            }
            copy.addProperty("id", max + 1);
        }
        table(name).add(copy);
        return copy.deepCopy();
    }

    /** Sets the fields of changes on the row; null when there is no such row. */
    public synchronized JsonObject update(String name, long id, JsonObject changes) {
        JsonObject row = find(name, id);
        if (row == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!"id".equals(entry.getKey())) {
                row.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return row.deepCopy();
    }

    public synchronized boolean delete(String name, long id) {
        return table(name).remove(find(name, id));
    }

    private JsonObject find(String name, long id) {
        for (JsonObject row : table(name)) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        return null;
    }
}
