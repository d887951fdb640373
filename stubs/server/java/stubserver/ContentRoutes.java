/* Stand-in backend (see StubServer): the endpoints of the content screens (a video or image post with its counts,
 * products and recommendations; its comments and replies; likes and shares). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.ShopRoutes.now;
import static stubserver.ShopRoutes.num;
import static stubserver.ShopRoutes.pick;
import static stubserver.ShopRoutes.str;
import static stubserver.StubServer.INVALID_TOKEN;
import static stubserver.StubServer.dat;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

class ContentRoutes {

    /** STS of a request that names nothing the store has, or lacks what the endpoint needs. */
    static final int MISSING_PARAM = 12;
    /** How many other videos a video recommends. */
    static final int RECOMMENDED = 5;

    static void register(final StubServer s) {
        // contents?idx: the post with its counts, the caller's like and its detail; the list form stays with the
        // route registered before (the main grid's)
        final StubServer.Route list = s.routeOf("GET", "contents");
        s.route("GET", "contents", req -> req.get("idx") != null && req.get("offset") == null
                ? post(s, req) : list == null ? fail(MISSING_PARAM, "missing parameter") : list.handle(req));

        // comments of a post, each with its replies, oldest first; DAT.user_idx is the caller (who may delete his own);
        // a comment (multipart: contents_idx, comment, auth_token, image?) or a reply to one (multipart: cc_idx, reply,
        // tag_user_idx?, auth_token, image?); deleting one's own comment deletes its replies too
        new Comments(s, "contents", req -> req.get("contents_idx", ""), "content_comments", "contents_idx",
                "content_comment_replys", "cc_idx", MISSING_PARAM)
                .pictures("comment", "comment", true)
                .oldestFirst(new String[] {"idx", "img", "img_thumb", "user_idx", "moddt", "regdt", "state", "comment"},
                        new String[] {"idx", "img", "img_thumb", "tag_user_idx", "user_idx", "reply", "state", "moddt", "regdt"})
                .routes("contents_comments", "contents_comment_replys");

        // a share the app made (sns WC or WB), counted in share_cnt
        s.route("POST", "contents/share", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            String sns = req.get("sns", "");
            if (s.find("contents", "idx", req.get("contents_idx")) == null || !(sns.equals("WC") || sns.equals("WB")))
                return fail(MISSING_PARAM, "missing parameter");
            JsonObject row = new JsonObject();
            row.addProperty("contents_idx", req.get("contents_idx"));
            row.addProperty("user_idx", str(user, "idx"));
            row.addProperty("sns", sns);
            row.addProperty("regdt", now());
            s.insert("content_shares", row);
            return ok(null);
        });
    }

    /** The post: its row, the counts and like of the store, and its detail (a video with products and other videos, or images). */
    static JsonObject post(StubServer s, StubServer.Req req) {
        JsonObject row = s.find("contents", "idx", req.get("idx"));
        if (row == null) return fail(MISSING_PARAM, "no such contents");
        String idx = str(row, "idx");
        JsonObject c = pick(row, "idx", "title", "thumb", "type", "category");
        int comments = s.findAll("content_comments", "contents_idx", idx).size();
        c.addProperty("comment_cnt", String.valueOf(comments));
        c.addProperty("like_cnt", String.valueOf(s.findAll("likes", "contents_idx", idx).size()));
        c.addProperty("share_cnt", String.valueOf(s.findAll("content_shares", "contents_idx", idx).size()));
        JsonObject user = s.user(req);
        boolean liked = false;
        if (user != null) for (JsonObject l : s.findAll("likes", "contents_idx", idx)) liked |= str(l, "user_idx").equals(str(user, "idx"));
        c.addProperty("like_yn", liked ? "Y" : "N");
        JsonObject more = s.find("content_details", "contents_idx", idx);
        c.addProperty("mobile_web_url", str(more, "mobile_web_url"));
        JsonObject detail = new JsonObject();
        if ("V".equals(str(row, "type"))) {
            detail.add("video", more == null ? new JsonObject() : pick(more, "video_path", "orientation"));
            JsonArray products = new JsonArray();
            if (more != null && more.has("product_idxs")) {
                for (JsonElement p : more.getAsJsonArray("product_idxs")) {
                    JsonObject product = s.find("products", "idx", p.getAsString());
                    if (product == null) continue;
                    JsonObject o = pick(product, "thumb", "title");
                    o.addProperty("product_idx", str(product, "idx"));
                    o.addProperty("brand", str(product, "brand_name"));
                    o.addProperty("brand_ch", str(product, "brand_name_ch"));
                    products.add(o);
                }
            }
            detail.add("product_list", products);
            JsonArray recommended = new JsonArray();
            // the newest other videos that have a video to play
            List<JsonObject> videos = s.findAll("contents", "type", "V");
            videos.sort(Comparator.comparingInt((JsonObject r) -> num(r, "idx")).reversed());
            for (JsonObject other : videos) {
                JsonObject playable = s.find("content_details", "contents_idx", str(other, "idx"));
                if (recommended.size() < RECOMMENDED && !str(other, "idx").equals(idx) && !str(playable, "video_path").isEmpty())
                    recommended.add(pick(other, "idx", "thumb", "title"));
            }
            detail.add("recommend_list", recommended);
        } else {
            detail.add("image_list", more != null && more.has("image_list") ? more.getAsJsonArray("image_list") : new JsonArray());
        }
        c.add("detail", detail);
        return ok(dat("contents", c));
    }
}
