// Part of the server stand-in (StubServer): the paths of the aclink admin screens (projects,
// door devices, Moredian and Weigen activation, monitor cameras, statistics).
// Seed: stubs/data/aclink-admin.json.
package com.taltevo.stub.server.aclink;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.stub.server.Call;
import com.taltevo.stub.server.StubError;
import com.taltevo.stub.server.StubHandler;
import com.taltevo.stub.server.StubServer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Tables: adminProjects (projectId, projectName, projectType "community"/"enterprise",
 * organizationId, userIds), adminDoors (DoorAccessDTO fields plus ownerId, ownerType, status 0/1,
 * doorNo), adminSettings (one row: moredianActiveIntroUrl, weigenActiveNoticeUrl, exceptionWarning,
 * weigenResetCode), adminCameraLabels (id, name, ownerId, ownerType), adminCameras
 * (AclinkCameraVideoDTO fields plus id, labelIds), adminMonitorPrivileges (userId, appId,
 * privilegeType), faceRecRecords (FaceRecRecordDTO fields plus ownerId, ownerType), doorOpenLogs
 * (ownerId, ownerType, statType: AclinkStatTypeEnum code, authType, logTime).
 */
public class AclinkAdminStubs implements StubHandler {
    private static final String ONLY_COMMUNITY = "1";   // CommunityFetchType.ONLY_COMMUNITY
    private static final int WEIGEN = 1, MOREDIAN = 2;   // DoorAccessType
    private static final int FOREVER = 0, TEMPERATE = 1;   // DoorAuthType
    private static final int IN = 0, OUT = 1;   // AclinkEnterStatus
    private static final int BT_OPEN = 0, QR_OPEN = 1, REMOTE_OPEN = 2;   // AclinkStatTypeEnum
    private static final int PER_HOUR = 0, PER_MONTH = 2;   // TimeAxisType
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.handle("/acl/listUserRelatedProjectByModule", this::listProjects);
        server.handle("/aclink/searchDoorAccess", this::searchDoorAccess);
        server.handle("/aclink/getDoorAccessById", this::getDoorAccessById);
        server.handle("/aclink/deleteDoorAccess", this::deleteDoorAccess);
        server.handle("/aclink/getMoredianActiveIntroUrl", call -> setting(call, "moredianActiveIntroUrl"));
        server.handle("/aclink/thirdPartActiving", this::thirdPartActiving);
        server.handle("/aclink/thirdPartCustomConfig", this::thirdPartCustomConfig);
        server.handle("/aclink/weigen/activing", this::activeWeigen);
        server.handle("/aclink/weigen/check", this::checkWeigen);
        server.handle("/aclink/weigen/getStaticUrl", this::weigenStaticUrl);
        server.handle("/aclink/weigen/config", this::configWeigen);
        server.handle("/aclink/weigen/reset", this::resetWeigen);
        server.handle("/aclink/listCameraLabel", this::listCameraLabel);
        server.handle("/aclink/listCurrentVideo", this::listCurrentVideo);
        server.handle("/aclink/switchExceptionWarning", this::switchExceptionWarning);
        server.handle("/aclink/checkMonitorPrivilege", this::checkMonitorPrivilege);
        server.handle("/aclink/faceRecStatic", this::faceRecStatic);
        server.handle("/aclink/appDoorOpenStatic", this::appDoorOpenStatic);
    }

    /** The projects of the organization whose admins include the user; communities only if asked. */
    private Object listProjects(Call call) {
        long userId = call.requireLong("userId");
        JsonArray projects = new JsonArray();
        for (JsonObject row : call.filter(call.store().list("adminProjects"), "organizationId")) {
            boolean admin = false;
            for (JsonElement id : row.getAsJsonArray("userIds")) {
                admin |= id.getAsLong() == userId;
            }
            boolean community = "community".equals(row.get("projectType").getAsString());
            if (admin && (community || !ONLY_COMMUNITY.equals(call.param("communityFetchType")))) {
                projects.add(row);
            }
        }
        return projects;
    }

    /** One page of the owner's doors of the type, whose name contains the search text. */
    private Object searchDoorAccess(Call call) {
        String search = call.param("search");
        List<JsonObject> doors = new ArrayList<>();
        for (JsonObject door : call.filter(call.store().list("adminDoors"), "ownerId", "ownerType", "doorType")) {
            if (search == null || door.get("name").getAsString().toLowerCase().contains(search.toLowerCase())) {
                doors.add(door);
            }
        }
        return call.page(doors, "doors");
    }

    private Object getDoorAccessById(Call call) {
        return door(call, call.requireLong("doorId"));
    }

    private Object deleteDoorAccess(Call call) {
        if (!call.store().delete("adminDoors", call.requireLong("id"))) {
            throw new StubError(StubServer.NOT_FOUND, "No such door");
        }
        return null;
    }

    /** Activates a Moredian device registered to the owner. */
    private Object thirdPartActiving(Call call) {
        JsonObject door = door(call, call.requireLong("doorId"));
        if (door.get("doorType").getAsInt() != MOREDIAN) {
            throw new StubError(StubServer.INVALID_PARAMETER, "Not a Moredian device");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", 1);
        call.store().update("adminDoors", door.get("id").getAsLong(), changes);
        return null;
    }

    /** A new six-digit password the device accepts for its configuration. */
    private Object thirdPartCustomConfig(Call call) {
        JsonObject door = door(call, call.requireLong("doorId"));
        JsonObject changes = new JsonObject();
        changes.addProperty("dynamicPwd", String.format("%06d", random.nextInt(1000000)));
        return call.store().update("adminDoors", door.get("id").getAsLong(), changes).get("dynamicPwd");
    }

    /** Activates door doorNo of the controller whose sn is the hardware id, once. */
    private Object activeWeigen(Call call) {
        String sn = call.require("hardwareId");
        String doorNo = call.require("doorNo");
        if (!weigenDoors(call, sn, doorNo).isEmpty()) {
            throw new StubError(StubServer.INVALID_PARAMETER, "Door already activated");
        }
        JsonObject door = new JsonObject();
        door.addProperty("name", call.require("name"));
        door.addProperty("hardwareId", sn);
        door.addProperty("doorType", WEIGEN);
        door.addProperty("ownerId", call.requireLong("ownerId"));
        door.addProperty("ownerType", Integer.valueOf(call.require("ownerType")));
        door.addProperty("doorNo", Integer.valueOf(doorNo));
        door.addProperty("status", 1);
        door.addProperty("description", call.param("description"));
        door.addProperty("address", call.param("address"));
        call.store().insert("adminDoors", door);
        return "success";
    }

    private Object checkWeigen(Call call) {
        JsonArray doors = new JsonArray();
        weigenDoors(call, call.require("sn"), call.require("doorNo")).forEach(doors::add);
        JsonObject response = new JsonObject();
        response.add("doors", doors);
        return response;
    }

    private Object weigenStaticUrl(Call call) {
        JsonObject response = new JsonObject();
        response.add("activeNoticeUrl", setting(call, "weigenActiveNoticeUrl"));
        return response;
    }

    /** The QR codes that give an activated door its id and a new key. */
    private Object configWeigen(Call call) {
        List<JsonObject> doors = weigenDoors(call, call.require("sn"), call.require("doorNo"));
        if (doors.isEmpty()) {
            throw new StubError(StubServer.NOT_FOUND, "Door not activated");
        }
        JsonObject door = doors.get(0);
        JsonObject changes = new JsonObject();
        changes.addProperty("configKey", UUID.randomUUID().toString());
        call.store().update("adminDoors", door.get("id").getAsLong(), changes);
        JsonArray groups = new JsonArray();
        groups.add(qr("WG:" + door.get("hardwareId").getAsString() + ":" + door.get("doorNo").getAsString()
                + ":door=" + door.get("id").getAsString()));
        groups.add(qr("WG:key=" + changes.get("configKey").getAsString()));
        JsonObject response = new JsonObject();
        response.add("groups", groups);
        return response;
    }

    /** A new reset QR code, which replaces the previous one. */
    private Object resetWeigen(Call call) {
        JsonObject changes = new JsonObject();
        changes.addProperty("weigenResetCode", "WG:reset=" + UUID.randomUUID());
        return call.store().update("adminSettings", settings(call).get("id").getAsLong(), changes).get("weigenResetCode");
    }

    private Object listCameraLabel(Call call) {
        return call.page(call.filter(call.store().list("adminCameraLabels"), "ownerId", "ownerType"), "dtos");
    }

    /** The cameras whose name contains keyWord, of the id, status and label given. */
    private Object listCurrentVideo(Call call) {
        String keyWord = call.param("keyWord");
        Long labelId = call.longParam("labelId");
        Long cameraId = call.longParam("cameraId");
        JsonArray videos = new JsonArray();
        for (JsonObject camera : call.filter(call.store().list("adminCameras"), "status")) {
            boolean labelled = labelId == null;
            for (JsonElement id : camera.getAsJsonArray("labelIds")) {
                labelled |= labelId != null && id.getAsLong() == labelId;
            }
            if (labelled && (cameraId == null || camera.get("id").getAsLong() == cameraId)
                    && (keyWord == null || camera.get("name").getAsString().contains(keyWord))) {
                videos.add(camera);
            }
        }
        JsonObject response = new JsonObject();
        response.add("videos", videos);
        return response;
    }

    /** Sets the exception warning when a status is given; answers the status in force. */
    private Object switchExceptionWarning(Call call) {
        JsonObject settings = settings(call);
        String status = call.param("status");
        if (status != null) {
            JsonObject changes = new JsonObject();
            changes.addProperty("exceptionWarning", Integer.valueOf(status));
            settings = call.store().update("adminSettings", settings.get("id").getAsLong(), changes);
        }
        return settings.get("exceptionWarning").getAsString();
    }

    private Object checkMonitorPrivilege(Call call) {
        long userId = call.currentUserId();
        String appId = call.require("appId");
        String type = call.require("privilegeType");
        for (JsonObject row : call.store().list("adminMonitorPrivileges")) {
            if (row.get("userId").getAsLong() == userId && row.get("appId").getAsString().equals(appId)
                    && row.get("privilegeType").getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Face recognition entries and leaves of the owner from startTime to endTime: totals, regular
     * (dtos) and temporary (tempDtos) counts per time slot, and the records, newest first.
     */
    private Object faceRecStatic(Call call) {
        List<JsonObject> records = inRange(call, "faceRecRecords");
        records.sort(Comparator.comparingLong((JsonObject r) -> r.get("logTime").getAsLong()).reversed());
        JsonObject response = new JsonObject();
        response.addProperty("enterTotal", records.stream().filter(r -> is(r, "enterStatus", IN)).count());
        response.addProperty("leaveTotal", records.stream().filter(r -> is(r, "enterStatus", OUT)).count());
        response.add("enter", byTime(call, records, "enterStatus", IN));
        response.add("leave", byTime(call, records, "enterStatus", OUT));
        JsonArray list = new JsonArray();
        records.forEach(list::add);
        response.add("records", list);
        return response;
    }

    /** App door openings of the owner from startTime to endTime: totals by authorization and by method, per time slot. */
    private Object appDoorOpenStatic(Call call) {
        List<JsonObject> logs = inRange(call, "doorOpenLogs");
        JsonObject response = new JsonObject();
        response.addProperty("openTotal", logs.size());
        response.addProperty("permOpen", logs.stream().filter(r -> is(r, "authType", FOREVER)).count());
        response.addProperty("tempOpen", logs.stream().filter(r -> is(r, "authType", TEMPERATE)).count());
        response.addProperty("btOpen", logs.stream().filter(r -> is(r, "statType", BT_OPEN)).count());
        response.addProperty("qrOpen", logs.stream().filter(r -> is(r, "statType", QR_OPEN)).count());
        response.addProperty("remoteOpen", logs.stream().filter(r -> is(r, "statType", REMOTE_OPEN)).count());
        response.add("byTime", byTime(call, logs, null, 0));
        return response;
    }

    private List<JsonObject> inRange(Call call, String table) {
        long start = call.requireLong("startTime");
        long end = call.requireLong("endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.filter(call.store().list(table), "ownerId", "ownerType")) {
            long time = row.get("logTime").getAsLong();
            if (time >= start && time < end) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** {"dtos": regular counts, "tempDtos": temporary counts}, one {time, count} per slot of the time axis. */
    private JsonObject byTime(Call call, List<JsonObject> rows, String field, int value) {
        int unit = PER_HOUR == call.requireLong("timeAxisType") ? Calendar.HOUR_OF_DAY
                : PER_MONTH == call.requireLong("timeAxisType") ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        JsonArray dtos = new JsonArray();
        JsonArray tempDtos = new JsonArray();
        Calendar slot = Calendar.getInstance();
        slot.setTimeInMillis(call.requireLong("startTime"));
        long end = call.requireLong("endTime");
        while (slot.getTimeInMillis() < end) {
            long from = slot.getTimeInMillis();
            slot.add(unit, 1);
            long to = slot.getTimeInMillis();
            long regular = 0, temporary = 0;
            for (JsonObject row : rows) {
                long time = row.get("logTime").getAsLong();
                if (time >= from && time < to && (field == null || is(row, field, value))) {
                    regular += is(row, "authType", FOREVER) ? 1 : 0;
                    temporary += is(row, "authType", TEMPERATE) ? 1 : 0;
                }
            }
            dtos.add(slot(from, regular));
            tempDtos.add(slot(from, temporary));
        }
        JsonObject result = new JsonObject();
        result.add("dtos", dtos);
        result.add("tempDtos", tempDtos);
        return result;
    }

    private static JsonObject slot(long time, long count) {
        JsonObject dto = new JsonObject();
        dto.addProperty("time", time);
        dto.addProperty("count", count);
        return dto;
    }

    private static boolean is(JsonObject row, String field, int value) {
        JsonElement actual = row.get(field);
        return actual != null && !actual.isJsonNull() && actual.getAsInt() == value;
    }

    private static JsonObject qr(String code) {
        JsonObject group = new JsonObject();
        group.addProperty("qrCode", code);
        return group;
    }

    private static JsonObject door(Call call, long id) {
        JsonObject door = call.store().get("adminDoors", id);
        if (door == null) {
            throw new StubError(StubServer.NOT_FOUND, "No such door");
        }
        return door;
    }

    private static List<JsonObject> weigenDoors(Call call, String sn, String doorNo) {
        List<JsonObject> doors = new ArrayList<>();
        for (JsonObject door : call.store().list("adminDoors")) {
            if (door.get("doorType").getAsInt() == WEIGEN && sn.equals(door.get("hardwareId").getAsString())
                    && doorNo.equals(door.get("doorNo").getAsString())) {
                doors.add(door);
            }
        }
        return doors;
    }

    private static JsonObject settings(Call call) {
        return call.store().list("adminSettings").get(0);
    }

    private static JsonElement setting(Call call, String name) {
        return settings(call).get(name);
    }
}
