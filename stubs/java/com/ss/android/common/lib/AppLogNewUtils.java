/*
 * Stand-in for the event-reporting library (AppLog), which no registry serves:
 * it writes each event to the Android log (tag AppLog) instead of sending it.
 */
package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {

    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", event + " " + params);
    }
}
