/*
 * Drives the app bridge through the default host as web pages would, from an SDK-host page and
 * from a foreign one, checking each method's answer and each refusal.
 */
package sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppJsBridgeTest {
    private static final String SDK_PAGE = "https://m.sdk-server.example/page";
    /**
     * The pages differ in host; the checker reads only the host, so this page, naming the SDK
     * domain only in its path, is refused.
     */
    private static final String OTHER_PAGE = "https://other.example/sdk-server.example";

    /**
     * init keeps this very object, so later changes to its fields show up in getAppInfo without
     * another init.
     */
    private final SdkConfig config = new SdkConfig();
    private Activity activity;

    /**
     * Each test sets config, ids and user 42, then builds the bridge before any call, since calls
     * reach only registered methods; registering again only replaces same-named entries.
     */
    @Before
    public void setUp() {
        config.appId = 1781;
        config.channel = "config_channel";
        SdkCoreData.getInstance().init(RuntimeEnvironment.getApplication(), config);
        GameSdkConfig.setUniqueId("open-1");
        GameSdkConfig.setAccessToken("token-1");
        UserSession.CURRENT.setUserInfo(new UserInfo(42, 1));
        new AppJsBridge();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private JsResponse call(String url, String method, JSONObject params) {
        return JsBridgeDefaults.DEFAULT_HOST.call(new JsRequest(activity, url, method, params));
    }

    private String channel() throws Exception {
        return call(SDK_PAGE, "getAppInfo", new JSONObject()).getData().getString("channel");
    }

    @Test
    public void getAppInfoAnswersSdkPagesOnly() throws Exception {
        JsResponse response = call(SDK_PAGE, "getAppInfo", new JSONObject());
        assertEquals(JsResponse.CODE_SUCCESS, response.getCode());
        JSONObject data = response.getData();
        assertEquals("open-1", data.getString("open_id"));
        assertEquals("token-1", data.getString("access_token"));
        assertEquals(DeviceInfo.getInstallId(), data.getString("install_id"));
        // aid comes from the config's appId, and userid_b from the session's user.
        assertEquals(1781, data.getInt("aid"));
        assertEquals("2.7.0-alpha84", data.getString("gsdk_version"));
        assertEquals(42, data.getLong("userid_b"));

        JsResponse refused = call(OTHER_PAGE, "getAppInfo", new JSONObject());
        assertEquals(JsResponse.CODE_FAIL, refused.getCode());
        assertEquals("noPrivilege", refused.getMsg());
    }

    @Test
    public void getAppInfoTakesTheChannelFromLinkThenConfig() throws Exception {
        // Channel order: config channel alone, then channel_data over it, then a link's channel
        // query over both, and with no config the fixed fallback.
        assertEquals("config_channel", channel());
        config.channel_data = "data_channel";
        assertEquals("data_channel", channel());
        activity = Robolectric.buildActivity(Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?channel=link_channel"))).setup().get();
        assertEquals("link_channel", channel());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This init also refreshes the device ids; the install id is reused from preferences.
        SdkCoreData.getInstance().init(RuntimeEnvironment.getApplication(), null);
        assertEquals("bsdk", channel());
    }

    @Test
    public void sendLogV3ReportsTheEvent() throws Exception {
        // params goes as a JSON string; no params, or text that isn't JSON, gives data code 0.
        JSONObject params = new JSONObject().put("event", "page_open").put("params", "{\"page\":\"home\"}");
        JsResponse response = call(SDK_PAGE, "sendLogV3", params);
        assertEquals(1, response.getData().getInt("code"));
        // The event reporter writes each event to the AppLog tag, so the first entry shows the
        // event name and its params.
        assertTrue(ShadowLog.getLogsForTag("AppLog").get(0).msg.contains("page_open {\"page\":\"home\"}"));
        assertEquals(0, call(SDK_PAGE, "sendLogV3", new JSONObject().put("event", "no_params")).getData().getInt("code"));
        params.put("params", "not json");
        assertEquals(0, call(SDK_PAGE, "sendLogV3", params).getData().getInt("code"));
    }

    @Test
    public void registeredExperimentAnswersItsDefaultValue() throws Exception {
        // The experiment's fields sit at the top level of params.
        JSONObject experiment = new JSONObject().put("key", "new_ui").put("owner", "me")
                .put("desc", "new ui").put("defaultValue", "on");
        assertEquals(JsResponse.CODE_SUCCESS, call(SDK_PAGE, "registerExperiments", experiment).getCode());
        JsResponse response = call(SDK_PAGE, "getExperimentValue", new JSONObject().put("key", "new_ui"));
        assertEquals("on", response.getData().getString("result"));
    }

    @Test
    public void trackHeaderAnswersTheSecureHeaders() throws Exception {
        JsResponse response = call(SDK_PAGE, "trackHeader", new JSONObject());
        // The secure headers come back as a JSON string under data, carrying the open id set in
        // setUp.
        assertEquals("open-1", new JSONObject(response.getData().getString("data")).getString("x-open-id"));
    }

    @Test
    public void dispatchRefusesUnknownAndPrivateCalls() {
        // An unknown name fails before reaching any bridge; trackHeader is not public, so the
        // foreign page is refused.
        assertEquals(JsResponse.CODE_FAIL, call(SDK_PAGE, "noSuchMethod", new JSONObject()).getCode());
        JsResponse refused = call(OTHER_PAGE, "trackHeader", new JSONObject());
        assertEquals(JsResponse.CODE_FAIL, refused.getCode());
        assertEquals("noPrivilege", refused.getMsg());
    }
}
