package com.bytedance.ttgame.sdk.module.core.internal;

/**
 * The config that the game hands to {@link SdkCoreData#init}.
 */
public class SdkConfig {
    public int appId;
    public String channel;
    public String channel_data;
    public String channel_op;

    public String getChannelOp() {
        return channel_op;
    }
}
