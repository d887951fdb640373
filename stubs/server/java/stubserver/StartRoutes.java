/* Stand-in backend (see StubServer): the endpoints of the app's start path. */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.INVALID_TOKEN;
import static stubserver.StubServer.dat;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

class StartRoutes {

    static void register(final StubServer s) {
        // the current app version and the update link; a run may change settings "version" to see the update prompts
        s.route("GET", "devices/download_info", req -> {
            JsonObject info = dat("version", s.settings.get("version").getAsString());
            if (s.settings.has("version_name")) info.addProperty("version_name", s.settings.get("version_name").getAsString());
            return ok(info);
        });

        // a logged-in start refreshes its token: the old one is replaced by a new one
        s.route("PUT", "auth_tokens", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            return ok(dat("auth_token", AccountRoutes.newToken(user)));
        });

        // push registration: one row per device, with the user when the request carries a token
        s.route("POST", "devices", req -> {
            JsonObject device = s.find("devices", "device_id", req.get("device_id"));
            if (device == null) device = s.insert("devices", new JsonObject());
            for (String key : req.params.keySet()) {
                if (!key.equals("auth_token")) device.addProperty(key, req.get(key));
            }
            JsonObject user = s.user(req);
            if (user != null) device.addProperty("user_idx", user.get("idx").getAsString());
            return ok(null);
        });
    }
}
