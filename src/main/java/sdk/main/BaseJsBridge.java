/*
 * Base for JavaScript bridges: building any subclass registers its annotated methods with the
 * given host, and the nested checker decides by the page URL's host whether non-public methods may
 * be reached.
 */
package sdk.main;

import android.net.Uri;

import com.bytedance.ttgame.core.BuildConfig;

import org.jetbrains.annotations.NotNull;

public abstract class BaseJsBridge {

    /**
     * Accepts only pages under the SDK server's host or one of its subdomains.
     */
    public static class PrivilegeChecker {
        private static final String SERVER_HOST = Uri.parse(BuildConfig.SERVER_URL).getHost();

        public boolean check(JsRequest request) {
            String host = request.getUrl() == null ? null : Uri.parse(request.getUrl()).getHost();
            // The leading dot admits only real subdomains: for server host h, "api.h" passes but
            // "xh" does not.
            return host != null && (host.equalsIgnoreCase(SERVER_HOST)
                    || host.toLowerCase().endsWith("." + SERVER_HOST));
        }
    }

    protected final PrivilegeChecker privilegeChecker = new PrivilegeChecker();

    /**
     * Registration runs before subclass fields are set, but it reads only the class's methods.
     */
    protected BaseJsBridge(@NotNull JsBridgeHost host) {
        host.register(this);
    }
}
