/*
 * Stand-in backend (see StubServer): the tutorial video endpoints, on data.json's tables videos, video_products
 * (the products a video uses, joined with the shop's products), video_comments and video_comment_replys,
 * video_ratings and the shop's bookmarks: one video with its products, its comments (written with an optional
 * picture, replied to, deleted by their writer), bookmarking, the other videos as recommendations, and rating.
 * Reports of comments go to the shop's POST reports (ShopRoutes). Comments arrive as \\uXXXX escapes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import static stubserver.ShopRoutes.lowestPrice;
import static stubserver.ShopRoutes.fmt;
import static stubserver.ShopRoutes.now;
import static stubserver.ShopRoutes.num;
import static stubserver.ShopRoutes.pick;
import static stubserver.ShopRoutes.str;
import static stubserver.StubServer.INVALID_TOKEN;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.dat;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

class TutorialRoutes {

    /** STS of a request that names no such video, comment or reply, or lacks a value. */
    static final int MISSING_PARAM = 12;
    /** STS of a delete by someone who did not write the comment or reply. */
    static final int NOT_OWNER = 13;

    static void register(final StubServer s) {
        // one video (idx) with its products and the asking user's bookmark and rating; without idx the route
        // registered before this one (the video list) answers
        final StubServer.Route list = s.routeOf("GET", "videos");
        s.route("GET", "videos", req -> {
            if (req.get("idx") == null) return list == null ? fail(MISSING_PARAM, "no video") : list.handle(req);
            JsonObject video = s.find("videos", "idx", req.get("idx"));
            if (video == null) return fail(MISSING_PARAM, "no such video");
            JsonObject user = s.user(req);
            String userIdx = user == null ? null : str(user, "idx");
            JsonObject shown = copy(video);
            shown.addProperty("bookmark_yn", userIdx != null && ofVideo(s, "bookmarks", userIdx, str(video, "idx")) != null ? "Y" : "N");
            shown.addProperty("rating_yn", userIdx != null && ofVideo(s, "video_ratings", userIdx, str(video, "idx")) != null ? "Y" : "N");
            JsonArray products = new JsonArray();
            for (JsonObject vp : s.findAll("video_products", "video_idx", str(video, "idx"))) {
                JsonObject product = s.find("products", "idx", str(vp, "product_idx"));
                if (product == null) continue;
                JsonObject p = new JsonObject();
                p.addProperty("product_idx", str(product, "idx"));
                p.addProperty("title", str(product, "title"));
                p.addProperty("price", str(product, "price"));
                p.addProperty("lowest_price", fmt(lowestPrice(s, product)));
                p.addProperty("brand", str(product, "brand_name"));
                p.addProperty("brand_ch", str(product, "brand_name_ch"));
                p.addProperty("thumb", str(product, "thumb"));
                p.addProperty("start_time", str(vp, "start_time"));
                p.addProperty("end_time", str(vp, "end_time"));
                products.add(p);
            }
            JsonObject d = dat("video", shown);
            d.add("products", products);
            return ok(d);
        });

        // the other videos, most viewed first
        s.route("GET", "videos/recommend", req -> {
            String idx = req.get("video_idx", "");
            List<JsonObject> rows = s.findAll("videos", null, null);
            rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "view")).reversed());
            JsonArray videos = new JsonArray();
            for (JsonObject v : rows) {
                if (str(v, "idx").equals(idx)) continue;
                videos.add(pick(v, "code", "idx", "length", "moddt", "orientation", "thumb", "title", "video", "view"));
            }
            return ok(dat("recommend_videos", videos));
        });

        // a rating (1 good, 0 bad), once per user and video
        s.route("POST", "videos/rating", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            String videoIdx = req.get("video_idx", "");
            String rating = req.get("rating", "");
            if (s.find("videos", "idx", videoIdx) == null || !(rating.equals("1") || rating.equals("0")))
                return fail(MISSING_PARAM, "missing parameter");
            if (ofVideo(s, "video_ratings", str(user, "idx"), videoIdx) != null) return fail(MISSING_PARAM, "already rated");
            JsonObject row = new JsonObject();
            row.addProperty("video_idx", videoIdx);
            row.addProperty("user_idx", str(user, "idx"));
            row.addProperty("rating", rating);
            row.addProperty("regdt", now());
            s.insert("video_ratings", row);
            return ok(null);
        });

        // bookmark a video, or take the bookmark off
        s.route("POST", "bookmarks", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject video = s.find("videos", "idx", req.get("v_idx"));
            if (video == null) return fail(MISSING_PARAM, "no such video");
            if (ofVideo(s, "bookmarks", str(user, "idx"), str(video, "idx")) == null) {
                JsonObject row = pick(video, "code", "length", "orientation", "provider_idx", "thumb", "title", "video", "view");
                row.addProperty("user_idx", str(user, "idx"));
                row.addProperty("video_idx", str(video, "idx"));
                row.addProperty("regdt", now());
                row.addProperty("moddt", now());
                s.insert("bookmarks", row);
            }
            return ok(null);
        });
        s.route("DELETE", "bookmarks", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject row = ofVideo(s, "bookmarks", str(user, "idx"), req.get("v_idx"));
            if (row == null) return fail(MISSING_PARAM, "no such bookmark");
            s.table("bookmarks").remove(row);
            return ok(null);
        });

        // ---- comments -----------------------------------------------------------------------------
        new Comments(s, "videos", req -> req.get("v_idx", ""), "video_comments", "v_idx", "video_comment_replys", "vc_idx",
                MISSING_PARAM).notOwner(NOT_OWNER).pictures("vc", "vr", false).routes("video_comments", "video_comment_replys");
    }

    /** The user's row of a table (bookmarks, video_ratings) for the video, or null. */
    private static JsonObject ofVideo(StubServer s, String table, String userIdx, String videoIdx) {
        for (JsonObject r : s.findAll(table, "user_idx", userIdx))
            if (str(r, "video_idx").equals(videoIdx)) return r;
        return null;
    }
}
