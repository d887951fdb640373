/*
 * Stand-in backend (see StubServer): the comment threads that products (ShopRoutes), tutorial videos
 * (TutorialRoutes) and content posts (ContentRoutes) each have, a table of comments on an item and one of replies
 * to a comment. One Comments answers the endpoints of such a pair: the list (each comment with its writer's
 * nickname and photo and its replies, and DAT.user_idx the caller, who may delete his own), a comment or reply
 * written (text as \\uXXXX escapes; a picture where the thread takes one), and a delete by the writer (a comment's
 * replies go with it).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

import static stubserver.ShopRoutes.now;
import static stubserver.ShopRoutes.num;
import static stubserver.ShopRoutes.pick;
import static stubserver.ShopRoutes.str;
import static stubserver.StubServer.INVALID_TOKEN;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.dat;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

class Comments {

    private final StubServer s;
    /** The table of the items commented on and the request's item idx. */
    private final String items;
    private final Function<StubServer.Req, String> item;
    /** The comments' table and their field naming the item; the replies' table and their field (and the request's) naming the comment. */
    private final String comments, itemKey, replys, commentKey;
    /** STS of a request that names nothing the store has, or lacks a value. */
    private final int missing;
    /** STS of a delete by someone else; unless set, the same as missing, and a missing comment is "not your" one too. */
    private int notOwner;
    private String unknown = "not your ";
    /** Upload name prefixes of a comment's and a reply's picture; null: the thread takes no pictures, text is needed. */
    private String commentPicture, replyPicture;
    /** Whether an empty "image" part is kept as an upload too. */
    private boolean keepsEmpty;
    /** Set: the list is oldest first, shows these fields of the rows and names the tagged user before the writer. */
    private String[] commentFields, replyFields;

    Comments(StubServer s, String items, Function<StubServer.Req, String> item, String comments, String itemKey,
             String replys, String commentKey, int missing) {
        this.s = s;
        this.items = items;
        this.item = item;
        this.comments = comments;
        this.itemKey = itemKey;
        this.replys = replys;
        this.commentKey = commentKey;
        this.missing = missing;
        this.notOwner = missing;
    }

    /** A delete of another's comment or reply gets this STS, one of a missing one "no such ...". */
    Comments notOwner(int sts) {
        notOwner = sts;
        unknown = "no such ";
        return this;
    }

    Comments pictures(String commentPrefix, String replyPrefix, boolean keepsEmpty) {
        commentPicture = commentPrefix;
        replyPicture = replyPrefix;
        this.keepsEmpty = keepsEmpty;
        return this;
    }

    Comments oldestFirst(String[] commentFields, String[] replyFields) {
        this.commentFields = commentFields;
        this.replyFields = replyFields;
        return this;
    }

    /** Answers GET, POST and DELETE of the comments' path and POST and DELETE of the replies'. */
    void routes(String commentPath, String replyPath) {
        s.route("GET", commentPath, this::list);
        s.route("POST", commentPath, this::comment);
        s.route("DELETE", commentPath, req -> delete(req, comments, req.get(commentKey), "comment"));
        s.route("POST", replyPath, this::reply);
        s.route("DELETE", replyPath, req -> delete(req, replys, req.get("r_idx"), "reply"));
    }

    JsonObject list(StubServer.Req req) {
        Comparator<JsonObject> byIdx = Comparator.comparingInt((JsonObject r) -> num(r, "idx"));
        boolean oldestFirst = commentFields != null;
        List<JsonObject> rows = s.findAll(comments, itemKey, item.apply(req));
        rows.sort(oldestFirst ? byIdx : byIdx.reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject o = oldestFirst ? pick(c, commentFields) : without(c, itemKey);
            o.addProperty("sns_nickname", nickname(s, str(c, "user_idx")));
            o.addProperty("user_thumb", thumb(s, str(c, "user_idx")));
            List<JsonObject> replyRows = s.findAll(replys, commentKey, str(c, "idx"));
            if (oldestFirst) replyRows.sort(byIdx);
            JsonArray replyList = new JsonArray();
            for (JsonObject r : replyRows) {
                JsonObject ro = oldestFirst ? pick(r, replyFields) : without(r, commentKey);
                String tagged = str(r, "tag_user_idx").isEmpty() ? "null" : nickname(s, str(r, "tag_user_idx"));
                if (oldestFirst) ro.addProperty("tag_user_nickname", tagged);
                ro.addProperty("user_nickname", nickname(s, str(r, "user_idx")));
                if (!oldestFirst) ro.addProperty("tag_user_nickname", tagged);
                ro.addProperty("user_thumb", thumb(s, str(r, "user_idx")));
                replyList.add(ro);
            }
            o.add("replys", replyList);
            list.add(o);
        }
        JsonObject d = dat("comments", list);
        JsonObject user = s.user(req);
        if (user != null) d.addProperty("user_idx", str(user, "idx"));
        return ok(d);
    }

    JsonObject comment(StubServer.Req req) throws Exception {
        JsonObject user = s.user(req);
        if (user == null) return fail(INVALID_TOKEN, "invalid token");
        String itemIdx = item.apply(req);
        String comment = unescape(req.get("comment", ""));
        if (s.find(items, "idx", itemIdx) == null || unsaid(comment, req)) return fail(missing, "missing parameter");
        JsonObject row = new JsonObject();
        row.addProperty(itemKey, itemIdx);
        row.addProperty("user_idx", str(user, "idx"));
        row.addProperty("comment", comment);
        picture(req, row, commentPicture);
        s.insert(comments, row);
        return ok(null);
    }

    JsonObject reply(StubServer.Req req) throws Exception {
        JsonObject user = s.user(req);
        if (user == null) return fail(INVALID_TOKEN, "invalid token");
        String reply = unescape(req.get("reply", ""));
        if (s.find(comments, "idx", req.get(commentKey)) == null || unsaid(reply, req)) return fail(missing, "missing parameter");
        JsonObject row = new JsonObject();
        row.addProperty(commentKey, req.get(commentKey));
        row.addProperty("user_idx", str(user, "idx"));
        row.addProperty("tag_user_idx", req.get("tag_user_idx", ""));
        row.addProperty("reply", reply);
        picture(req, row, replyPicture);
        s.insert(replys, row);
        return ok(null);
    }

    /** Deletes the writer's comment (with its replies) or reply. */
    private JsonObject delete(StubServer.Req req, String table, String idx, String what) {
        JsonObject user = s.user(req);
        if (user == null) return fail(INVALID_TOKEN, "invalid token");
        JsonObject row = s.find(table, "idx", idx);
        if (row == null) return fail(missing, unknown + what);
        if (!str(row, "user_idx").equals(str(user, "idx"))) return fail(notOwner, "not your " + what);
        s.table(table).remove(row);
        if (table.equals(comments)) for (JsonObject r : s.findAll(replys, commentKey, str(row, "idx"))) s.table(replys).remove(r);
        return ok(null);
    }

    /** Neither text nor (where the thread takes one) a picture. */
    private boolean unsaid(String text, StubServer.Req req) {
        return text.isEmpty() && (commentPicture == null || !req.files.containsKey("image"));
    }

    /** Keeps the request's "image" part, if any and the thread takes one, as the row's img and img_thumb ("null" without one). */
    private void picture(StubServer.Req req, JsonObject row, String prefix) throws Exception {
        byte[] image = prefix == null ? null : req.files.get("image");
        String url = image == null || (image.length == 0 && !keepsEmpty) ? "null"
                : s.saveUpload(image, prefix + "_" + System.nanoTime() + ".jpg");
        row.addProperty("img", url);
        row.addProperty("img_thumb", url);
        row.addProperty("state", "Y");
        row.addProperty("regdt", now());
        row.addProperty("moddt", now());
    }

    private static JsonObject without(JsonObject row, String field) {
        JsonObject o = copy(row);
        o.remove(field);
        return o;
    }

    static String nickname(StubServer s, String userIdx) {
        JsonObject u = s.find("users", "idx", userIdx);
        return u == null ? "" : str(u, "nickname");
    }

    static String thumb(StubServer s, String userIdx) {
        JsonObject u = s.find("users", "idx", userIdx);
        return u == null ? "" : str(u, "thumb");
    }

    /** Reads the app's \\uXXXX escapes back into text. */
    static String unescape(String v) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < v.length(); i++) {
            if (v.startsWith("\\u", i) && i + 6 <= v.length()) {
                out.append((char) Integer.parseInt(v.substring(i + 2, i + 6), 16));
                i += 5;
            } else {
                out.append(v.charAt(i));
            }
        }
        return out.toString();
    }
}
