/* Stand-in backend (see StubServer): the endpoints of the main screen (content grid, banners, drawer header, inquiry). */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.ShopRoutes.number;
import static stubserver.ShopRoutes.str;
import static stubserver.StubServer.END_OF_LIST;
import static stubserver.StubServer.INVALID_TOKEN;
import static stubserver.StubServer.array;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.dat;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

class MainRoutes {

    /** STS of a request that lacks what the endpoint needs. */
    static final int MISSING_PARAM = 12;

    static void register(final StubServer s) {
        // contents: one item by idx, or a page of the list, narrowed by category (a comma list of ids) and ordered
        // by order (N newest first, the default; V most viewed first)
        s.route("GET", "contents", req -> {
            if (req.get("idx") != null) {
                JsonObject row = s.find("contents", "idx", req.get("idx"));
                if (row == null) return fail(MISSING_PARAM, "no such contents");
                return ok(dat("contents", copy(row)));
            }
            List<String> categories = req.get("category", "").isEmpty()
                    ? null : Arrays.asList(req.get("category").split("\\s*,\\s*"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("contents")) {
                JsonObject row = e.getAsJsonObject();
                if (categories == null || categories.contains(row.get("category").getAsString())) rows.add(row);
            }
            Comparator<JsonObject> order = "V".equals(req.get("order"))
                    ? Comparator.comparingInt((JsonObject r) -> number(r, "view_cnt"))
                    : Comparator.comparingInt((JsonObject r) -> number(r, "idx"));
            rows.sort(order.reversed());
            List<JsonObject> shown = page(rows, req, rows.size());
            if (shown.isEmpty() && req.getInt("offset", 0) > 0) return fail(END_OF_LIST, "no more contents");
            return ok(dat("contents_list", array(shown)));
        });

        // the banners at the top of the grid, in their order
        s.route("GET", "banners", req -> ok(dat("banners", array(s.findAll("banners", null, null)))));

        // the logged-in user, for the drawer header and my page
        s.route("GET", "users", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject shown = copy(user);
            shown.remove("password");
            shown.remove("auth_token");
            if (!shown.has("sns_nickname") && user.has("nickname")) shown.addProperty("sns_nickname", user.get("nickname").getAsString());
            if (!shown.has("email") && "E".equals(str(user, "login_type"))) shown.addProperty("email", str(user, "user_id"));
            return ok(dat("user", shown));
        });

        // an inquiry from the drawer's Q&A form: stored with the sender when logged in
        s.route("POST", "inquiry", req -> {
            if (req.get("inquiry", "").trim().isEmpty()) return fail(MISSING_PARAM, "문의 내용을 입력해 주세요");
            if (req.get("contact_info", "").trim().isEmpty()) return fail(MISSING_PARAM, "연락처를 입력해 주세요");
            JsonObject row = new JsonObject();
            row.addProperty("inquiry", req.get("inquiry"));
            row.addProperty("contact_info", req.get("contact_info"));
            JsonObject user = s.user(req);
            if (user != null) row.addProperty("user_idx", user.get("idx").getAsString());
            s.insert("inquiries", row);
            return ok(null);
        });
    }}
