package com.bytedance.ttgame.framework.module.applog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppLogContext {
    private static final AppLogContext INSTANCE = new AppLogContext();

    public static AppLogContext getInstance() {
        return INSTANCE;
    }

    /**
     * The channel that the link which opened the activity carries, else null.
     */
    public String getPangoLinkChannel(Activity activity) {
        Intent intent = activity.getIntent();
        Uri link = intent == null ? null : intent.getData();
        return link == null ? null : link.getQueryParameter("channel");
    }
}
