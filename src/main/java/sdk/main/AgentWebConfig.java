/*
 * Builds AgentWeb settings that, after the library's default WebView setup, adjust rendering and
 * layout to the running Android version, enable a wide viewport zoomed out to fit the screen, and
 * add an SDK marker to the user agent. createSettings returns an anonymous subclass whose
 * toSetting does this work, calling appendUserAgent to build the new agent string from the current
 * one.
 */
package sdk.main;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;

public class AgentWebConfig {

    public static IAgentWebSettings createSettings() {
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {

            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // The base setup must run first; it makes getWebSettings return this view's
                // settings, which the steps below then override.
                super.toSetting(webView);
                WebSettings webSettings = getWebSettings();
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    // KitKat renders this web view in software
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }

                // API 19 and above get text autosizing; older releases keep the normal layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                } else {
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                }

                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                // The marker is appended, so the default agent stays intact, e.g. "...Mobile
                // Safari/537.36" becomes "...Mobile Safari/537.36 BDGameSDK/2.7.0-alpha84".
                webSettings.setUserAgentString(appendUserAgent(webSettings.getUserAgentString()));
                return this;
            }
        };
    }

    /**
     * Appends the SDK marker and version to the given user agent.
     */
    private static String appendUserAgent(final String origin) {
        StringBuilder stringBuilder = new StringBuilder(origin);
        stringBuilder.append(" BDGameSDK/");

        if (FlavorUtilKt.isCnFlavor()) {
            stringBuilder.append("2.7.0-alpha84");
        } else {
            stringBuilder.append("2.7.0-alpha84");
        }
        return stringBuilder.toString();
    }
}
