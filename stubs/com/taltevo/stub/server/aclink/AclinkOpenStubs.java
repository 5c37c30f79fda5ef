// Part of the server stand-in (StubServer): the aclink paths of QR code, remote, IC card and password
// opening (vendor/module/aclink/main/qrcode, remote, iccard, password). Seed: stubs/data/aclink-open.json.
package com.taltevo.stub.server.aclink;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.CardSyncStatusEnum;
import com.taltevo.aclink.rest.aclink.yunding.CodeStatusEnum;
import com.taltevo.stub.server.Call;
import com.taltevo.stub.server.StubError;
import com.taltevo.stub.server.StubHandler;
import com.taltevo.stub.server.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AclinkOpenStubs implements StubHandler {
    private final Random random = new Random();

    @Override
    public void register(StubServer server) {
        server.handle("/aclink/listDoorAccessQRKeyNew", this::listDoorAccessQRKeyNew);
        server.handle("/aclink/listRemoteKeys", this::listRemoteKeys);
        server.handle("/aclink/remoteOpen", this::remoteOpen);
        server.handle("/aclink/listDoorAccessCards", this::listDoorAccessCards);
        server.handle("/aclink/listDoorAccessCardAuths", this::listDoorAccessCardAuths);
        server.handle("/aclink/syncUserCard", this::syncUserCard);
        server.handle("/aclink/listDoorAccessPasswords", this::listDoorAccessPasswords);
        server.handle("/aclink/getUserKeyInfo", this::getUserKeyInfo);
        server.handle("/aclink/yunding/checkCode", this::checkCode);
        server.handle("/aclink/yunding/updateCode", this::updateCode);
    }

    private static List<JsonObject> mine(Call call, String table) {
        long userId = call.currentUserId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.store().list(table)) {
            if (row.get("userId").getAsLong() == userId) {
                row.remove("userId");
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean flag(JsonObject row, String name) {
        return row.has(name) && row.get(name).getAsBoolean();
    }

    /** rows[from .. from+20) as a list; sets anchorName to the next offset, absent on the last page. */
    private static JsonArray page(Call call, List<JsonObject> rows, JsonObject into, String anchorName) {
        Long anchor = call.longParam("pageAnchor");
        int from = (int) Math.min(anchor == null ? 0 : anchor, rows.size());
        int to = Math.min(from + Call.DEFAULT_PAGE_SIZE, rows.size());
        JsonArray list = new JsonArray();
        rows.subList(from, to).forEach(list::add);
        if (to < rows.size()) {
            into.addProperty(anchorName, to);
        }
        return list;
    }

    /**
     * The user's QR keys (table qrKeys): the "wgMix" and "mix" kinds as wgMixKey/mixKey, "top" ones
     * as topKeys on the first page, the rest paged as keys; qrIntro from table qrIntro.
     */
    private Object listDoorAccessQRKeyNew(Call call) {
        JsonObject result = new JsonObject();
        JsonArray top = new JsonArray();
        List<JsonObject> keys = new ArrayList<>();
        boolean first = call.param("pageAnchor") == null;
        for (JsonObject row : mine(call, "qrKeys")) {
            String kind = row.has("kind") ? row.remove("kind").getAsString() : "";
            if (kind.equals("wgMix") || kind.equals("mix")) {
                if (first) result.add(kind + "Key", row);
            } else if (kind.equals("top")) {
                if (first) top.add(row);
            } else {
                keys.add(row);
            }
        }
        result.add("topKeys", top);
        result.add("keys", page(call, keys, result, "nextAnchor"));
        for (JsonObject intro : call.store().list("qrIntro")) {
            result.add("qrIntro", intro.get("text"));
        }
        return result;
    }

    /** The user's remote keys (table remoteKeys) whose door name contains keyWord, paged. */
    private Object listRemoteKeys(Call call) {
        String keyWord = call.param("keyWord");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : mine(call, "remoteKeys")) {
            if (keyWord == null || row.get("doorName").getAsString().contains(keyWord)) {
                rows.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("aesUserKeys", page(call, rows, result, "nextPageAnchor"));
        return result;
    }

    /** Opens the door of the user's remote key authId: logs it (table remoteOpenLogs) and says so. */
    private Object remoteOpen(Call call) {
        long authId = call.requireLong("authId");
        for (JsonObject row : mine(call, "remoteKeys")) {
            if (row.get("authId").getAsLong() == authId) {
                if (flag(row, "offline")) {
                    throw new StubError(StubServer.INVALID_PARAMETER, "Door offline: " + row.get("doorName").getAsString());
                }
                JsonObject log = new JsonObject();
                log.addProperty("authId", authId);
                log.addProperty("userId", call.currentUserId());
                log.addProperty("timeMs", System.currentTimeMillis());
                call.store().insert("remoteOpenLogs", log);
                return "Opened " + row.get("doorName").getAsString();
            }
        }
        throw new StubError(StubServer.NOT_FOUND, "No such key: " + authId);
    }

    private Object listDoorAccessCards(Call call) {
        JsonArray cards = new JsonArray();
        mine(call, "icCards").forEach(cards::add);
        JsonObject result = new JsonObject();
        result.add("doorAccessCards", cards);
        return result;
    }

    private JsonObject myCard(Call call, long cardId) {
        for (JsonObject card : mine(call, "icCards")) {
            if (card.get("id").getAsLong() == cardId) {
                return card;
            }
        }
        throw new StubError(StubServer.NOT_FOUND, "No such card: " + cardId);
    }

    /** The authorisations (table icCardAuths) of one of the user's cards, by owner when given, paged. */
    private Object listDoorAccessCardAuths(Call call) {
        myCard(call, call.requireLong("cardId"));
        List<JsonObject> rows = call.filter(call.store().list("icCardAuths"), "cardId", "ownerType", "ownerId");
        JsonObject result = new JsonObject();
        result.add("doorAccessCardAuths", page(call, rows, result, "nextAnchor"));
        return result;
    }

    /** Syncs the card to every door again: each of its authorisations becomes SUCCESS (1). */
    private Object syncUserCard(Call call) {
        long cardId = call.requireLong("cardId");
        myCard(call, cardId);
        JsonObject synced = new JsonObject();
        synced.addProperty("cardSyncStatus", CardSyncStatusEnum.SUCCESS.getCode());
        for (JsonObject auth : call.store().list("icCardAuths")) {
            if (auth.get("cardId").getAsLong() == cardId) {
                call.store().update("icCardAuths", auth.get("id").getAsLong(), synced);
            }
        }
        return new JsonObject();
    }

    /** The user's door passwords (table passwords): "top" ones as topKeys on the first page, the rest paged. */
    private Object listDoorAccessPasswords(Call call) {
        JsonArray top = new JsonArray();
        List<JsonObject> keys = new ArrayList<>();
        for (JsonObject row : mine(call, "passwords")) {
            boolean isTop = flag(row, "top");
            row.remove("top");
            if (!isTop) {
                keys.add(row);
            } else if (call.param("pageAnchor") == null) {
                top.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("topKeys", top);
        result.add("keys", page(call, keys, result, "nextPageAnchor"));
        return result;
    }

    private JsonObject myPassword(Call call) {
        long authId = call.requireLong("authId");
        for (JsonObject row : mine(call, "passwords")) {
            if (row.get("id").getAsLong() == authId) {
                return row;
            }
        }
        throw new StubError(StubServer.NOT_FOUND, "No such key: " + authId);
    }

    /** A password key's info: code opening supported, and its code's status; other keys as KeyStubs tells. */
    private Object getUserKeyInfo(Call call) {
        JsonObject row;
        try {
            row = myPassword(call);
        } catch (StubError notAPassword) {
            return KeyStubs.getUserKeyInfo(call);
        }
        JsonObject codeInfo = new JsonObject();
        codeInfo.add("status", row.get("status"));
        codeInfo.add("codeStatus", row.get("codeStatus"));
        JsonObject result = new JsonObject();
        result.addProperty("isSupportCodeOpen", 1);
        result.add("codeInfo", codeInfo);
        return result;
    }

    /** Checks checkCode against the key's current password. */
    private Object checkCode(Call call) {
        JsonObject row = myPassword(call);
        if (!call.require("checkCode").equals(row.get("newCode").getAsString())) {
            throw new StubError(StubServer.INVALID_PARAMETER, "Wrong code");
        }
        JsonObject result = new JsonObject();
        result.add("authId", row.get("id"));
        return result;
    }

    /**
     * Sets the key's password to the given one, or to a new random 6-digit one; the old code is
     * kept as oldCode and the code is SYNCING (2) to the lock.
     */
    private Object updateCode(Call call) {
        JsonObject row = myPassword(call);
        String password = call.param("password");
        String code = password != null ? password : String.format("%06d", random.nextInt(1000000));
        JsonObject changes = new JsonObject();
        changes.add("oldCode", row.get("newCode"));
        changes.addProperty("newCode", code);
        changes.addProperty("codeStatus", CodeStatusEnum.SYNCING.getCode());
        call.store().update("passwords", row.get("id").getAsLong(), changes);
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("codeStatus", CodeStatusEnum.SYNCING.getCode());
        return result;
    }
}
