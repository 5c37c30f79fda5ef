/*
 * Robolectric tests of the REST request layer against one stub server shared by the whole class.
 * Requests are built as GsonRequest objects, directly or from RestRequestBase, and sent through
 * RestRequestManager or a bare Volley queue over OkHttpStack. Success and error results are stored
 * in an AtomicReference that await polls while idling the main looper. The tests cover GET query
 * building with and without the token, the parameter signature, HTTP errors reaching the error
 * callback, token-based refusal, creating a visitor and then reading its SMS, and the image URL
 * chosen on a mobile network.
 */
package com.taltevo.android.volley.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;
import com.taltevo.android.volley.framwork.toolbox.OkHttpStack;
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorCommand;
import com.taltevo.aclink.rest.aclink.CreateDoorVisitorRequest;
import com.taltevo.aclink.rest.aclink.CreateDoorVistorRestResponse;
import com.taltevo.aclink.rest.aclink.GetUploadIntroRequest;
import com.taltevo.aclink.rest.aclink.GetVisitorByAuthIdCommand;
import com.taltevo.aclink.rest.aclink.GetVisitorSmsByAuthIdRequest;
import com.taltevo.aclink.rest.aclink.wallet.WalletCheckUserNFCAuthRestResponse;
import com.taltevo.aclink.rest.aclink.wallet.WalletNFCCommand;
import com.taltevo.android.vendor.main.rest.CheckUserNFCAuthRequest;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.android.volley.vendor.tools.VolleyUtils;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.stub.server.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RestRequestTest {
    private static StubServer server;
    private Context context;

    /**
     * Its field names become request parameter names, as the query assertions below show.
     */
    static class PhoneCommand {
        Long authId = 7L;
        String phone = "138 0000";
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        context = RuntimeEnvironment.getApplication();
        // Set again before each test, since tests can change Preferences.
        Preferences.setServerBase(context, server.getBaseUrl());
    }

    /**
     * Polls up to 1000 rounds of 10 ms and returns null if nothing was stored by then.
     */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 1000 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    private RestRequestBase request(String api, Object command) {
        RestRequestBase base = new RestRequestBase(context, command);
        base.setOriginApi(api);
        return base;
    }

    @Test
    public void postThroughQueueParsesIntoResponseClass() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // The success and error listeners both store into result, so an error shows up as a failed
        // cast on the next line.
        RestRequestManager.addRequest(new GsonRequest<StringRestResponse>(new GetUploadIntroRequest(context),
                result::set, result::set), this);

        StringRestResponse response = (StringRestResponse) await(result);
        assertEquals(Integer.valueOf(200), response.getErrorCode());
        assertTrue(response.getResponse().startsWith("Upload a clear"));
    }

    @Test
    public void okHttpStackCarriesThePost() throws Exception {
        // NoCache keeps every response coming from the network; start() launches the dispatcher
        // threads, and stop() ends them.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new OkHttpStack()));
        queue.start();
        AtomicReference<Object> result = new AtomicReference<>();
        queue.add(new GsonRequest<StringRestResponse>(new GetUploadIntroRequest(context), result::set, result::set));

        assertTrue(((StringRestResponse) await(result)).getResponse().startsWith("Upload a clear"));
        queue.stop();
    }

    @Test
    public void getCarriesCommandAndTokenInQuery() throws Exception {
        Preferences.setToken(context, "tk-1");
        GsonRequest<RestResponseBase> get = new GsonRequest<>(Request.Method.GET,
                request("/aclink/getVisitorSmsByAuthId", new PhoneCommand()), r -> { }, e -> { }, true);

        Uri uri = Uri.parse(get.getUrl());
        assertEquals("/aclink/getVisitorSmsByAuthId", uri.getPath());
        assertEquals("7", uri.getQueryParameter("authId"));
        assertEquals("138 0000", uri.getQueryParameter("phone"));
        assertEquals("tk-1", uri.getQueryParameter("token"));
        // For a GET the command and token all go into the URL, leaving no body parameters.
        assertTrue(get.getParams().isEmpty());

        RestRequestBase banned = request("/x", new PhoneCommand());
        // With the token banned, no token parameter is added to the URL.
        banned.setTokenBanned(true);
        assertNull(Uri.parse(new GsonRequest<>(Request.Method.GET, banned, r -> { }, e -> { }, true).getUrl())
                .getQueryParameter("token"));
    }

    @Test
    public void signatureCoversEveryParam() throws Exception {
        // Copied into a HashMap so it can be changed below.
        Map<String, String> params = new HashMap<>(
                new GsonRequest<RestResponseBase>(request("/x", new PhoneCommand()), r -> { }, e -> { }).getParams());
        String signature = params.get("signature");
        // The map still holds the signature entry here, so the assertion expects the same value to
        // come back with that entry present.
        assertEquals(signature, SignatureHelper.computeSignature(params));

        // Changing one parameter value must change the signature.
        params.put("phone", "138 0001");
        assertNotEquals(signature, SignatureHelper.computeSignature(params));
    }

    /** Sends the request through call(); the response, or the error code. */
    private Object send(RestRequestBase base) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // The callback stores either the response or the error code, so one await serves both
        // outcomes.
        base.setRestCallback(new RestCallback() {
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) { }

            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                result.set(response);
                return true;
            }

            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                result.set(errCode);
                return true;
            }
        });
        // call() turns the base into the Volley request that the manager queues.
        RestRequestManager.addRequest(base.call(), this);
        return await(result);
    }

    @Test
    public void httpErrorReachesErrorCallback() throws Exception {
        RestRequestBase base = request("/no/such/path", new PhoneCommand());
        assertEquals(404, send(base));
        // After the error callback the request is in the QUIT state.
        assertEquals(RestRequestBase.RestState.QUIT, base.getState());
    }

    @Test
    public void requestClassPostsToItsPath() throws Exception {
        Preferences.setToken(context, "demo-token");
        WalletCheckUserNFCAuthRestResponse response =
                (WalletCheckUserNFCAuthRestResponse) send(new CheckUserNFCAuthRequest(context, new WalletNFCCommand()));
        assertEquals(Byte.valueOf((byte) 1), response.getResponse());

        // With an empty token the server refuses the request with 403.
        Preferences.setToken(context, "");
        assertEquals(403, send(new CheckUserNFCAuthRequest(context, new WalletNFCCommand())));
    }

    @Test
    public void createdVisitorAuthIsReadBack() throws Exception {
        Preferences.setToken(context, "demo-token");
        CreateDoorVisitorCommand command = new CreateDoorVisitorCommand();
        command.setDoorId(3L);
        command.setName("Ada");
        // Without a phone number the creation is rejected with 400; with one set, the next send
        // succeeds.
        assertEquals(400, send(new CreateDoorVisitorRequest(context, command)));

        command.setPhone("13800000009");
        CreateDoorVistorRestResponse created = (CreateDoorVistorRestResponse) send(new CreateDoorVisitorRequest(context, command));
        assertEquals("13800000009", created.getResponse().getPhone());

        GetVisitorByAuthIdCommand byId = new GetVisitorByAuthIdCommand();
        byId.setAuthId(created.getResponse().getId());
        // The id of the created auth is used to read back its SMS text.
        String sms = ((StringRestResponse) send(new GetVisitorSmsByAuthIdRequest(context, byId))).getResponse();
        assertTrue(sms, sms.startsWith("Ada, you are invited to "));
    }

    @Test
    public void imageQualityOnAMobileNetworkStartsTheQueryOfAPlainUrl() {
        // Makes an EDGE mobile connection the active network before the image URL is built.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                        TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED));
        String url = server.getBaseUrl() + "/images/door.jpg";
        // On this network a URL without a query gains a q parameter.
        assertEquals(url + "?q=80", VolleyUtils.fitImageDisplay(context, url, null, null, null));
    }
}
