package gardano.trojan.com.gardano.core;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.LoadingDialog;
import gardano.trojan.com.gardano.Custom.StatusToast;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.response.AuthTokenResponse;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The shared request layer as the screens use it: a BaseFragment in BaseFragmentActivity sends through its
 * GET/POST/PUT/DELETE helpers (ApiRequester) to the server stand-in and hears the replies in onSuccess.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequesterTest {

    /** A screen reduced to what the request layer sees: it records each reply. */
    public static class ProbeFragment extends BaseFragment {
        final List<String> bodies = new ArrayList<>();
        final List<ApiEndpoint> endpoints = new ArrayList<>();

        @Override
        public void onSuccess(String body, ApiEndpoint api) {
            bodies.add(body);
            endpoints.add(api);
        }
    }

    private AppHost host;
    private ProbeFragment probe;
    private JsonObject user;

    @Before
    public void openScreenLoggedIn() {
        host = new AppHost();
        user = new JsonObject();
        user.addProperty("user_id", "core@example.com");
        user.addProperty("nickname", "core");
        user.addProperty("login_type", "E");
        user.addProperty("auth_token", "core-token-" + System.nanoTime());
        host.server.insert("users", user);
        // as the login screens do on success
        AppPrefs.saveAuthToken(user.get("auth_token").getAsString());
        AppPrefs.setLoggedIn(true);

        FragmentActivity activity = (FragmentActivity) host.start(new Intent(host.app, BaseFragmentActivity.class));
        probe = new ProbeFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_base, probe).commitNow();
    }

    private void awaitReplies(int count) {
        assertTrue("reply " + count + " never reached the screen", host.waitFor(() -> probe.bodies.size() >= count, 10000));
    }

    private static void assertSpinnerShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
    }

    private static void assertSpinnerGone() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void getPostPutAndDeleteEachReachTheScreenAndCloseTheSpinner() throws Exception {
        // GET, with the activity as context (as most screens pass it)
        probe.GET(probe.getActivity(), ApiEndpoint.API_BANNER, null);
        assertSpinnerShowing();
        awaitReplies(1);
        assertSpinnerGone();
        JSONObject banners = new JSONObject(probe.bodies.get(0));
        assertEquals(999, banners.getInt("STS"));
        assertEquals(host.server.table("banners").size(), banners.getJSONObject("DAT").getJSONArray("banners").length());

        // POST, with the fragment as context; the token rides along, so the server ties the device to the user
        HashMap<String, String> device = new HashMap<>();
        device.put(ParamKeys.deviceTypeKey, "A");
        device.put(ParamKeys.deviceIdKey, "core-device");
        probe.POST(probe, ApiEndpoint.API_DEVICES, device);
        assertSpinnerShowing();
        awaitReplies(2);
        assertSpinnerGone();
        assertTrue(new BaseResponse3(probe.bodies.get(1)).isSuccess());
        assertEquals(user.get("idx").getAsString(),
                host.server.find("devices", "device_id", "core-device").get("user_idx").getAsString());

        // PUT (the loopj path): the token is renewed on the server and handed back
        probe.PUT(probe.getActivity(), ApiEndpoint.API_AUTHTOKEN, null);
        assertSpinnerShowing();
        awaitReplies(3);
        assertSpinnerGone();
        AuthTokenResponse renewed = new AuthTokenResponse(probe.bodies.get(2));
        assertTrue(renewed.isSuccess());
        assertEquals(user.get("auth_token").getAsString(), renewed.getAuthToken());
        AppPrefs.saveAuthToken(renewed.getAuthToken());

        // DELETE: the parameters and the token travel in the query; the session ends on the server
        probe.DELETE(probe, ApiEndpoint.API_LOGOUT, null);
        assertSpinnerShowing();
        awaitReplies(4);
        assertSpinnerGone();
        assertTrue(new BaseResponse3(probe.bodies.get(3)).isSuccess());
        assertFalse(user.has("auth_token"));

        assertEquals(Arrays.asList(ApiEndpoint.API_BANNER, ApiEndpoint.API_DEVICES, ApiEndpoint.API_AUTHTOKEN,
                ApiEndpoint.API_LOGOUT), probe.endpoints);
    }

    @Test
    public void anExpiredSessionLogsOutAndClosesTheScreenWhileTheReplyStillArrives() throws Exception {
        FragmentActivity screen = probe.getActivity();
        AppPrefs.saveAuthToken("expired-token");
        probe.GET(probe, ApiEndpoint.API_USER_INFO, null);
        awaitReplies(1);

        assertEquals(61, new BaseResponse3(probe.bodies.get(0)).getStatus());
        assertFalse(AppPrefs.isLoggedIn());
        assertTrue(screen.isFinishing());
        assertSpinnerGone();
    }

    @Test
    public void anUnreachableServerShowsTheNetworkErrorAndClosesTheSpinner() throws Exception {
        // StatusToast swallows a toast that comes within 3 s of the last one; a flag left set by an earlier
        // test in this JVM (whose reset task went with that test's looper) would hide this one
        Field showing = StatusToast.class.getDeclaredField("showing");
        showing.setAccessible(true);
        showing.setBoolean(null, false);
        StubServer.stop();
        try {
            probe.POST(probe, ApiEndpoint.API_DEVICES, new HashMap<String, String>());
            assertTrue(host.waitFor(() -> ShadowToast.getLatestToast() != null, 10000));
        } finally {
            StubServer.start();
        }
        TextView status = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_status);
        assertNotNull(status);
        assertEquals(host.app.getString(R.string.common_network_error), status.getText().toString());
        assertSpinnerGone();
        assertTrue(probe.bodies.isEmpty());
    }
}
