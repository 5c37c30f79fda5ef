// Part of the server stand-in (StubServer): the aclink paths of the *Request.kt classes
// (com.taltevo.aclink.rest.aclink, android.rest.aclink.lifang, vendor.main.rest). Seed: stubs/data/aclink-requests.json.
package com.taltevo.stub.server.aclink;

import com.google.gson.JsonObject;
import com.taltevo.stub.server.Call;
import com.taltevo.stub.server.StubError;
import com.taltevo.stub.server.StubHandler;
import com.taltevo.stub.server.StubServer;

import java.util.List;

public class AclinkRequestStubs implements StubHandler {

    @Override
    public void register(StubServer server) {
        server.handle("/aclink/getUploadIntro", this::getUploadIntro);
    }

    /** The face-photo upload intro text (table uploadIntro, first row's "text"). */
    private Object getUploadIntro(Call call) {
        List<JsonObject> rows = call.store().list("uploadIntro");
        if (rows.isEmpty()) {
            throw new StubError(StubServer.NOT_FOUND, "No upload intro");
        }
        return rows.get(0).get("text");
    }
}
