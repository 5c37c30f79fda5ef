/*
 * Checks that FaceSyncStatus.fromCode maps the photo-status codes it shares and gives null for
 * unknown or null codes. Also checks that a door-password answer parses with Gson and prints back
 * as compact JSON.
 */
package com.taltevo.aclink.rest.aclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class AclinkModelTest {

    @Test
    public void faceSyncStatusFromCodeFollowsPassedThroughPhotoStatus() {
        // FaceViewModel passes these photo statuses through as the face screen status
        assertEquals(FaceSyncStatus.UPLOAD_SUCCEED, FaceSyncStatus.fromCode(AclinkPhotoStatus.AUDITSUCCEESSED.getCode()));
        assertEquals(FaceSyncStatus.DELETING, FaceSyncStatus.fromCode(AclinkPhotoStatus.DELETING.getCode()));
        assertEquals(FaceSyncStatus.DELETE_FAIL, FaceSyncStatus.fromCode(AclinkPhotoStatus.DELETFAILED.getCode()));
        assertEquals(FaceSyncStatus.NOT_AUTH, FaceSyncStatus.fromCode(FaceSyncStatus.NOT_AUTH.getCode()));
        // 99 matches no status, so null comes back rather than an exception.
        assertNull(FaceSyncStatus.fromCode((byte) 99));
        assertNull(FaceSyncStatus.fromCode(null));
    }

    @Test
    public void responseParsesFromServerJsonAndPrintsAsJson() {
        String json = "{\"errorCode\":200,\"response\":{\"topKeys\":[{\"id\":7,\"doorName\":\"Gate\",\"authType\":1}],"
                + "\"nextPageAnchor\":8}}";
        // Gson fills the nested response and its topKeys list from the declared field types.
        ListDoorAccessPasswordsRestResponse rest = new Gson().fromJson(json, ListDoorAccessPasswordsRestResponse.class);

        DoorAuthDTO key = rest.getResponse().getTopKeys().get(0);
        assertEquals("Gate", key.getDoorName());
        // authType 1 is expected to map to TEMPERATE.
        assertEquals(DoorAuthType.TEMPERATE, DoorAuthType.fromCode(key.getAuthType()));
        // Only id, doorName and authType were set, so only they appear; the expected text also
        // depends on the field order Gson writes.
        assertEquals("{\"id\":7,\"doorName\":\"Gate\",\"authType\":1}", key.toString());
        // PasswordViewModel treats a response that prints as "{}" as empty
        assertEquals("{}", new ListDoorAccessPasswordsResponse().toString());
    }
}
