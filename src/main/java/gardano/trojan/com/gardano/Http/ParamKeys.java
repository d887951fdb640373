/*
 * Names the form, query and multipart parameters sent to the server. Many fields hold the same
 * text under different names; for example, indexKey, productIdxKey and idxAltKey all send "idx".
 * Changing one field's value affects only the requests that read that field.
 */
package gardano.trojan.com.gardano.Http;

public class ParamKeys {

    /**
     * These fields are public, static and not final, so any code can reassign a key at runtime,
     * and every later request that reads it will use the new text.
     */
    public static String indexKey = "idx";

    public static String contentsIdxKey = "contents_idx";
    public static String commentIdxKey = "cc_idx";
    public static String commentKey = "comment";
    public static String replyKey = "reply";
    public static String tagUserIdxKey = "tag_user_idx";
    public static String replyIdxKey = "r_idx";

    public static String snsKey = "sns";

    /**
     * offset, limit and order reappear below under other names, such as OFFSET_KEY2,
     * OFFSET_ALT_KEY, offsetKey3 to offsetKey6, and orderKey2, all with identical values.
     */
    public static String offsetKey = "offset";
    public static String limitKey = "limit";
    public static String orderKey = "order";
    /**
     * PRODUCTS_DETAIL_KEY sends "category", the same text as categoryKey and categoryAltKey.
     */
    public static String PRODUCTS_DETAIL_KEY = "category";
    public static String productIdxKey = "idx";

    /**
     * The video index goes out as v_idx here and in videoIdxAltKey and videoIdxKey3, but as
     * video_idx in videoIdxKey4 and videoIdxKey5, so the two groups are not interchangeable.
     */
    public static String videoIdxKey = "v_idx";
    public static String commentAltKey = "comment";
    public static String replyAltKey = "reply";
    public static String tagUserIdxAltKey = "tag_user_idx";


    public static String videoCommentIdxKey = "vc_idx";
    public static String videoCommentIdxAltKey = "vc_idx";
    public static String replyIdxAltKey = "r_idx";

    public static String videoIdxAltKey = "v_idx";
    public static String idxAltKey = "idx";
    public static String OFFSET_ALT_KEY = "offset";
    public static String LIMIT_ALT_KEY = "limit";
    public static String ORDER_ALT_KEY = "order";

    public static String detailKey = "detail";
    public static String optionKey = "option";

    /**
     * p_idx, which productIdxAltKey also holds, is a different parameter from the plain idx held
     * by productIdxKey.
     */
    public static String PRODUCT_INDEX_KEY2 = "p_idx";
    public static String OFFSET_KEY2 = "offset";
    public static String LIMIT_KEY2 = "limit";

    public static String emailKey = "email";
    public static String nicknameKey = "nickname";

    public static String emailAltKey = "email";

    public static String passwordKey = "password";
    public static String nicknameAltKey = "nickname";
    /**
     * USER_THUMBNAIL_KEY and USER_THUMBNAIL_KEY2 both send user_thumbnail.
     */
    public static String USER_THUMBNAIL_KEY = "user_thumbnail";

    public static String productIdxAltKey = "p_idx";
    public static String productOptionIdxKey = "po_idx";
    public static String countKey = "count";

    public static String cartArrayKey = "arr_cart";
    public static String offsetKey3 = "offset";
    public static String limitKey3 = "limit";

    public static String cartIdxArrayKey = "arr_c_idx";

    /**
     * loginIdKey sends "email", so the login id travels under the same name as emailKey and
     * emailAltKey.
     */
    public static String loginIdKey = "email";
    public static String passwordAltKey = "password";

    public static String loginTypeKey = "login_type";
    public static String snsUserIdKey = "sns_user_id";

    public static String videoIdxKey3 = "v_idx";

    public static String offsetKey4 = "offset";
    public static String limitKey4 = "limit";
    public static String orderKey2 = "order";

    public static String categoryKey = "category";
    public static String categoryAltKey = "category";

    public static String reasonKey = "reason";
    public static String itemIdxAltKey = "item_idx";

    public static String productCommentIdxKey = "pc_idx";
    public static String commentKey2 = "comment";
    public static String replyKey2 = "reply";
    public static String tagUserIdxKey2 = "tag_user_idx";

    public static String replyIdxKey2 = "r_idx";

    public static String nicknameKey2 = "nickname";

    /**
     * new_password is a separate parameter from the password held by passwordKey and
     * passwordAltKey.
     */
    public static String newPasswordKey = "new_password";

    public static String USER_THUMBNAIL_KEY2 = "user_thumbnail";

    public static String authTokenKey = "auth_token";

    public static String PARENT_IDX_KEY = "parent_idx";

    public static String addressIdxKey = "address_idx";
    public static String nameKey = "name";
    public static String phoneKey = "phone";
    public static String addr1Key = "addr1";
    public static String addr2Key = "addr2";
    public static String addr3Key = "addr3";

    public static String addressKey = "address";
    public static String addressIdxArrayKey = "arr_address_idx";

    public static String offsetKey5 = "offset";
    public static String limitKey5 = "limit";

    public static String keywordsKey = "keywords";


    public static String videoRatingCategoryKey = "vr_cat";

    public static String searchKeywordIdxKey = "sk_idx";
    public static String offsetKey6 = "offset";
    public static String limitKey6 = "limit";

    /**
     * order_idx is its own parameter, separate from the "order" held by orderKey, ORDER_ALT_KEY
     * and orderKey2.
     */
    public static String orderIdxKey = "order_idx";
    public static String priceKey = "price";

    /**
     * addressKey2 and phoneKey2 repeat the "address" and "phone" of addressKey and phoneKey.
     */
    public static String addresseeKey = "addressee";
    public static String addressKey2 = "address";
    public static String phoneKey2 = "phone";
    public static String paymentKey = "payment";
    public static String productsKey = "products";
    public static String usePointKey = "use_point";
    public static String couponIdxKey = "coupon_idx";

    public static String statusKey = "status";
    public static String couponCodeKey = "coupon_code";

    public static String productsKey2 = "products";

    public static String deviceTypeKey = "device_type";
    public static String deviceIdKey = "device_id";
    public static String deviceModelKey = "device_model";
    public static String deviceVersionKey = "device_version";
    public static String appVersionKey = "app_version";
    public static String userIdxKey = "user_idx";
    /**
     * pushTokenKey sends "push_key", so the field name and the wire name differ.
     */
    public static String pushTokenKey = "push_key";

    public static String videoIdxKey4 = "video_idx";

    public static String videoIdxKey5 = "video_idx";
    public static String ratingKey = "rating";

    public static String inquiryKey = "inquiry";
    public static String contactInfoKey = "contact_info";

}
