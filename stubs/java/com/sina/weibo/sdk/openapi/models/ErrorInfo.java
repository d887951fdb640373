/*
 * Stand-in for the Weibo SDK's error model (com.sina.weibo.sdk.openapi.models.ErrorInfo), which no registry serves.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {

    public String error;
    public String error_code;
    public String request;

    /** The error in the JSON text, or null when the text is not JSON. */
    public static ErrorInfo parse(String json) {
        if (json == null) return null;
        try {
            JSONObject o = new JSONObject(json);
            ErrorInfo e = new ErrorInfo();
            e.error = o.optString("error");
            e.error_code = o.optString("error_code");
            e.request = o.optString("request");
            return e;
        } catch (JSONException e) {
            return null;
        }
    }
}
