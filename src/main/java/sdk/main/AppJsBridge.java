/*
 * Exposes app, device and session data to web pages through synchronous JS bridge methods.
 * getAppInfo checks the request's privilege, then fillCommonParams gathers device, locale,
 * channel, session and screen fields into one JSON object. sendLogV3 forwards a page event to
 * AppLogNewUtils through trackEvent. The experiment methods and trackHeader delegate to services
 * looked up through ServiceManager. Session values come from GameSdkConfig and UserSession at call
 * time, so the output depends on whether a user is logged in.
 */
package sdk.main;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.applog.AppLogContext;
import com.bytedance.ttgame.framework.module.spi.ServiceManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.module.abtest.api.IABTestService;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class AppJsBridge extends BaseJsBridge {

    private static final String TAG = AppJsBridge.class.getSimpleName();

    protected AppJsBridge(@NotNull JsBridgeHost host) {
        super(host);
    }

    /**
     * Uses JsBridgeDefaults.DEFAULT_HOST as the host.
     */
    public AppJsBridge() {
        this(JsBridgeDefaults.DEFAULT_HOST);
    }

    /**
     * App 信息
     */
    @JsMethod(value = "getAppInfo", access = "public", callType = "SYNC")
    public @NotNull
    JsResponse getAppInfo(@JsParam JsRequest request) {
        // A request without privilege gets a "noPrivilege" failure and no data.
        if (!privilegeChecker.check(request)) {
            return JsResponses.fail("noPrivilege");
        }

        JSONObject data = new JSONObject();
        try {
            // The request's activity is the context for the screen metrics; any exception escaping
            // fillCommonParams becomes an error response instead of partial data.
            fillCommonParams(request, data, privilegeChecker.check(request), request.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            return JsResponses.error("get app info error");
        }
        return JsResponses.success(data);
    }

    /**
     * 上报信息给 app 公参
     */
    @JsMethod(value = "sendLogV3", callType = "SYNC")
    public JsResponse sendLogV3(@JsParam JsRequest jsRequest, @JsArg("__all_params__") JSONObject params) {
        final JSONObject json = new JSONObject();
        try {
            // Code is 1 when the event was logged and 0 when the context is missing or params is
            // empty or not a JSON object; only an exception from json.put reaches the fail branch.
            boolean result = trackEvent(jsRequest.getActivity(), params);
            if (result) {
                json.put("code", 1);
            } else {
                json.put("code", 0);
            }
        } catch (Exception e) {
            return JsResponse.INSTANCE.fail("error", json);
        }
        return JsResponse.INSTANCE.succeed(json, "success");
    }

    @JsMethod(value = "registerExperiments", callType = "SYNC")
    public JsResponse registerExperiments(@JsArg(value = "key") String key,
                         @JsArg(value = "owner") String owner, @JsArg(value = "desc") String desc,
                         @JsArg(value = "defaultValue") Object defaultValue) {
        String defValue = "";
        // Non-string default values such as numbers or booleans are replaced by "" before
        // registration.
        if (defaultValue instanceof String) {
            defValue = (String) defaultValue;
        }
        ServiceManager.get().getService(IABTestService.class).registerExperiment(key, desc, owner, defValue);
        final JSONObject json = new JSONObject();
        return JsResponses.success(json);
    }

    @JsMethod(value = "getExperimentValue", callType = "SYNC")
    public JsResponse getExperimentValue(@JsArg(value = "key") String key,
                         @JsArg(value = "exposure") String exposure) {
        // The value goes under "result"; a JSON error is only printed, so the response still
        // reports success.
        String value = ServiceManager.get().getService(IABTestService.class).getExperimentValue(key);
        final JSONObject json = new JSONObject();
        try {
            json.put("result", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JsResponses.success(json);
    }

    @JsMethod(value = "trackHeader", callType = "SYNC")
    public JsResponse trackHeader() {
        // The secure headers string from ISecureService is returned under "data".
        String header = ServiceManager.get().getService(ISecureService.class).getSecureHeaders();
        final JSONObject json = new JSONObject();
        try {
            json.put("data", header);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JsResponses.success(json);
    }

    protected void fillCommonParams(
            JsRequest request, JSONObject json, boolean isRealForeground, Context ctx) throws Exception {
        try {
            String os_version = Build.VERSION.RELEASE;
            if (os_version != null && os_version.length() > 10) {
                os_version = os_version.substring(0, 10);
            }
            json.put("os_version", os_version);
            // Language and country joined by a hyphen, e.g. "en-US"; app_region carries the
            // country alone.
            json.put("sdk_language", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
            json.put("app_region",  Locale.getDefault().getCountry());
            json.put("device_type", Build.MODEL);
            if (request != null && request.getActivity() != null) {
                // Channel precedence: the link channel from AppLogContext; if empty, "bsdk" when
                // there is no config, config.channel when channel_data is null, otherwise
                // channel_data. The key is set only when request and activity are present.
                String channel = AppLogContext.getInstance().getPangoLinkChannel(request.getActivity());
                if (TextUtils.isEmpty(channel)) {
                    if (SdkCoreData.getInstance().getConfig() == null) {
                        channel = "bsdk";
                    } else if (SdkCoreData.getInstance().getConfig().channel_data == null) {
                        channel = SdkCoreData.getInstance().getConfig().channel;
                    } else {
                        channel = SdkCoreData.getInstance().getConfig().channel_data;
                    }
                }
                json.put("channel", channel);
            }
        } catch (Exception e) {
        }
        // These fields are outside the try, so an exception here propagates to getAppInfo, which
        // then returns an error.
        json.put("platform", "0");
        json.put("install_id", DeviceInfo.getInstallId());
        json.put("req_id", String.valueOf(System.currentTimeMillis()));
        // open_id and openudid both carry the same unique id, which is "" after resetUserInfo.
        json.put("open_id", GameSdkConfig.getUniqueId());
        json.put("openudid", GameSdkConfig.getUniqueId());
        json.put("version_name", AppVersionUtil.getVersionName(SdkCoreData.getInstance().getAppContext()));
        json.put("language", Locale.getDefault().getLanguage());
        json.put("device_id", DeviceInfo.getDeviceId());
        json.put("iid", DeviceInfo.getInstallId());
        json.put("device_platform", "android");
        json.put("access_token", GameSdkConfig.getAccessToken());

        if (FlavorUtilKt.isI18nFlavor()) {
            json.put("gsdk_version", "2.7.0-alpha84");
        } else {
            json.put("gsdk_version", "2.7.0-alpha84");
        }

        // channel_op and aid are added only when SdkCoreData has a config.
        if (SdkCoreData.getInstance().getConfig() != null) {
            json.put("channel_op", SdkCoreData.getInstance().getConfig().getChannelOp());
        }

        if (SdkCoreData.getInstance().getConfig() != null) {
            json.put("aid", SdkCoreData.getInstance().getConfig().appId);
        }

        // User id and type are added only when the current session has user info.
        final UserInfo userInfo = UserSession.CURRENT.getUserInfo();
        if (userInfo != null) {
            json.put("userid_b", userInfo.getUserId());
            json.put("user_type", userInfo.getUserType());
        }
        // The status bar height is truncated to an int before it is put.
        json.put("status_bar_height", (int)ScreenUtil.getStatusBarHeight(ctx));
        json.put("is_concave_screen", ScreenUtil.isConcaveScreen(ctx));
    }

    /**
     * Returns true only when the context is non-null and "params" is a non-empty string that
     * parses as a JSON object; the event name may be "" because optString defaults to empty. A
     * nested params object is read as its string form and parsed again.
     */
    private boolean trackEvent(Context context, JSONObject jsonObject) {
        if (context == null) {
            return false;
        }
        String labelOrEventNameStr = jsonObject.optString("event");
        String params = jsonObject.optString("params");
        if(!TextUtils.isEmpty(params)){
            try {
                JSONObject extValuesJson = new JSONObject(params);
                AppLogNewUtils.onEventV3(labelOrEventNameStr, extValuesJson);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
