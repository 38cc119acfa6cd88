/*
 * Holds process-wide static session state for the signed-in user: open id, access token, user id,
 * login way, verification flag and some login and UI markers. Most of it lives only in memory. The
 * adid and the last non-empty unique id are also written to shared preferences through the app
 * context held by SdkCoreData, and their getters read that store back when the in-memory copy is
 * null or empty, so both outlast a restart. resetUserInfo clears only in-memory login fields, so
 * getsUniqueIdLast still returns the previous id after a reset. Nothing here is synchronized.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import sdk.main.SharedPrefsUtil;
import sdk.main.DeviceIdRefresher;

import java.util.UUID;

public class GameSdkConfig {
    public static final String GLOBAL_SDK_VERSION = "2.7.0-alpha84";
    public static final String SDK_VERSION = "2.7.0-alpha84";
    public static final int OVERSEA_AID = 1782;
    public static final int DOMESTIC_AID = 1781;
    public static final int DOMESTIC_SDK_APP_ID = 2292;
    public static final int OVERSEA_SDK_APP_ID = 2293;
    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";

    /**
     * serverID, roleId and roleName are public and written directly by callers; resetUserInfo does
     * not clear them.
     */
    public static String serverID = "";

    public static String roleId = "";

    public static String roleName = "";

    private static String uniqueId = "";
    /**
     * Starts as null and is filled only by saveUniqueIdLast; while it is null or empty,
     * getsUniqueIdLast reads the stored value instead.
     */
    private static String uniqueIdLast;
    private static String accessToken = "";
    /**
     * Shared-preferences key under which setAdid persists the adid and getAdid reads it back.
     */
    private static final String ADID = "adid";
    private static String adid = "";
    private static long userId = 0;
    private static String loginWay;
    private static String awemeName;
    private static String userCreateTime = "";
    private static boolean isVerify = false;
    private static String gmPatchVersion = "";
    private static String loginId = "";
    private static int uiFlag = 0;
    private static boolean isCreateVisitor = false;

    /**
     * Shared-preferences key for the last non-empty unique id written by saveUniqueIdLast.
     */
    private static final String UNIQUEIDLAST_KEY = "unique_id_last";

    /**
     * 返回UniqueId是否有效
     *
     * @param uuid 有效的id
     * @return 是否更新成功
     */
    public static boolean setUniqueId(String uuid) {
        // A non-empty id is stored, saved as the last id and triggers DeviceIdRefresher.refresh
        // before returning true. A null or empty id still overwrites uniqueId but saves nothing
        // and returns false, so the last id keeps its earlier value.
        if (!TextUtils.isEmpty(uuid)) {
            uniqueId = uuid;
            saveUniqueIdLast(uuid);
            DeviceIdRefresher.refresh();
            return true;
        } else {
            uniqueId = uuid;
        }
        return false;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        GameSdkConfig.accessToken = accessToken;
    }

    public static void setAdid(String id) {
        adid = id;
        // Also persisted so getAdid can recover it after a restart; the write needs the app
        // context from SdkCoreData.
        SharedPrefsUtil.putString(ADID, id, SdkCoreData.getInstance().getAppContext());
    }

    public static String getAdid() {
        // Falls back to preferences when the memory copy is null or empty, with "" as the default
        // when nothing was stored.
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        }

        return SharedPrefsUtil.getString(ADID, SdkCoreData.getInstance().getAppContext(), "");
    }


    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(uniqueIdLast)) {
            return uniqueIdLast;
        }

        return SharedPrefsUtil.getString(UNIQUEIDLAST_KEY, SdkCoreData.getInstance().getAppContext(), "");
    }

    private static void saveUniqueIdLast(String uniqueid) {
        uniqueIdLast = uniqueid;
        SharedPrefsUtil.putString(UNIQUEIDLAST_KEY, uniqueid, SdkCoreData.getInstance().getAppContext());
    }

    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long userId) {
        GameSdkConfig.userId = userId;
    }

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String loginWay) {
        GameSdkConfig.loginWay = loginWay;
    }

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String awemeName) {
        GameSdkConfig.awemeName = awemeName;
    }

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String userCreateTime) {
        GameSdkConfig.userCreateTime = userCreateTime;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean isVerify) {
        GameSdkConfig.isVerify = isVerify;
    }

    public static void setGMPatchVersion(String version) {
        gmPatchVersion = version;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    public static String getLoginId() {
        return loginId;
    }

    public static void setLoginId() {
        // Takes no argument: each call generates a fresh random UUID and replaces the previous
        // login id.
        loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int flag) {
        GameSdkConfig.uiFlag = flag;
    }

    public static boolean isIsCreateVisitor() {
        return isCreateVisitor;
    }

    public static void setIsCreateVisitor(boolean isCreateVisitor) {
        GameSdkConfig.isCreateVisitor = isCreateVisitor;
    }

    /**
     * 重置用户信息
     */
    public static void resetUserInfo() {
        // Resets only these five fields; adid, the last unique id, role fields, loginId, uiFlag,
        // user create time and the visitor flag keep their values.
        uniqueId = "";
        userId = 0;
        accessToken = "";
        loginWay = null;
        isVerify = false;
    }
}
