// Part of the server stand-in (StubServer): the aclink paths of the *Request.kt classes
// (com.taltevo.aclink.rest.aclink, android.rest.aclink.lifang, vendor.main.rest). Seed: stubs/data/aclink-requests.json.
package com.taltevo.stub.server.aclink;

import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.DoorAuthStatus;
import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.aclink.rest.aclink.lifang.LifangCheckAuthResult;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.stub.server.Call;
import com.taltevo.stub.server.StubError;
import com.taltevo.stub.server.StubHandler;
import com.taltevo.stub.server.StubServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AclinkRequestStubs implements StubHandler {

    @Override
    public void register(StubServer server) {
        server.handle("/aclink/getUploadIntro", this::getUploadIntro);
        server.handle("/aclink/getPhotoAuditConfig", this::getPhotoAuditConfig);
        server.handle("/aclink/findUserByPhone", this::findUserByPhone);
        server.handle("/aclink/wallet/checkUserNFCAuth", this::checkUserNFCAuth);
        server.handle("/aclink/createDoorVistor", this::createDoorVisitor);
        server.handle("/aclink/getVisitorSmsByAuthId", this::getVisitorSmsByAuthId);
        server.handle("/aclink/lifang/checkUserAuth", this::lifangCheckUserAuth);
    }

    /** The face-photo upload intro text (table uploadIntro, first row's "text"). */
    private Object getUploadIntro(Call call) {
        List<JsonObject> rows = call.store().list("uploadIntro");
        if (rows.isEmpty()) {
            throw new StubError(StubServer.NOT_FOUND, "No upload intro");
        }
        return rows.get(0).get("text");
    }

    /** The owner's photo audit config {needCheck, uploadPhoto}, none when the owner has no row. */
    private Object getPhotoAuditConfig(Call call) {
        call.require("ownerType");
        call.requireLong("ownerId");
        List<JsonObject> rows = call.filter(call.store().list("photoAuditConfigs"), "namespaceId", "ownerType", "ownerId");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The user with the phone and a status: 3 a malformed number, 0 not registered, 1 authorized
     * in the owner's project (table userAuths), 2 registered but not authorized there.
     */
    private Object findUserByPhone(Call call) {
        String phone = call.require("phone");
        JsonObject result = new JsonObject();
        if (!phone.matches("1\\d{10}")) {
            result.addProperty("status", 3);
            return result;
        }
        List<JsonObject> users = call.filter(call.store().list("users"), "phone", "namespaceId");
        if (users.isEmpty()) {
            result.addProperty("status", 0);
            return result;
        }
        result = users.get(0);
        result.addProperty("userId", result.get("id").getAsLong());
        List<JsonObject> auths = call.filter(call.store().list("userAuths"), "ownerType", "ownerId");
        boolean authorized = false;
        for (JsonObject auth : auths) {
            authorized |= auth.get("userId").getAsLong() == result.get("id").getAsLong();
        }
        result.addProperty("status", authorized ? 1 : 2);
        return result;
    }

    /** TrueOrFalseFlag code: 1 when the signed-in user has an NFC card (table nfcAuths), else 0. */
    private Object checkUserNFCAuth(Call call) {
        long userId = call.currentUserId();
        for (JsonObject auth : call.store().list("nfcAuths")) {
            if (auth.get("userId").getAsLong() == userId) {
                return TrueOrFalseFlag.TRUE.getCode();
            }
        }
        return TrueOrFalseFlag.FALSE.getCode();
    }

    /**
     * A temporary (authType 1) valid (status 1) door auth for the visitor, from now for 24 hours,
     * given by the current user and added to table doorAuths; the door's name comes from table doors when it is there.
     */
    private Object createDoorVisitor(Call call) {
        long doorId = call.requireLong("doorId");
        JsonObject auth = new JsonObject();
        auth.addProperty("doorId", doorId);
        JsonObject door = call.store().get("doors", doorId);
        if (door != null && door.has("name")) {
            auth.add("doorName", door.get("name"));
        }
        auth.addProperty("nickname", call.require("name"));
        auth.addProperty("phone", call.require("phone"));
        auth.addProperty("approveUserId", call.currentUserId());
        auth.addProperty("authType", DoorAuthType.TEMPERATE.getCode());
        auth.addProperty("status", DoorAuthStatus.VALID.getCode());
        long now = System.currentTimeMillis();
        auth.addProperty("validFromMs", now);
        auth.addProperty("validEndMs", now + 24 * 3600 * 1000L);
        return call.store().insert("doorAuths", auth);
    }

    /** The invitation text sent to the visitor of a door auth. */
    private Object getVisitorSmsByAuthId(Call call) {
        JsonObject auth = call.store().get("doorAuths", call.requireLong("authId"));
        if (auth == null) {
            throw new StubError(StubServer.NOT_FOUND, "No such auth");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        String door = auth.has("doorName") ? auth.get("doorName").getAsString() : "door " + auth.get("doorId").getAsString();
        return (auth.has("nickname") ? auth.get("nickname").getAsString() + ", y" : "Y") + "ou are invited to " + door
                + ", valid " + format.format(new Date(auth.get("validFromMs").getAsLong()))
                + " to " + format.format(new Date(auth.get("validEndMs").getAsLong())) + ".";
    }

    /**
     * LifangCheckAuthResult code for the signed-in user at the device hardwareId (table
     * lifangDevices): 2 unknown device, 1 device offline, 0 authorized (table lifangAuths), 3 not.
     */
    private Object lifangCheckUserAuth(Call call) {
        call.require("hardwareId");
        List<JsonObject> devices = call.filter(call.store().list("lifangDevices"), "hardwareId");
        long userId = call.currentUserId();
        if (devices.isEmpty()) {
            return LifangCheckAuthResult.EXCEPTION.getCode();
        }
        if (!devices.get(0).get("online").getAsBoolean()) {
            return LifangCheckAuthResult.OFFLINE.getCode();
        }
        for (JsonObject auth : call.filter(call.store().list("lifangAuths"), "hardwareId")) {
            if (auth.get("userId").getAsLong() == userId) {
                return LifangCheckAuthResult.SUCCESS.getCode();
            }
        }
        return LifangCheckAuthResult.NOAUTH.getCode();
    }
}
