/*
 * Stand-in backend (see StubServer): the shopping endpoints, on a store in data.json's tables: products (with
 * product_shops, product_details and product_options), product_comments and product_comment_replys, reports,
 * carts, addresses, china_locations, orders, coupons, point_histories (the points an order uses), the shipping
 * rule (settings "shipping"), popular_keywords and search_keywords (a user's recent ones), likes (a user's liked
 * contents) and bookmarks (a user's bookmarked videos; the "videos" table's row when there is one).
 *
 * A product's sale price is the lowest of its shops' prices (lowest_price); a cart or order line costs
 * count x (sale price + its option's extra price). Shipping is free from settings.shipping.free_over, otherwise
 * base + per_kg for each started kilo past the first. An order must carry the total that these rules, the coupon
 * (PR: a percent of the products, else an amount) and the points give, or it is refused (80 price, 81 points,
 * 82 coupon).
 *
 * Values the app URL-encoded itself before the transport encoded them again (addresses, coupon code, search
 * keywords) are decoded once more (plain()); comments and replies arrive as \\uXXXX escapes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.END_OF_LIST;
import static stubserver.StubServer.INVALID_TOKEN;
import static stubserver.StubServer.array;
import static stubserver.StubServer.copy;
import static stubserver.StubServer.dat;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

class ShopRoutes {

    static final int MISSING_PARAM = 1, PRICE_REFUSED = 80, POINT_REFUSED = 81, COUPON_REFUSED = 82;

    static void register(final StubServer s) {
        // ---- products -----------------------------------------------------------------------------
        s.route("GET", "products", req -> {
            JsonObject product = s.find("products", "idx", req.get("idx"));
            if (product == null) return fail(MISSING_PARAM, "no such product");
            JsonObject out = productRow(s, product);
            if ("yes".equals(req.get("detail"))) {
                // a product without detail images or options comes without those keys
                JsonArray detail = new JsonArray();
                for (JsonObject d : s.findAll("product_details", "product_idx", str(product, "idx")))
                    detail.add(pick(d, "idx", "sequence", "image_path"));
                if (detail.size() > 0) out.add("detail", detail);
                JsonArray option = new JsonArray();
                for (JsonObject o : s.findAll("product_options", "product_idx", str(product, "idx")))
                    option.add(pick(o, "idx", "title", "extra_price"));
                if (option.size() > 0) out.add("option", option);
            } else {
                out.add("commerce_price", shops(s, product));
            }
            return ok(dat("product", out));
        });

        // ---- product comments ---------------------------------------------------------------------
        new Comments(s, "products", req -> req.get("idx", req.get("p_idx")), "product_comments", "product_idx",
                "product_comment_replys", "pc_idx", MISSING_PARAM).routes("product_comments", "product_comment_replys");
        s.route("POST", "reports", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            if (req.get("category", "").isEmpty() || req.get("reason", "").isEmpty() || req.get("item_idx", "").isEmpty())
                return fail(MISSING_PARAM, "missing parameter");
            JsonObject row = new JsonObject();
            row.addProperty("user_idx", str(user, "idx"));
            row.addProperty("category", req.get("category"));
            row.addProperty("reason", req.get("reason"));
            row.addProperty("item_idx", req.get("item_idx"));
            row.addProperty("regdt", now());
            s.insert("reports", row);
            return ok(null);
        });

        // ---- cart ---------------------------------------------------------------------------------
        s.route("GET", "carts", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonArray carts = new JsonArray();
            for (JsonObject c : page(s.findAll("carts", "user_idx", str(user, "idx")), req, 20)) {
                JsonObject line = line(s, str(c, "product_idx"), str(c, "option_idx"), num(c, "count"));
                if (line == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("idx", str(c, "idx"));
                o.addProperty("product_idx", str(c, "product_idx"));
                o.addProperty("option_idx", str(c, "option_idx"));
                o.addProperty("count", str(c, "count"));
                o.addProperty("price", fmt(unitPrice(line)));
                o.addProperty("product_title", str(line, "product_name"));
                o.addProperty("weight", str(line, "weight"));
                o.addProperty("brand_name", str(line, "brand_name"));
                o.addProperty("brand_name_ch", str(line, "brand_name_ch"));
                o.addProperty("option_title", str(line, "option_name"));
                o.addProperty("thumb", str(line, "thumb"));
                carts.add(o);
            }
            return ok(dat("carts", carts));
        });
        s.route("POST", "carts", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            if (req.get("arr_cart", "").isEmpty()) return fail(MISSING_PARAM, "missing parameter");
            JsonArray results = new JsonArray();
            for (JsonElement e : new JsonParser().parse(req.get("arr_cart")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String p = str(item, "p_idx"), po = str(item, "po_idx");
                int count = num(item, "count");
                boolean known = count > 0 && line(s, p, po, count) != null;
                if (known) {
                    JsonObject row = null;
                    for (JsonObject c : s.findAll("carts", "user_idx", str(user, "idx")))
                        if (str(c, "product_idx").equals(p) && str(c, "option_idx").equals(po)) row = c;
                    if (row != null) {
                        row.addProperty("count", String.valueOf(num(row, "count") + count));
                    } else {
                        row = new JsonObject();
                        row.addProperty("user_idx", str(user, "idx"));
                        row.addProperty("product_idx", p);
                        row.addProperty("option_idx", po);
                        row.addProperty("count", String.valueOf(count));
                        s.insert("carts", row);
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("p_idx", p);
                r.addProperty("po_idx", po);
                r.addProperty("count", String.valueOf(count));
                r.addProperty("post_yn", known ? "Y" : "N");
                results.add(r);
            }
            return ok(dat("post_result", results));
        });
        s.route("DELETE", "carts", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            if (req.get("arr_c_idx", "").isEmpty()) return fail(MISSING_PARAM, "missing parameter");
            JsonArray results = new JsonArray();
            for (JsonElement e : new JsonParser().parse(req.get("arr_c_idx")).getAsJsonArray()) {
                JsonObject row = s.find("carts", "idx", e.getAsString());
                boolean mine = row != null && str(row, "user_idx").equals(str(user, "idx"));
                if (mine) s.table("carts").remove(row);
                JsonObject r = new JsonObject();
                r.addProperty("c_idx", e.getAsString());
                r.addProperty("post_yn", mine ? "Y" : "N");
                results.add(r);
            }
            return ok(dat("delete_result", results));
        });

        // ---- addresses ----------------------------------------------------------------------------
        s.route("GET", "addresses", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            return ok(dat("addresses", array(s.findAll("addresses", "user_idx", str(user, "idx")))));
        });
        s.route("POST", "addresses", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject row = new JsonObject();
            row.addProperty("user_idx", str(user, "idx"));
            row.addProperty("postcode", "");
            if (!fillAddress(row, req)) return fail(MISSING_PARAM, "missing parameter");
            row.addProperty("regdt", now());
            row.addProperty("moddt", now());
            s.insert("addresses", row);
            return ok(null);
        });
        s.route("PUT", "addresses", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject row = s.find("addresses", "idx", req.get("address_idx"));
            if (row == null || !str(row, "user_idx").equals(str(user, "idx"))) return fail(MISSING_PARAM, "no such address");
            JsonObject changed = copy(row);
            if (!fillAddress(changed, req)) return fail(MISSING_PARAM, "missing parameter");
            for (String f : new String[] {"name", "phone", "address", "addr1", "addr2", "addr3"}) row.add(f, changed.get(f));
            row.addProperty("moddt", now());
            return ok(null);
        });
        s.route("DELETE", "addresses", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            String list = plain(req, "arr_address_idx");
            if (list.isEmpty()) return fail(MISSING_PARAM, "missing parameter");
            for (JsonElement e : new JsonParser().parse(list).getAsJsonArray()) {
                JsonObject row = s.find("addresses", "idx", e.getAsString());
                if (row != null && str(row, "user_idx").equals(str(user, "idx"))) s.table("addresses").remove(row);
            }
            return ok(null);
        });
        // the provinces (no parent_idx), or the cities / districts under one
        s.route("GET", "china_locations", req -> {
            JsonArray locations = new JsonArray();
            for (JsonObject l : s.findAll("china_locations", "parent_idx", req.get("parent_idx", "0")))
                locations.add(pick(l, "idx", "name"));
            return ok(dat("locations", locations));
        });

        // ---- checkout -----------------------------------------------------------------------------
        s.route("GET", "shipping_charges", req -> {
            JsonArray lines = lines(s, req.get("products", ""));
            if (lines == null) return fail(MISSING_PARAM, "missing parameter");
            return ok(dat("shipping_charges", fmt(shipping(s, lines))));
        });
        s.route("GET", "coupons", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            String code = plain(req, "coupon_code");
            if (code.isEmpty()) return fail(MISSING_PARAM, "missing parameter");
            JsonObject coupon = s.find("coupons", "code", code);
            JsonObject out = new JsonObject();
            if (coupon == null) {
                out.add("coupon", JsonNull.INSTANCE);
            } else if (usedBy(coupon, str(user, "idx"))) {
                return fail(COUPON_REFUSED, "coupon already used");
            } else {
                out.addProperty("coupon", code);
                out.addProperty("type", str(coupon, "type"));
                out.addProperty("amount", str(coupon, "amount"));
                out.addProperty("idx", str(coupon, "idx"));
            }
            return ok(dat("coupon", out));
        });

        // ---- orders -------------------------------------------------------------------------------
        s.route("POST", "orders", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonArray lines = lines(s, req.get("products", ""));
            if (lines == null || lines.size() == 0 || req.get("addressee", "").isEmpty() || req.get("address", "").trim().isEmpty()
                    || req.get("phone", "").isEmpty()) return fail(MISSING_PARAM, "missing parameter");
            double subtotal = 0;
            for (JsonElement e : lines) subtotal += num(e.getAsJsonObject(), "count") * unitPrice(e.getAsJsonObject());
            double shipping = shipping(s, lines);

            double usePoint = dbl(req.get("use_point", "0"));
            if (usePoint < 0 || usePoint > leftPoints(s, str(user, "idx"))) return fail(POINT_REFUSED, "not enough points");
            double couponDiscount = 0;
            JsonObject coupon = null;
            if (!req.get("coupon_idx", "").isEmpty()) {
                coupon = s.find("coupons", "idx", req.get("coupon_idx"));
                if (coupon == null || usedBy(coupon, str(user, "idx"))) return fail(COUPON_REFUSED, "coupon cannot be used");
                couponDiscount = couponDiscount(coupon, subtotal);
            }
            double total = subtotal + shipping - usePoint - couponDiscount;
            if (total < 0 || Math.abs(total - dbl(req.get("price", "-1"))) > 0.01) return fail(PRICE_REFUSED, "price does not match the order");

            JsonObject order = new JsonObject();
            order.addProperty("user_idx", str(user, "idx"));
            order.addProperty("addressee", req.get("addressee"));
            order.addProperty("address", req.get("address"));
            order.addProperty("phone", req.get("phone"));
            order.addProperty("payment", req.get("payment", ""));
            order.addProperty("price", fmt(total));
            order.addProperty("delivery_price", fmt(shipping));
            order.addProperty("discount_price", fmt(usePoint + couponDiscount));
            order.addProperty("use_point", fmt(usePoint));
            order.addProperty("coupon_idx", coupon == null ? "" : str(coupon, "idx"));
            order.addProperty("status", total == 0 ? "DPF" : "DPW");
            order.addProperty("invoice_num", "");
            order.addProperty("shipping", "");
            order.addProperty("regdt", now());
            order.addProperty("moddt", now());
            order.add("products", lines);
            s.insert("orders", order);
            order.addProperty("order_num", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", num(order, "idx")));
            if (usePoint > 0) {
                JsonObject used = new JsonObject();
                used.addProperty("type", "U");
                used.addProperty("user_idx", str(user, "idx"));
                used.addProperty("order_idx", str(order, "idx"));
                used.addProperty("point", fmt(usePoint));
                used.addProperty("description", "order " + str(order, "order_num"));
                used.addProperty("stdt", now().substring(0, 10));
                used.addProperty("enddt", "");
                used.addProperty("regdt", now());
                s.insert("point_histories", used);
            }
            if (coupon != null) coupon.addProperty("used_by", (str(coupon, "used_by") + "," + str(user, "idx")).replaceAll("^,", ""));
            JsonObject d = new JsonObject();
            d.addProperty("order_idx", str(order, "idx"));
            d.addProperty("order_num", str(order, "order_num"));
            return ok(d);
        });
        // an order given up before it was paid: gone, with its points and coupon given back
        s.route("DELETE", "orders", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject order = s.find("orders", "idx", req.get("order_idx"));
            if (order == null || !str(order, "user_idx").equals(str(user, "idx"))) return fail(MISSING_PARAM, "no such order");
            if (!"DPW".equals(str(order, "status")) && !"DPF".equals(str(order, "status"))) return fail(MISSING_PARAM, "order already under way");
            s.table("orders").remove(order);
            giveBack(s, order);
            return ok(null);
        });
        s.route("GET", "orders", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            if (req.get("order_idx") != null) {
                JsonObject order = s.find("orders", "idx", req.get("order_idx"));
                if (order == null || !str(order, "user_idx").equals(str(user, "idx"))) return fail(MISSING_PARAM, "no such order");
                return ok(dat("order", orderRow(order)));
            }
            List<JsonObject> mine = s.findAll("orders", "user_idx", str(user, "idx"));
            mine.sort(Comparator.comparingInt((JsonObject r) -> num(r, "idx")).reversed());
            List<JsonObject> shown = page(mine, req, 20);
            if (shown.isEmpty() && req.getInt("offset", 0) > 0) return fail(END_OF_LIST, "no more orders");
            JsonArray orders = new JsonArray();
            for (JsonObject o : shown) orders.add(orderRow(o));
            return ok(dat("orders", orders));
        });
        // status SC: the user cancels an order that has not been sent yet
        s.route("PUT", "orders", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject order = s.find("orders", "idx", req.get("order_idx"));
            if (order == null || !str(order, "user_idx").equals(str(user, "idx"))) return fail(MISSING_PARAM, "no such order");
            if (!"SC".equals(req.get("status"))) return fail(MISSING_PARAM, "unknown status");
            String status = str(order, "status");
            if (!"DPW".equals(status) && !"DPF".equals(status) && !"SW".equals(status)) return fail(MISSING_PARAM, "order cannot be cancelled");
            order.addProperty("status", "DPC");
            order.addProperty("moddt", now());
            giveBack(s, order);
            return ok(null);
        });

        // ---- search -------------------------------------------------------------------------------
        // with a token: the user's recent keywords, newest first; without: the popular ones, most searched first
        s.route("GET", "search_keywords", req -> {
            JsonObject user = s.user(req);
            List<JsonObject> rows;
            if (user != null) {
                rows = s.findAll("search_keywords", "user_idx", str(user, "idx"));
                rows.sort(Comparator.comparing((JsonObject r) -> str(r, "moddt")).thenComparingInt(r -> num(r, "idx")).reversed());
            } else {
                rows = s.findAll("popular_keywords", null, null);
                rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "cnt")).reversed());
            }
            List<JsonObject> shown = page(rows, req, 20);
            if (shown.isEmpty() && req.getInt("offset", 0) > 0) return fail(END_OF_LIST, "no more keywords");
            JsonArray keywords = new JsonArray();
            for (JsonObject r : shown) keywords.add(pick(r, "idx", "keyword", "cnt", "regdt", "moddt"));
            return ok(dat("keywords", keywords));
        });
        s.route("DELETE", "search_keywords", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonObject row = s.find("search_keywords", "idx", req.get("sk_idx"));
            if (row == null || !str(row, "user_idx").equals(str(user, "idx"))) return fail(MISSING_PARAM, "no such keyword");
            s.table("search_keywords").remove(row);
            return ok(null);
        });
        // contents (vr_cat C) or products (P) whose title or keywords hold the words; a first page counts the search
        s.route("GET", "search_results", req -> {
            String words = plain(req, "keywords").trim();
            if (words.isEmpty()) return fail(MISSING_PARAM, "missing parameter");
            boolean products = "P".equals(req.get("vr_cat"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject r : s.findAll(products ? "products" : "contents", null, null)) {
                if ((str(r, "title") + " " + str(r, "keywords")).toLowerCase().contains(words.toLowerCase())) hits.add(r);
            }
            hits.sort(Comparator.comparingInt((JsonObject r) -> num(r, "idx")).reversed());
            if (req.getInt("offset", 0) == 0) countSearch(s, s.user(req), words);
            List<JsonObject> shown = page(hits, req, 10);
            if (shown.isEmpty() && req.getInt("offset", 0) > 0) return fail(END_OF_LIST, "no more results");
            JsonArray results = new JsonArray();
            for (JsonObject r : shown) {
                if (products) {
                    JsonObject o = productRow(s, r);
                    o.add("commerce_price", shops(s, r));
                    results.add(o);
                } else {
                    results.add(pick(r, "type", "category", "idx", "keywords", "thumb", "title", "view_cnt"));
                }
            }
            return ok(dat("search_results", results));
        });

        // ---- liked contents and bookmarks ---------------------------------------------------------
        s.route("GET", "contents/like", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            JsonArray list = new JsonArray();
            List<JsonObject> likes = s.findAll("likes", "user_idx", str(user, "idx"));
            for (int i = likes.size() - 1; i >= 0; i--) {
                JsonObject c = s.find("contents", "idx", str(likes.get(i), "contents_idx"));
                if (c != null) list.add(pick(c, "type", "category", "idx", "keywords", "thumb", "title", "view_cnt"));
            }
            return ok(dat("like_list", list));
        });
        if (s.routeOf("POST", "contents/like") == null) s.route("POST", "contents/like", req -> like(s, req, true));
        if (s.routeOf("DELETE", "contents/like") == null) s.route("DELETE", "contents/like", req -> like(s, req, false));
        s.route("GET", "bookmarks", req -> {
            JsonObject user = s.user(req);
            if (user == null) return fail(INVALID_TOKEN, "invalid token");
            List<JsonObject> rows = s.findAll("bookmarks", "user_idx", str(user, "idx"));
            rows.sort(Comparator.comparingInt((JsonObject r) -> num(r, "idx")).reversed());
            List<JsonObject> shown = page(rows, req, 20);
            if (shown.isEmpty() && req.getInt("offset", 0) > 0) return fail(END_OF_LIST, "no more bookmarks");
            JsonArray bookmarks = new JsonArray();
            for (JsonObject b : shown) {
                JsonObject video = s.find("videos", "idx", str(b, "video_idx"));
                JsonObject from = video != null ? video : b;
                JsonObject o = pick(from, "code", "length", "orientation", "provider_idx", "thumb", "title", "video", "view", "regdt", "moddt");
                o.addProperty("idx", str(b, "video_idx"));
                bookmarks.add(o);
            }
            return ok(dat("bookmarks", bookmarks));
        });
    }

    // ---- rules ------------------------------------------------------------------------------------

    /** The lowest of the product's shop prices (its sale price); its list price when it has no shops. */
    static double lowestPrice(StubServer s, JsonObject product) {
        double lowest = -1;
        for (JsonObject shop : s.findAll("product_shops", "product_idx", str(product, "idx"))) {
            double p = dbl(str(shop, "bottom_price"));
            if (lowest < 0 || p < lowest) lowest = p;
        }
        return lowest < 0 ? dbl(str(product, "price")) : lowest;
    }

    /** One order line for a product and option (option "0": none), priced from the store; null if unknown. */
    static JsonObject line(StubServer s, String productIdx, String optionIdx, int count) {
        JsonObject product = s.find("products", "idx", productIdx);
        if (product == null) return null;
        JsonObject option = null;
        if (optionIdx != null && !optionIdx.isEmpty() && !"0".equals(optionIdx)) {
            option = s.find("product_options", "idx", optionIdx);
            if (option == null || !str(option, "product_idx").equals(productIdx)) return null;
        } else if (!s.findAll("product_options", "product_idx", productIdx).isEmpty()) {
            return null;
        }
        JsonObject l = new JsonObject();
        l.addProperty("product_idx", productIdx);
        l.addProperty("option_idx", option == null ? "0" : str(option, "idx"));
        l.addProperty("count", String.valueOf(count));
        l.addProperty("product_name", str(product, "title"));
        l.addProperty("option_name", option == null ? "" : str(option, "title"));
        l.addProperty("option_price", option == null ? "0" : str(option, "extra_price"));
        l.addProperty("price", fmt(lowestPrice(s, product)));
        l.addProperty("brand_name", str(product, "brand_name"));
        l.addProperty("brand_name_ch", str(product, "brand_name_ch"));
        l.addProperty("thumb", str(product, "thumb"));
        l.addProperty("weight", str(product, "weight"));
        return l;
    }

    static double unitPrice(JsonObject line) {
        return dbl(str(line, "price")) + dbl(str(line, "option_price"));
    }

    /** The lines of a products parameter ([{count, product_idx, option_idx}]); null if one is not in the store. */
    static JsonArray lines(StubServer s, String products) {
        try {
            JsonArray out = new JsonArray();
            for (JsonElement e : new JsonParser().parse(products).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                int count = num(p, "count");
                JsonObject l = count > 0 ? line(s, str(p, "product_idx"), str(p, "option_idx"), count) : null;
                if (l == null) return null;
                out.add(l);
            }
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Free from free_over; otherwise base, and per_kg for each started kilo past the first. */
    static double shipping(StubServer s, JsonArray lines) {
        JsonObject rule = s.settings.getAsJsonObject("shipping");
        double subtotal = 0, weight = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            subtotal += num(l, "count") * unitPrice(l);
            weight += num(l, "count") * dbl(str(l, "weight"));
        }
        if (lines.size() == 0 || subtotal >= dbl(str(rule, "free_over"))) return 0;
        return dbl(str(rule, "base")) + dbl(str(rule, "per_kg")) * Math.max(0, Math.ceil(weight - 1e-9) - 1);
    }

    /** A PR coupon takes its amount in percent of the products; any other takes its amount. */
    static double couponDiscount(JsonObject coupon, double subtotal) {
        double amount = dbl(str(coupon, "amount"));
        return "PR".equals(str(coupon, "type")) ? subtotal * amount * 0.01 : amount;
    }

    static boolean usedBy(JsonObject coupon, String userIdx) {
        for (String u : str(coupon, "used_by").split(",")) if (u.equals(userIdx)) return true;
        return false;
    }

    static double leftPoints(StubServer s, String userIdx) {
        double left = 0;
        for (JsonObject row : s.findAll("point_histories", "user_idx", userIdx))
            left += ("U".equals(str(row, "type")) ? -1 : 1) * dbl(str(row, "point"));
        return left;
    }

    /** A cancelled order's points and coupon become usable again. */
    static void giveBack(StubServer s, JsonObject order) {
        for (JsonObject p : s.findAll("point_histories", "order_idx", str(order, "idx")))
            if ("U".equals(str(p, "type")) && ("order " + str(order, "order_num")).equals(str(p, "description")))
                s.table("point_histories").remove(p);
        JsonObject coupon = s.find("coupons", "idx", str(order, "coupon_idx"));
        if (coupon != null) {
            List<String> left = new ArrayList<>();
            for (String u : str(coupon, "used_by").split(",")) if (!u.isEmpty() && !u.equals(str(order, "user_idx"))) left.add(u);
            coupon.addProperty("used_by", String.join(",", left));
        }
    }

    /** A search counts once for the popular keywords and, for a user, becomes the newest recent keyword. */
    static void countSearch(StubServer s, JsonObject user, String words) {
        JsonObject popular = s.find("popular_keywords", "keyword", words);
        if (popular == null) {
            popular = new JsonObject();
            popular.addProperty("keyword", words);
            popular.addProperty("cnt", "0");
            popular.addProperty("regdt", now());
            s.insert("popular_keywords", popular);
        }
        popular.addProperty("cnt", String.valueOf(num(popular, "cnt") + 1));
        popular.addProperty("moddt", now());
        if (user == null) return;
        JsonObject recent = null;
        for (JsonObject r : s.findAll("search_keywords", "user_idx", str(user, "idx"))) if (words.equals(str(r, "keyword"))) recent = r;
        if (recent == null) {
            recent = new JsonObject();
            recent.addProperty("user_idx", str(user, "idx"));
            recent.addProperty("keyword", words);
            recent.addProperty("cnt", "0");
            recent.addProperty("regdt", now());
            s.insert("search_keywords", recent);
        }
        recent.addProperty("cnt", String.valueOf(num(recent, "cnt") + 1));
        recent.addProperty("moddt", now());
    }

    static JsonObject like(StubServer s, StubServer.Req req, boolean on) {
        JsonObject user = s.user(req);
        if (user == null) return fail(INVALID_TOKEN, "invalid token");
        String contents = req.get("contents_idx", "");
        if (s.find("contents", "idx", contents) == null) return fail(MISSING_PARAM, "no such contents");
        JsonObject row = null;
        for (JsonObject l : s.findAll("likes", "user_idx", str(user, "idx"))) if (contents.equals(str(l, "contents_idx"))) row = l;
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("user_idx", str(user, "idx"));
            row.addProperty("contents_idx", contents);
            s.insert("likes", row);
        } else if (!on && row != null) {
            s.table("likes").remove(row);
        }
        return ok(null);
    }

    // ---- rows -------------------------------------------------------------------------------------

    static JsonObject productRow(StubServer s, JsonObject product) {
        JsonObject o = pick(product, "idx", "brand_idx", "code", "title", "weight", "price", "thumb", "state", "moddt", "regdt",
                "brand_name", "brand_name_ch", "official_url", "keywords", "view", "volume");
        o.addProperty("lowest_price", fmt(lowestPrice(s, product)));
        return o;
    }

    static JsonArray shops(StubServer s, JsonObject product) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = s.findAll("product_shops", "product_idx", str(product, "idx"));
        rows.sort(Comparator.comparingDouble((JsonObject r) -> dbl(str(r, "bottom_price"))));
        for (JsonObject r : rows)
            out.add(pick(r, "commerce_idx", "name", "commerce_name_ch", "bottom_price", "thumb", "basic_link", "merchandising"));
        return out;
    }

    static JsonObject orderRow(JsonObject order) {
        return copy(order);
    }

    static boolean fillAddress(JsonObject row, StubServer.Req req) {
        for (String f : new String[] {"name", "phone", "address", "addr1", "addr2", "addr3"}) {
            if (req.get(f) == null) continue;
            row.addProperty(f, plain(req, f).trim());
        }
        return !str(row, "name").isEmpty() && !str(row, "phone").isEmpty() && !str(row, "addr1").isEmpty();
    }

    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (row.has(f)) o.add(f, row.get(f));
        return o;
    }

    // ---- values -----------------------------------------------------------------------------------

    /** A value the app URL-encoded itself before the transport encoded it again: decoded once more. */
    static String plain(StubServer.Req req, String key) {
        String v = req.get(key, "");
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** 12 as "12", 12.5 as "12.5", at most two decimals. */
    static String fmt(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    static double dbl(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int num(JsonObject row, String field) {
        return (int) dbl(str(row, field));
    }

    /** A whole number's text as it is (no decimals, no spaces); anything else 0. */
    static int number(JsonObject row, String field) {
        try {
            return Integer.parseInt(str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
