/*
 * Stand-in for the security library, which can't be had here: its headers carry
 * the current device id and open id, unsigned.
 */
package com.bytedance.ttgame.module.secure.impl;

import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.main.DeviceInfo;

public class SecureService implements ISecureService {

    @Override
    public String getSecureHeaders() {
        JSONObject headers = new JSONObject();
        try {
            headers.put("x-device-id", DeviceInfo.getDeviceId());
            headers.put("x-open-id", GameSdkConfig.getUniqueId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headers.toString();
    }
}
