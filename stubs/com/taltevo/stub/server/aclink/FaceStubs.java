// Part of the server stand-in (StubServer): the face-recognition paths of FaceDataRepository
// (vendor/module/aclink/main/face). Seed: stubs/data/aclink-face.json.
package com.taltevo.stub.server.aclink;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.aclink.rest.aclink.AclinkPhotoSyncErrorCode;
import com.taltevo.stub.server.Call;
import com.taltevo.stub.server.StubError;
import com.taltevo.stub.server.StubHandler;
import com.taltevo.stub.server.StubServer;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Tables: faceCommunities (a community the user is in: ownerType, ownerId, ownerName, hasFaceAuth,
 * needAudit, errorType, errorMsg), facePhotos (communityId, status as AclinkPhotoStatus, imgUri,
 * imgUrl, createTime), faceKeys (the doors a photo syncs to: photoId, doorName, ownerName,
 * syncStatus 0 synced / 1 failed), faceUploads (uploaded files) and faceSettings (uploadIntro,
 * privatePolicy). A community's photos are listed newest first; its sync result is failed while
 * any door of its newest photo is.
 */
public class FaceStubs implements StubHandler {
    private static final byte AUDIT_SUCCEEDED = 1;
    private static final byte AUDITING = 2;
    private static final byte DELETE_SUCCESS = 0;
    private static final int KEPT_PHOTOS = 2;

    @Override
    public void register(StubServer server) {
        server.handle("/aclink/listFacialRecognitionPhotoByUser", this::listPhotos);
        server.handle("/aclink/getPrivatePolicy", call -> setting(call, "privatePolicy"));
        server.handle("/aclink/uploadFacePhoto", this::upload);
        server.handle("/aclink/facePhotoFile", this::file);
        server.handle("/aclink/setFacialRecognitionPhoto", this::setPhoto);
        server.handle("/aclink/deletePhotoById", this::deletePhoto);
        server.handle("/aclink/listFacialRecognitionKeyByUser",
                call -> call.page(call.filter(call.store().list("faceKeys"), "photoId", "syncStatus"), "aesUserKeys"));
        server.handle("/aclink/syncFailedFacialAuth", this::sync);
        server.handle("/aclink/getSyncFailedFacialAuthStatus", call -> hasFailedKeys(call, photo(call).get("id").getAsLong()) ? 1 : 0);
    }

    /** The asked community's status and photos (none when it is not one of them), and every community's. */
    private Object listPhotos(Call call) {
        JsonArray all = new JsonArray();
        JsonObject current = null;
        for (JsonObject community : call.store().list("faceCommunities")) {
            JsonObject dto = new JsonObject();
            for (String field : new String[]{"ownerName", "hasFaceAuth", "errorType", "errorMsg"}) {
                if (community.has(field)) dto.add(field, community.get(field));
            }
            dto.add("uploadIntro", setting(call, "uploadIntro"));
            JsonArray photos = new JsonArray();
            for (JsonObject photo : photos(call, community.get("id").getAsLong())) photos.add(photo);
            dto.add("listPhoto", photos);
            dto.addProperty("systemSyncResult", photos.size() > 0
                    && hasFailedKeys(call, photos.get(0).getAsJsonObject().get("id").getAsLong()) ? 1 : 0);
            all.add(dto);
            if (community.get("ownerId").getAsString().equals(call.param("ownerId"))) {
                current = dto.deepCopy();
            }
        }
        JsonObject response = current == null ? new JsonObject() : current;
        response.remove("ownerName");
        response.add("communityPhotoList", all);
        return response;
    }

    /** Keeps the file; answers where it is served. */
    private Object upload(Call call) {
        String content = call.require("content");
        try {
            Base64.getDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            throw new StubError(StubServer.INVALID_PARAMETER, "Invalid parameter: content");
        }
        JsonObject row = new JsonObject();
        row.addProperty("fileName", call.param("fileName"));
        row.addProperty("content", content);
        long id = call.store().insert("faceUploads", row).get("id").getAsLong();
        JsonObject response = new JsonObject();
        response.addProperty("uri", "cs://face/" + id + ".jpg");
        response.addProperty("url", call.baseUrl() + "/aclink/facePhotoFile?id=" + id);
        return response;
    }

