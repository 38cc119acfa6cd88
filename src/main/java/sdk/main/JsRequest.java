/*
 * Immutable record of one page call: the host looks up method, the privilege checker reads the
 * URL's host, JsArg parameters read params, and a JsParam parameter receives the whole request.
 */
package sdk.main;

import android.app.Activity;

import org.json.JSONObject;

/**
 * One call from a web page.
 */
public class JsRequest {
    private final Activity activity;
    private final String url;
    private final String method;
    private final JSONObject params;

    public JsRequest(Activity activity, String url, String method, JSONObject params) {
        this.activity = activity;
        this.url = url;
        this.method = method;
        this.params = params;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public JSONObject getParams() {
        return params;
    }
}
