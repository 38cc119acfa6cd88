package com.bytedance.ttgame.module.secure.api;

public interface ISecureService {

    /**
     * The security headers, a JSON object as text.
     */
    String getSecureHeaders();
}
