/*
 * Shortcuts for the three response kinds: success keeps the given data under message "success";
 * fail and error carry empty data.
 */
package sdk.main;

import org.json.JSONObject;

public class JsResponses {

    public static JsResponse success(JSONObject data) {
        return JsResponse.INSTANCE.succeed(data, "success");
    }

    public static JsResponse fail(String msg) {
        return JsResponse.INSTANCE.fail(msg, new JSONObject());
    }

    public static JsResponse error(String msg) {
        return new JsResponse(JsResponse.CODE_ERROR, msg, new JSONObject());
    }
}
