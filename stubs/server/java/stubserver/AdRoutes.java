/*
 * Stand-in for the ad server of the ad module (network.com.networkasync), on the same stub server: the app
 * reaches it through the system property gardano.adBaseUrl = {host}ad/ (ApiUrlBuilder, RequestSender).
 * Requests are POSTs of a JSON object; replies are {"code":0,"data":[{"idx","image","url"}]} (code 0 success),
 * computed from the seeded "ads" table. The ad images are served from media/ads.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class AdRoutes {

    /** The ad server's image folder (RequestSender.fetchImageUrl): media/ads. */
    static final String IMAGE_FOLDER = "/ad/api/ImageUpload/posting/";

    static void register(final StubServer s) {
        // the native ad list: the "list" ads booked for the asking app (api_key and package name)
        s.route("POST", "v1/A/NativeListType", req -> {
            if (req.get("hash_key", "").isEmpty() || req.get("pack_name", "").isEmpty()) return answer(1, "missing hash_key or pack_name", null);
            if (s.find("ads", "api_key", req.get("api_key")) == null) return answer(2, "unknown api_key", null);
            JsonArray data = new JsonArray();
            for (JsonObject ad : s.findAll("ads", "api_key", req.get("api_key"))) {
                if (!"list".equals(ad.get("type").getAsString()) || !req.get("pack_name").equals(ad.get("pack_name").getAsString())) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"idx", "image", "url"}) item.add(key, ad.get(key));
                data.add(item);
            }
            return answer(0, "success", data);
        });
    }

    private static JsonObject answer(int code, String msg, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? new JsonArray() : data);
        return o;
    }
}
