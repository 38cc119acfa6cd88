package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.Context;

import sdk.main.DeviceIdRefresher;

/**
 * The SDK's core state: the application context and the config that the game hands in at start.
 */
public class SdkCoreData {
    private static final SdkCoreData INSTANCE = new SdkCoreData();

    private Context appContext;
    private SdkConfig config;

    public static SdkCoreData getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK's start, called once by the game.
     */
    public void init(Context context, SdkConfig config) {
        this.appContext = context.getApplicationContext();
        this.config = config;
        DeviceIdRefresher.refresh();
    }

    public Context getAppContext() {
        return appContext;
    }

    public SdkConfig getConfig() {
        return config;
    }
}
