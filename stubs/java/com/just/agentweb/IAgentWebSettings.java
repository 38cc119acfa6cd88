/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves:
 * only what AgentWebConfig calls.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
