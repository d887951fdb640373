/*
 * Stand-in for the Weibo SDK's user model (com.sina.weibo.sdk.openapi.models.User), which no registry serves.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

    public String id;
    public String screen_name;

    /** The user in the JSON text, or null when it is not a user. */
    public static User parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            if (!o.has("id")) return null;
            User u = new User();
            u.id = o.optString("idstr", o.optString("id"));
            u.screen_name = o.optString("screen_name", null);
            return u;
        } catch (JSONException e) {
            return null;
        }
    }
}
