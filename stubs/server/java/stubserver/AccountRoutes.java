/*
 * Stand-in backend (see StubServer): the account endpoints. A real user store in the "users" table: sign-up,
 * duplicate checks, login by e-mail, phone or social id, nickname/password/photo changes, points, notices,
 * temporary passwords (sent as a row of the "mails" table) and device registration (logout: CoreRoutes); and the WeChat
 * OAuth token exchange that the login screen calls (answered here in place of WeChat's server).
 *
 * Retrofit requests (GET, form POST) arrive with the values the app encoded once more before sending, and so do
 * the text fields of the sign-up form; those are decoded once more here (plain()). PUT values are not.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.ShopRoutes.number;
import static stubserver.ShopRoutes.plain;
import static stubserver.ShopRoutes.str;
import static stubserver.StubServer.END_OF_LIST;
import static stubserver.StubServer.INVALID_TOKEN;
import static stubserver.StubServer.array;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.dat;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

class AccountRoutes {

    static final int MISSING_PARAM = 1, NICKNAME_TAKEN_ON_CHANGE = 6, NOT_REGISTERED = 24, WRONG_LOGIN = 25,
            EMAIL_EXISTS = 27, NICKNAME_EXISTS = 28;

    static void register(final StubServer s) {
        // login: e-mail or phone with password, or a social id (W, Q, WC); an unknown social user gets 24
        s.route("GET", "auth_tokens", req -> {
            String type = plain(req, "login_type");
            String sns = plain(req, "sns_user_id");
            JsonObject user;
            if (!sns.isEmpty()) {
                user = social(s, type, sns);
                if (user == null) return fail(NOT_REGISTERED, "not registered");
            } else {
                String id = plain(req, "email");
                if (id.isEmpty() || plain(req, "password").isEmpty()) return fail(MISSING_PARAM, "missing parameter");
                user = s.find("users", "user_id", id);
                boolean own = user != null && ("E".equals(str(user, "login_type")) || "P".equals(str(user, "login_type")))
                        && (type.isEmpty() || type.equals(str(user, "login_type")));
                if (!own || !plain(req, "password").equals(str(user, "password"))) return fail(WRONG_LOGIN, "wrong id or password");
            }
            JsonObject d = new JsonObject();
            d.addProperty("auth_token", newToken(user));
            d.addProperty("user_idx", str(user, "idx"));
            return ok(d);
        });

        // users: with email or nickname a duplicate check (999 taken, 15 free); otherwise the logged-in user,
        // answered by the route registered before this one (the drawer header's)
        final StubServer.Route userInfo = s.routeOf("GET", "users");
        s.route("GET", "users", req -> {
            if (req.get("email") != null) {
                return s.find("users", "user_id", plain(req, "email")) != null ? ok(null) : fail(END_OF_LIST, "no such user");
            }
            if (req.get("nickname") != null) {
                return s.find("users", "nickname", plain(req, "nickname")) != null ? ok(null) : fail(END_OF_LIST, "no such nickname");
            }
            return userInfo == null ? fail(MISSING_PARAM, "missing parameter") : userInfo.handle(req);
        });

        // sign-up (multipart): e-mail or phone with password, or a social id; nickname; optional photo
        s.route("POST", "users", req -> {
            String type = plain(req, "login_type");
            String nickname = plain(req, "nickname");
            boolean social = !"E".equals(type) && !"P".equals(type);
            String id = social ? plain(req, "sns_user_id") : plain(req, "email");
            if (type.isEmpty() || nickname.trim().isEmpty() || id.isEmpty() || (!social && plain(req, "password").isEmpty())) {
                return fail(MISSING_PARAM, "missing parameter");
            }
            if (social ? social(s, type, id) != null : s.find("users", "user_id", id) != null) return fail(EMAIL_EXISTS, "already registered");
            if (s.find("users", "nickname", nickname) != null) return fail(NICKNAME_EXISTS, "nickname exists");
            JsonObject user = new JsonObject();
            user.addProperty("user_id", id);
            if (social) {
                user.addProperty("sns_user_id", id);
            } else {
                user.addProperty("email", id);
                user.addProperty("password", plain(req, "password"));
            }
            user.addProperty("nickname", nickname);
            user.addProperty("login_type", type);
            s.insert("users", user);
            byte[] photo = req.files.get("user_thumbnail");
            if (photo != null && photo.length > 0) keepPhoto(s, user, photo);
            JsonObject d = new JsonObject();
            d.addProperty("auth_token", newToken(user));
            d.addProperty("user_idx", str(user, "idx"));
            return ok(d);
        });

        // profile changes of the logged-in user: nickname (6 when another user has it) or password
        s.route("PUT", "users", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            if (req.get("nickname") != null) {
                String nickname = req.get("nickname").trim();
                if (nickname.isEmpty()) return fail(MISSING_PARAM, "missing parameter");
                JsonObject other = s.find("users", "nickname", nickname);
                if (other != null && other != user) return fail(NICKNAME_TAKEN_ON_CHANGE, "nickname exists");
                user.addProperty("nickname", nickname);
                return ok(null);
            }
            if (req.get("new_password") != null) {
                if (req.get("new_password").isEmpty()) return fail(MISSING_PARAM, "missing parameter");
                user.addProperty("password", req.get("new_password"));
                return ok(null);
            }
            return fail(MISSING_PARAM, "missing parameter");
        });

        // profile photo: a new one (multipart, field user_thumbnail) or none
        s.route("POST", "user_thumbs", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            byte[] photo = req.files.get("user_thumbnail");
            if (photo == null || photo.length == 0) return fail(MISSING_PARAM, "missing parameter");
            keepPhoto(s, user, photo);
            return ok(dat("thumb", str(user, "thumb")));
        });
        s.route("DELETE", "user_thumbs", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            user.remove("thumb");
            return ok(null);
        });

        // points: the balance and the history, both from the user's rows of point_histories (S saved, U used)
        s.route("GET", "left_points", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            int left = 0;
            for (JsonObject row : s.findAll("point_histories", "user_idx", str(user, "idx"))) {
                left += ("U".equals(str(row, "type")) ? -1 : 1) * number(row, "point");
            }
            return ok(dat("left_point", String.valueOf(left)));
        });
        s.route("GET", "point_histories", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            List<JsonObject> rows = new ArrayList<>(s.findAll("point_histories", "user_idx", str(user, "idx")));
            rows.sort((a, b) -> str(b, "regdt").compareTo(str(a, "regdt")));
            return ok(dat("point_histories", array(rows)));
        });

        // notices that are shown (state Y), newest first
        s.route("GET", "notices", req -> {
            List<JsonObject> rows = new ArrayList<>(s.findAll("notices", "state", "Y"));
            rows.sort((a, b) -> str(b, "regdt").compareTo(str(a, "regdt")));
            return ok(dat("notices", array(rows)));
        });

        // forgotten password: a new temporary password replaces the old one and is mailed to the address
        s.route("POST", "temporary_password", req -> {
            String email = plain(req, "email");
            JsonObject user = email.isEmpty() ? null : s.find("users", "user_id", email);
            if (user == null || !"E".equals(str(user, "login_type"))) return fail(END_OF_LIST, "no such user");
            String password = Long.toString(60466176L + Math.floorMod(System.nanoTime() * 2654435761L, 2116316160L), 36);
            user.addProperty("password", password);
            JsonObject mail = new JsonObject();
            mail.addProperty("to", email);
            mail.addProperty("subject", "temporary password");
            mail.addProperty("body", password);
            s.insert("mails", mail);
            return ok(null);
        });

        // the device and its user after a login or sign-up (user_idx must name a user), and the latest app version
        s.route("PUT", "devices", req -> {
            String deviceId = req.get("device_id", "");
            JsonObject user = s.find("users", "idx", req.get("user_idx"));
            if (deviceId.isEmpty() || user == null) return fail(MISSING_PARAM, "missing parameter");
            JsonObject device = s.find("devices", "device_id", deviceId);
            if (device == null) device = s.insert("devices", new JsonObject());
            device.addProperty("device_id", deviceId);
            device.addProperty("device_type", req.get("device_type", ""));
            device.addProperty("user_idx", str(user, "idx"));
            return ok(null);
        });
        s.route("GET", "devices", req -> {
            JsonObject device = s.find("devices", "device_id", plain(req, "device_id"));
            JsonObject shown = device == null ? new JsonObject() : copy(device);
            shown.addProperty("app_latest_version", s.settings.get("version").getAsString());
            return ok(dat("device", shown));
        });

        // WeChat's OAuth token exchange: a code that WeChat issued to one of its users (a row of wechat_codes) gives
        // that user's openid for the app, once
        s.route("GET", "sns/oauth2/access_token", req -> {
            JsonObject code = s.find("wechat_codes", "code", req.get("code", ""));
            JsonObject answer = new JsonObject();
            if (code == null || req.get("appid", "").isEmpty() || !"authorization_code".equals(req.get("grant_type"))) {
                answer.addProperty("errcode", 40029);
                answer.addProperty("errmsg", "invalid code");
                return answer;
            }
            if (code.has("used")) {
                answer.addProperty("errcode", 40163);
                answer.addProperty("errmsg", "code been used");
                return answer;
            }
            code.addProperty("used", "Y");
            String openid = "o" + Long.toString(hash(req.get("appid") + "|" + str(code, "wx_user")), 36);
            answer.addProperty("access_token", Long.toString(hash(openid + "|" + str(code, "code")), 36));
            answer.addProperty("expires_in", 7200);
            answer.addProperty("refresh_token", Long.toString(hash(openid + "|refresh|" + str(code, "code")), 36));
            answer.addProperty("openid", openid);
            answer.addProperty("scope", "snsapi_userinfo");
            return answer;
        });
    }

    /** The user registered with this social login type and id, or null. */
    private static JsonObject social(StubServer s, String type, String snsUserId) {
        for (JsonObject row : s.findAll("users", "sns_user_id", snsUserId)) {
            if (type.equals(str(row, "login_type"))) return row;
        }
        return null;
    }

    /** The user's new profile photo, kept as an upload. */
    private static void keepPhoto(StubServer s, JsonObject user, byte[] photo) throws java.io.IOException {
        user.addProperty("thumb", s.saveUpload(photo, "user_" + str(user, "idx") + "_" + System.nanoTime() + ".jpg"));
    }

    /** A new token for the user, in place of the old one. */
    static String newToken(JsonObject user) {
        String token = "token-" + str(user, "idx") + "-" + Long.toHexString(System.nanoTime());
        user.addProperty("auth_token", token);
        return token;
    }

    private static long hash(String s) {
        long h = 1125899906842597L;
        for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i);
        return h & Long.MAX_VALUE;
    }
}
