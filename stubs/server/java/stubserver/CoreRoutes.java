/* Stand-in backend (see StubServer): the session endpoint of the shared request layer. */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.INVALID_TOKEN;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

class CoreRoutes {

    static void register(final StubServer s) {
        // logout ends the session: the token the request carries stops working
        s.route("DELETE", "logout", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            user.remove("auth_token");
            return ok(null);
        });
    }
}
