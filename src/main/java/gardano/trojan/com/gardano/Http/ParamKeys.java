package gardano.trojan.com.gardano.Http;

public class ParamKeys {

    public static String VIDEO_LIST_INDEX_KEY = "idx";

    public static String CONTENT_INDEX_KEY = "contents_idx";
    public static String CONTENT_COMMENT_INDEX_KEY = "cc_idx";
    public static String COMMENT_KEY = "comment";
    public static String REPLY_KEY = "reply";
    public static String TAG_USER_INDEX_KEY = "tag_user_idx";
    public static String REPLY_INDEX_KEY = "r_idx";

    public static String SNS_KEY = "sns";

    public static String OFFSET_KEY = "offset";
    public static String LIMIT_KEY = "limit";
    public static String ORDER_KEY = "order";
    public static String PRODUCTS_DETAIL_KEY = "category";
    public static String PRODUCT_INDEX_KEY = "idx";

    public static String VIDEO_INDEX_KEY = "v_idx";
    public static String COMMENT_ALT_KEY = "comment";
    public static String REPLY_ALT_KEY = "reply";
    public static String TAG_USER_INDEX_ALT_KEY = "tag_user_idx";


    public static String VIDEO_COMMENT_INDEX_KEY = "vc_idx";
    public static String VIDEO_COMMENT_INDEX_ALT_KEY = "vc_idx";
    public static String REPLY_INDEX_ALT_KEY = "r_idx";

    public static String VIDEO_INDEX_ALT_KEY = "v_idx";
    public static String IDX_ALT_KEY = "idx";
    public static String OFFSET_ALT_KEY = "offset";
    public static String LIMIT_ALT_KEY = "limit";
    public static String ORDER_ALT_KEY = "order";

    public static String PRODUCT_DETAIL_KEY = "detail";
    public static String PRODUCT_OPTION_KEY = "option";

    public static String PRODUCT_INDEX_KEY2 = "p_idx";
    public static String OFFSET_KEY2 = "offset";
    public static String LIMIT_KEY2 = "limit";

    public static String EMAIL_KEY = "email";
    public static String NICKNAME_KEY = "nickname";

    public static String EMAIL_ALT_KEY = "email";

    public static String PASSWORD_KEY = "password";
    public static String NICKNAME_ALT_KEY = "nickname";
    public static String USER_THUMBNAIL_KEY = "user_thumbnail";

    public static String PRODUCT_INDEX_ALT_KEY = "p_idx";
    public static String PRODUCT_OPTION_INDEX_KEY = "po_idx";
    public static String COUNT_KEY = "count";

    public static String CART_ARRAY_KEY = "arr_cart";
    public static String OFFSET_KEY3 = "offset";
    public static String LIMIT_KEY3 = "limit";

    public static String CART_INDEX_ARRAY_KEY = "arr_c_idx";

    public static String EMAIL_ALT_KEY2 = "email";
    public static String PASSWORD_ALT_KEY = "password";

    public static String LOGIN_TYPE_KEY = "login_type";
    public static String SNS_USER_ID_KEY = "sns_user_id";

    public static String VIDEO_INDEX_KEY2 = "v_idx";

    public static String OFFSET_KEY4 = "offset";
    public static String LIMIT_KEY4 = "limit";
    public static String ORDER_KEY3 = "order";

    public static String CATEGORY_KEY = "category";
    public static String CATEGORY_ALT_KEY = "category";

    public static String REASON_KEY = "reason";
    public static String ITEM_INDEX_ALT_KEY = "item_idx";

    public static String PRODUCT_COMMENT_INDEX_KEY = "pc_idx";
    public static String COMMENT_KEY2 = "comment";
    public static String REPLY_KEY2 = "reply";
    public static String TAG_USER_INDEX_KEY2 = "tag_user_idx";

    public static String REPLY_INDEX_KEY2 = "r_idx";

    public static String NICKNAME_KEY2 = "nickname";

    public static String NEW_PASSWORD_KEY = "new_password";

    public static String USER_THUMBNAIL_KEY2 = "user_thumbnail";

    public static String AUTHTOKEN_KEY = "auth_token";

    public static String PARENT_IDX_KEY = "parent_idx";

    public static String ADDRESS_INDEX_KEY = "address_idx";
    public static String NAME_KEY = "name";
    public static String PHONE_KEY = "phone";
    public static String ADDR1_KEY = "addr1";
    public static String ADDR2_KEY = "addr2";
    public static String ADDR3_KEY = "addr3";

    public static String ADDRESS_KEY = "address";
    public static String ADDRESS_INDEX_ARRAY_KEY = "arr_address_idx";

    public static String OFFSET_KEY5 = "offset";
    public static String LIMIT_KEY5 = "limit";

    public static String KEYWORDS_KEY = "keywords";


    public static String VIDEO_RATING_CATEGORY_KEY = "vr_cat";

    public static String SEARCH_KEYWORD_IDX_KEY = "sk_idx";
    public static String OFFSET_KEY6 = "offset";
    public static String LIMIT_KEY6 = "limit";

    public static String ORDER_IDX_KEY = "order_idx";
    public static String PRICE_KEY = "price";

    public static String ADDRESSEE_KEY = "addressee";
    public static String ADDRESS_KEY2 = "address";
    public static String PHONE_KEY2 = "phone";
    public static String PAYMENT_KEY = "payment";
    public static String PRODUCTS_KEY = "products";
    public static String USE_POINT_KEY = "use_point";
    public static String COUPON_IDX_KEY = "coupon_idx";

    public static String STATUS_KEY = "status";
    public static String COUPON_CODE_KEY = "coupon_code";

    public static String PRODUCTS_KEY2 = "products";

    public static String DEVICE_TYPE_KEY = "device_type";
    public static String DEVICE_ID_KEY = "device_id";
    public static String DEVICE_MODEL_KEY = "device_model";
    public static String DEVICE_VERSION_KEY = "device_version";
    public static String APP_VERSION_KEY = "app_version";
    public static String USER_IDX_KEY = "user_idx";
    public static String PUSH_TOKEN_KEY = "push_key";

    public static String VIDEO_INDEX_KEY4 = "video_idx";

    public static String VIDEO_INDEX_KEY5 = "video_idx";
    public static String RATING_KEY = "rating";

    public static String INQUIRY_KEY = "inquiry";
    public static String CONTACT_INFO_KEY = "contact_info";

}
