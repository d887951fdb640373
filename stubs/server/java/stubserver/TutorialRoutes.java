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
import static stubserver.ShopRoutes.nickname;
import static stubserver.ShopRoutes.now;
import static stubserver.ShopRoutes.num;
import static stubserver.ShopRoutes.pick;
import static stubserver.ShopRoutes.str;
import static stubserver.ShopRoutes.thumb;
import static stubserver.ShopRoutes.unescape;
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
            shown.addProperty("bookmark_yn", userIdx != null && bookmark(s, userIdx, str(video, "idx")) != null ? "Y" : "N");
            shown.addProperty("rating_yn", userIdx != null && rating(s, userIdx, str(video, "idx")) != null ? "Y" : "N");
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
            if (rating(s, str(user, "idx"), videoIdx) != null) return fail(MISSING_PARAM, "already rated");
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
            if (bookmark(s, str(user, "idx"), str(video, "idx")) == null) {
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
            JsonObject row = bookmark(s, str(user, "idx"), req.get("v_idx"));
            if (row == null) return fail(MISSING_PARAM, "no such bookmark");
            s.table("bookmarks").remove(row);
            return ok(null);
        });

        // ---- comments -----------------------------------------------------------------------------
        s.route("GET", "video_comments", req -> {
            List<JsonObject> rows = s.findAll("video_comments", "v_idx", req.get("v_idx", ""));
            rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "idx")).reversed());
            JsonArray comments = new JsonArray();
            for (JsonObject c : rows) {
                JsonObject o = copy(c);
                o.remove("v_idx");
                o.addProperty("sns_nickname", nickname(s, str(c, "user_idx")));
                o.addProperty("user_thumb", thumb(s, str(c, "user_idx")));
                JsonArray replys = new JsonArray();
                for (JsonObject r : s.findAll("video_comment_replys", "vc_idx", str(c, "idx"))) {
                    JsonObject ro = copy(r);
                    ro.remove("vc_idx");
                    ro.addProperty("user_nickname", nickname(s, str(r, "user_idx")));
                    ro.addProperty("tag_user_nickname", str(r, "tag_user_idx").isEmpty() ? "null" : nickname(s, str(r, "tag_user_idx")));
                    ro.addProperty("user_thumb", thumb(s, str(r, "user_idx")));
                    replys.add(ro);
                }
                o.add("replys", replys);
                comments.add(o);
            }
            JsonObject d = dat("comments", comments);
            JsonObject user = s.user(req);
            if (user != null) d.addProperty("user_idx", str(user, "idx"));
            return ok(d);
        });
        // a comment (form or multipart, with the picture in "image"); text or a picture is needed
        s.route("POST", "video_comments", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            String comment = unescape(req.get("comment", ""));
            if (s.find("videos", "idx", req.get("v_idx")) == null || (comment.isEmpty() && !req.files.containsKey("image")))
                return fail(MISSING_PARAM, "missing parameter");
            JsonObject row = new JsonObject();
            row.addProperty("v_idx", req.get("v_idx"));
            row.addProperty("user_idx", str(user, "idx"));
            row.addProperty("comment", comment);
            picture(s, req, row, "vc");
            s.insert("video_comments", row);
            return ok(null);
        });
        s.route("DELETE", "video_comments", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject row = s.find("video_comments", "idx", req.get("vc_idx"));
            if (row == null) return fail(MISSING_PARAM, "no such comment");
            if (!str(row, "user_idx").equals(str(user, "idx"))) return fail(NOT_OWNER, "not your comment");
            s.table("video_comments").remove(row);
            for (JsonObject r : s.findAll("video_comment_replys", "vc_idx", str(row, "idx"))) s.table("video_comment_replys").remove(r);
            return ok(null);
        });
        s.route("POST", "video_comment_replys", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            String reply = unescape(req.get("reply", ""));
            if (s.find("video_comments", "idx", req.get("vc_idx")) == null || (reply.isEmpty() && !req.files.containsKey("image")))
                return fail(MISSING_PARAM, "missing parameter");
            JsonObject row = new JsonObject();
            row.addProperty("vc_idx", req.get("vc_idx"));
            row.addProperty("user_idx", str(user, "idx"));
            row.addProperty("tag_user_idx", req.get("tag_user_idx", ""));
            row.addProperty("reply", reply);
            picture(s, req, row, "vr");
            s.insert("video_comment_replys", row);
            return ok(null);
        });
        s.route("DELETE", "video_comment_replys", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject row = s.find("video_comment_replys", "idx", req.get("r_idx"));
            if (row == null) return fail(MISSING_PARAM, "no such reply");
            if (!str(row, "user_idx").equals(str(user, "idx"))) return fail(NOT_OWNER, "not your reply");
            s.table("video_comment_replys").remove(row);
            return ok(null);
        });
    }

    /** Keeps the request's "image" part, if any, as the row's img and img_thumb ("null" without one). */
    private static void picture(StubServer s, StubServer.Req req, JsonObject row, String prefix) throws Exception {
        byte[] image = req.files.get("image");
        String url = image == null || image.length == 0 ? "null"
                : s.saveUpload(image, prefix + "_" + System.nanoTime() + ".jpg");
        row.addProperty("img", url);
        row.addProperty("img_thumb", url);
        row.addProperty("state", "Y");
        row.addProperty("regdt", now());
        row.addProperty("moddt", now());
    }

    private static JsonObject bookmark(StubServer s, String userIdx, String videoIdx) {
        for (JsonObject b : s.findAll("bookmarks", "user_idx", userIdx))
            if (str(b, "video_idx").equals(videoIdx)) return b;
        return null;
    }

    private static JsonObject rating(StubServer s, String userIdx, String videoIdx) {
        for (JsonObject r : s.findAll("video_ratings", "user_idx", userIdx))
            if (str(r, "video_idx").equals(videoIdx)) return r;
        return null;
    }
}