    /** The bytes of an uploaded file, at the url upload answered. */
    private Object file(Call call) {
        JsonObject row = call.store().get("faceUploads", call.requireLong("id"));
        if (row == null) {
            throw new StubError(StubServer.NOT_FOUND, "No such file");
        }
        return Base64.getDecoder().decode(row.get("content").getAsString());
    }

    /** Adds the photo as the community's newest (audited first where the community asks for it); older ones past two go. */
    private Object setPhoto(Call call) {
        String url = call.param("imgUrl");
        if (url == null && call.param("imgUri") == null) {
            throw new StubError(StubServer.INVALID_PARAMETER, "Missing parameter: imgUri");
        }
        String ownerId = call.require("ownerId");
        JsonObject community = null;
        for (JsonObject row : call.store().list("faceCommunities")) {
            if (row.get("ownerId").getAsString().equals(ownerId)) community = row;
        }
        if (community == null) {
            throw new StubError(StubServer.NOT_FOUND, "No such community");
        }
        long communityId = community.get("id").getAsLong();
        boolean audit = community.has("needAudit") && community.get("needAudit").getAsBoolean();
        JsonObject photo = new JsonObject();
        photo.addProperty("communityId", communityId);
        photo.addProperty("status", audit ? AUDITING : AUDIT_SUCCEEDED);
        photo.addProperty("imgUri", call.param("imgUri"));
        photo.addProperty("imgUrl", url);
        photo.addProperty("createTime", Instant.now().toString());
        call.store().insert("facePhotos", photo);
        List<JsonObject> photos = photos(call, communityId);
        for (JsonObject old : photos.subList(Math.min(KEPT_PHOTOS, photos.size()), photos.size())) {
            call.store().delete("facePhotos", old.get("id").getAsLong());
        }
        JsonObject clear = new JsonObject();
        clear.add("errorType", null);
        clear.add("errorMsg", null);
        call.store().update("faceCommunities", communityId, clear);
        JsonObject response = new JsonObject();
        response.add("status", photo.get("status"));
        return response;
    }

    private Object deletePhoto(Call call) {
        if (!call.store().delete("facePhotos", call.requireLong("photoId"))) {
            throw new StubError(StubServer.NOT_FOUND, "No such photo");
        }
        return DELETE_SUCCESS;
    }

    /** Syncs the photo again to every door: all its keys become synced. */
    private Object sync(Call call) {
        long photoId = photo(call).get("id").getAsLong();
        JsonObject synced = new JsonObject();
        synced.addProperty("syncStatus", AclinkPhotoSyncErrorCode.SUCCESS.getCode());
        for (JsonObject key : call.store().list("faceKeys")) {
            if (key.get("photoId").getAsLong() == photoId) call.store().update("faceKeys", key.get("id").getAsLong(), synced);
        }
        return null;
    }

    private static JsonObject photo(Call call) {
        JsonObject photo = call.store().get("facePhotos", call.requireLong("photoId"));
        if (photo == null) {
            throw new StubError(StubServer.NOT_FOUND, "No such photo");
        }
        return photo;
    }

    private static List<JsonObject> photos(Call call, long communityId) {
        List<JsonObject> photos = new ArrayList<>();
        for (JsonObject photo : call.store().list("facePhotos")) {
            if (photo.get("communityId").getAsLong() == communityId) photos.add(0, photo);
        }
        return photos;
    }

    private static boolean hasFailedKeys(Call call, long photoId) {
        for (JsonObject key : call.store().list("faceKeys")) {
            if (key.get("photoId").getAsLong() == photoId && key.get("syncStatus").getAsInt() != AclinkPhotoSyncErrorCode.SUCCESS.getCode()) return true;
        }
        return false;
    }

    private static JsonElement setting(Call call, String name) {
        List<JsonObject> rows = call.store().list("faceSettings");
        return rows.isEmpty() ? null : rows.get(0).get(name);
    }
}
