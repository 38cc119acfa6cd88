/*
 * Checks the session values in GameSdkConfig: setUniqueId accepts a non-empty id and stores it in
 * the SDK preferences under the last-id key but refuses an empty one, setAdid stores its value
 * too, and resetUserInfo blanks the unique id and access token and zeroes the user id.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.main.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {

    @Test
    public void keepsAndResetsTheSession() {
        Context context = RuntimeEnvironment.getApplication();
        // init comes first: it sets the context that the preferences need and loads the install id
        // asserted below.
        SdkCoreData.getInstance().init(context, new SdkConfig());
        SharedPreferences prefs = context.getSharedPreferences("gsdk_shared_prefs", Context.MODE_PRIVATE);

        assertTrue(GameSdkConfig.setUniqueId("open-1"));
        assertEquals("open-1", GameSdkConfig.getUniqueId());
        assertEquals("open-1", prefs.getString("unique_id_last", null));
        assertNotNull(DeviceInfo.getInstallId());
        assertFalse(GameSdkConfig.setUniqueId(""));

        GameSdkConfig.setAdid("adid-1");
        assertEquals("adid-1", GameSdkConfig.getAdid());
        assertEquals("adid-1", prefs.getString("adid", null));

        // The id is set again so the reset has values to clear.
        GameSdkConfig.setUniqueId("open-1");
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setsUserId(7);
        GameSdkConfig.resetUserInfo();
        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertEquals(0, GameSdkConfig.getsUserId());
    }
}
