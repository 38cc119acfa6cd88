/*
 * Immutable answer to a page, built through JsResponses and turned into text by toJson. INSTANCE,
 * a success with empty message and no data, serves only as the receiver for succeed and fail,
 * which ignore its fields and return new objects.
 */
package sdk.main;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bridge method's answer to the page: a code, a message and the data.
 */
public class JsResponse {
    /**
     * Success is 1, a failed or refused call 0, and an exception inside the bridge method -1.
     */
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAIL = 0;
    public static final int CODE_ERROR = -1;

    public static final JsResponse INSTANCE = new JsResponse(CODE_SUCCESS, "", null);

    private final int code;
    private final String msg;
    private final JSONObject data;

    public JsResponse(int code, String msg, JSONObject data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public JsResponse succeed(JSONObject data, String msg) {
        return new JsResponse(CODE_SUCCESS, msg, data);
    }

    public JsResponse fail(String msg, JSONObject data) {
        return new JsResponse(CODE_FAIL, msg, data);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * The JSON text that the page gets.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            // Null data becomes an empty object, so pages always find one: fail with "noPrivilege"
            // gives {"code":0,"msg":"noPrivilege","data":{}}.
            json.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
