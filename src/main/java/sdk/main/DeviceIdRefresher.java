/*
 * Fills DeviceInfo with the device's ANDROID_ID and a per-install id; it needs SdkCoreData's
 * application context, which init sets just before calling refresh.
 */
package sdk.main;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData;

import java.util.UUID;

public class DeviceIdRefresher {
    private static final String INSTALL_ID_KEY = "install_id";

    /**
     * Loads the device id (ANDROID_ID) and the install id, made once per install, into {@link DeviceInfo}.
     */
    public static void refresh() {
        Context context = SdkCoreData.getInstance().getAppContext();
        DeviceInfo.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing or empty stored id means first run, so a random UUID is made and saved; later
        // refreshes reuse it.
        String installId = SharedPrefsUtil.getString(INSTALL_ID_KEY, context, "");
        if (TextUtils.isEmpty(installId)) {
            installId = UUID.randomUUID().toString();
            SharedPrefsUtil.putString(INSTALL_ID_KEY, installId, context);
        }
        DeviceInfo.installId = installId;
    }
}
