/*
 * Checks that the SDK's WebView setup appends the SDK tag and version to the platform user agent
 * and turns on wide viewport, overview mode and text autosizing.
 */
package sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgentWebConfigTest {

    @Test
    public void configuresTheSdkWebView() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // Read before configuring, so the expected agent is the platform default plus the suffix.
        String userAgent = webView.getSettings().getUserAgentString();

        AgentWebConfig.createSettings().toSetting(webView);

        WebSettings settings = webView.getSettings();
        assertEquals(userAgent + " BDGameSDK/2.7.0-alpha84", settings.getUserAgentString());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getLoadWithOverviewMode());
        assertEquals(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING, settings.getLayoutAlgorithm());
    }
}
