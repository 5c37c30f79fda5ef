// Part of the server stand-in (StubServer): the aclink settings paths (statistics privilege, shake
// to open, open-door logs, authorizations the user gave). Seed: stubs/data/aclink-setting.json.
package com.taltevo.stub.server.aclink;

import com.google.gson.JsonObject;
import com.taltevo.stub.server.Call;
import com.taltevo.stub.server.StubError;
import com.taltevo.stub.server.StubHandler;
import com.taltevo.stub.server.StubServer;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Tables: aclinkPrivileges (userId, appId, communityId, privilegeType), shakeSettings (userId,
 * hardwareId, shakeOpenDoor), aclinkLogs (userId, doorId, authId, eventType, logTime; authType
 * when no authId), doorAuths given by a user (approveUserId, doorId, nickname, phone, authType,
 * authMethod, status, validAuthAmount, validFromMs, validEndMs, description, notice), doors (name).
 */
public class SettingStubs implements StubHandler {

    @Override
    public void register(StubServer server) {
        server.handle("/aclink/checkAclinkPrivilege", this::checkAclinkPrivilege);
        server.handle("/user/updateShakeOpenDoor", this::updateShakeOpenDoor);
        server.handle("/aclink/queryLogsByUserId", this::queryLogsByUserId);
        server.handle("/aclink/listDoorAuth", this::listDoorAuth);
        server.handle("/aclink/deleteById", this::deleteById);
    }

    /** "true" when the signed-in user holds the privilege for the app in the community, else "false". */
    private Object checkAclinkPrivilege(Call call) {
        long userId = call.currentUserId();
        call.require("appId");
        for (JsonObject row : call.filter(call.store().list("aclinkPrivileges"), "appId", "communityId", "privilegeType")) {
            if (row.get("userId").getAsLong() == userId) {
                return "true";
            }
        }
        return "false";
    }

    /** Saves the signed-in user's shake setting (one row a user). */
    private Object updateShakeOpenDoor(Call call) {
        long userId = call.currentUserId();
        JsonObject setting = new JsonObject();
        setting.addProperty("userId", userId);
        setting.addProperty("hardwareId", call.require("hardwareId"));
        setting.addProperty("shakeOpenDoor", Integer.valueOf(call.require("shakeOpenDoor")));
        for (JsonObject row : call.store().list("shakeSettings")) {
            if (row.get("userId").getAsLong() == userId) {
                call.store().update("shakeSettings", row.get("id").getAsLong(), setting);
                return null;
            }
        }
        call.store().insert("shakeSettings", setting);
        return null;
    }

    private static String doorName(Call call, JsonObject row) {
        if (row.has("doorName")) {
            return row.get("doorName").getAsString();
        }
        JsonObject door = row.has("doorId") ? call.store().get("doors", row.get("doorId").getAsLong()) : null;
        return door != null && door.has("name") ? door.get("name").getAsString() : "";
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /**
     * One page ("dtos") of the user's open-door logs, newest first: authType (of the key used)
     * and door-name keyWord filter when given.
     */
    private Object queryLogsByUserId(Call call) {
        long userId = call.requireLong("userId");
        String authType = call.param("authType");
        String keyword = call.param("keyWord");
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : call.store().list("aclinkLogs")) {
            if (!log.has("userId") || log.get("userId").getAsLong() != userId) {
                continue;
            }
            JsonObject auth = log.has("authId") ? call.store().get("doorAuths", log.get("authId").getAsLong()) : null;
            JsonObject source = auth != null ? auth : log;
            if (authType != null && !(source.has("authType") && authType.equals(source.get("authType").getAsString()))) {
                continue;
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("doorName", doorName(call, log));
            dto.add("eventType", log.get("eventType"));
            dto.add("logTime", log.get("logTime"));
            if (keyword == null || contains(dto.get("doorName").getAsString(), keyword)) {
                logs.add(dto);
            }
        }
        logs.sort(Comparator.comparingLong((JsonObject l) -> l.get("logTime").getAsLong()).reversed());
        return call.page(logs, "dtos");
    }

    /**
     * One page ("dtos") of the authorizations userId gave, newest first, filtered by authType and
     * status, and by keyWord in the door name, nickname or phone.
     */
    private Object listDoorAuth(Call call) {
        long userId = call.requireLong("userId");
        String keyword = call.param("keyWord");
        List<JsonObject> auths = new ArrayList<>();
        for (JsonObject auth : call.filter(call.store().list("doorAuths"), "authType", "status")) {
            if (!auth.has("approveUserId") || auth.get("approveUserId").getAsLong() != userId) {
                continue;
            }
            auth.addProperty("doorName", doorName(call, auth));
            if (keyword == null || contains(auth.get("doorName").getAsString(), keyword)
                    || auth.has("nickname") && contains(auth.get("nickname").getAsString(), keyword)
                    || auth.has("phone") && contains(auth.get("phone").getAsString(), keyword)) {
                auths.add(auth);
            }
        }
        auths.sort(Comparator.comparingLong((JsonObject a) -> a.has("validFromMs") ? a.get("validFromMs").getAsLong() : 0L).reversed());
        return call.page(auths, "dtos");
    }

    /** Deletes an authorization the signed-in user gave. */
    private Object deleteById(Call call) {
        long id = call.requireLong("id");
        JsonObject auth = call.store().get("doorAuths", id);
        if (auth == null || !auth.has("approveUserId") || auth.get("approveUserId").getAsLong() != call.currentUserId()) {
            throw new StubError(StubServer.NOT_FOUND, "No such authorization: " + id);
        }
        call.store().delete("doorAuths", id);
        return null;
    }
}
