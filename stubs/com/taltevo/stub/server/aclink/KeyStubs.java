// Part of the server stand-in (StubServer): the aclink key paths (the user's keys, one key's info,
// pinned keys, Bluetooth keys, open-door logs). Seed: stubs/data/aclink-key.json.
package com.taltevo.stub.server.aclink;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.taltevo.stub.server.Call;
import com.taltevo.stub.server.StubError;
import com.taltevo.stub.server.StubHandler;
import com.taltevo.stub.server.StubServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Tables: doors (name, hardwareId, secret, ownerType, ownerName and the isSupport* flags of the
 * door), doorAuths (a user's key: userId, doorId, authType, topOrder when pinned, isAuthByCount,
 * openRemainCount, validFromMs, validEndMs), aclinkLogs (uploaded open-door logs).
 */
public class KeyStubs implements StubHandler {
    private static final String[] SUPPORT = {"isSupportQR", "isSupportCard", "isSupportBt", "isSupportRemote",
            "isSupportCodeOpen", "isSupportTempAuth", "isSupportFaceOpen"};

    @Override
    public void register(StubServer server) {
        server.handle("/aclink/listUserAuth", this::listUserAuth);
        server.handle("/aclink/setTopKeyList", this::setTopKeyList);
        server.handle("/aclink/listAesUserKeyByUser", this::listAesUserKeyByUser);
        server.handle("/aclink/createAclinkLog", this::createAclinkLog);
    }

    /** The signed-in user's keys, each with its door. */
    private static List<JsonObject[]> keys(Call call) {
        long userId = call.currentUserId();
        List<JsonObject[]> keys = new ArrayList<>();
        for (JsonObject auth : call.store().list("doorAuths")) {
            if (auth.has("userId") && auth.get("userId").getAsLong() == userId) {
                JsonObject door = call.store().get("doors", auth.get("doorId").getAsLong());
                keys.add(new JsonObject[]{auth, door == null ? new JsonObject() : door});
            }
        }
        return keys;
    }

    private static boolean has(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull();
    }

    private static void copy(JsonObject from, String field, JsonObject to, String as) {
        if (has(from, field)) {
            to.add(as, from.get(field));
        }
    }

    private static JsonObject lite(JsonObject[] key) {
        JsonObject dto = new JsonObject();
        dto.add("id", key[0].get("id"));
        dto.add("doorId", key[0].get("doorId"));
        copy(key[0], "authType", dto, "authType");
        copy(key[1], "name", dto, "doorName");
        copy(key[1], "hardwareId", dto, "hardwareId");
        copy(key[1], "ownerType", dto, "ownerType");
        copy(key[1], "ownerName", dto, "ownerName");
        return dto;
    }

    /**
     * One page of the user's unpinned keys (auths), door names containing keyword; the first page
     * (no pageAnchor) also carries the pinned ones (topAuths) in their order.
     */
    private Object listUserAuth(Call call) {
        String keyword = call.param("keyword");
        List<JsonObject[]> top = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject[] key : keys(call)) {
            String name = has(key[1], "name") ? key[1].get("name").getAsString() : "";
            if (keyword != null && !name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (has(key[0], "topOrder")) {
                top.add(key);
            } else {
                others.add(lite(key));
            }
        }
        JsonObject page = call.page(others, "auths");
        if (call.param("pageAnchor") == null) {
            top.sort(Comparator.comparingInt(key -> key[0].get("topOrder").getAsInt()));
            JsonArray topAuths = new JsonArray();
            for (JsonObject[] key : top) {
                topAuths.add(lite(key));
            }
            page.add("topAuths", topAuths);
        }
        return page;
    }

    private static JsonObject[] key(Call call, long authId) {
        for (JsonObject[] key : keys(call)) {
            if (key[0].get("id").getAsLong() == authId) {
                return key;
            }
        }
        throw new StubError(StubServer.NOT_FOUND, "No such key: " + authId);
    }

    /**
     * What one key allows: the door's open modes, the count left, auth info rows, QR info.
     * AclinkOpenStubs serves the path and answers for password keys itself.
     */
    static Object getUserKeyInfo(Call call) {
        JsonObject[] key = key(call, call.requireLong("authId"));
        JsonObject info = new JsonObject();
        for (String field : SUPPORT) {
            info.addProperty(field, has(key[1], field) ? key[1].get(field).getAsInt() : 0);
        }
        info.addProperty("isAuthByCount", has(key[0], "isAuthByCount") ? key[0].get("isAuthByCount").getAsInt() : 0);
        copy(key[0], "openRemainCount", info, "openRemainCount");
        info.add("authInfo", has(key[0], "authInfo") ? key[0].get("authInfo") : new JsonArray());
        info.add("customFields", new JsonArray());
        info.add("extraActions", new JsonArray());
        JsonObject qr = new JsonObject();
        copy(key[1], "name", qr, "doorName");
        copy(key[1], "name", qr, "doorDisplayName");
        copy(key[1], "ownerName", qr, "ownerName");
        copy(key[0], "authType", qr, "authType");
        info.add("qrInfo", qr);
        return info;
    }

    /** Pins the given keys of the user in the given order and unpins the others. */
    private Object setTopKeyList(Call call) {
        JsonElement ids = call.body().get("authIds");
        List<Long> order = new ArrayList<>();
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                order.add(key(call, id.getAsLong())[0].get("id").getAsLong());
            }
        }
        for (JsonObject[] key : keys(call)) {
            long id = key[0].get("id").getAsLong();
            JsonObject change = new JsonObject();
            change.add("topOrder", order.contains(id) ? new JsonPrimitive(order.indexOf(id)) : JsonNull.INSTANCE);
            call.store().update("doorAuths", id, change);
        }
        return null;
    }

    /** The user's Bluetooth keys: each key whose door opens by Bluetooth, with the lock's address and secret. */
    private Object listAesUserKeyByUser(Call call) {
        JsonArray aesUserKeys = new JsonArray();
        for (JsonObject[] key : keys(call)) {
            if (!has(key[1], "isSupportBt") || key[1].get("isSupportBt").getAsInt() != 1) {
                continue;
            }
            JsonObject aes = lite(key);
            aes.add("authId", key[0].get("id"));
            aes.remove("authType");
            copy(key[0], "authType", aes, "keyType");
            copy(key[1], "secret", aes, "secret");
            copy(key[0], "validFromMs", aes, "createTimeMs");
            copy(key[0], "validEndMs", aes, "expireTimeMs");
            aesUserKeys.add(aes);
        }
        JsonObject response = new JsonObject();
        response.add("aesUserKeys", aesUserKeys);
        response.addProperty("driver", "zuolin");
        return response;
    }

    /** Keeps each uploaded log item (table aclinkLogs). */
    private Object createAclinkLog(Call call) {
        JsonElement items = call.body().get("items");
        if (items == null) {
            throw new StubError(StubServer.INVALID_PARAMETER, "Missing parameter: items");
        }
        for (JsonElement item : items.getAsJsonArray()) {
            call.store().insert("aclinkLogs", item.getAsJsonObject());
        }
        return null;
    }
}
