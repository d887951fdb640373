/*
 * Holds the absolute endpoint URLs that requests go to, plus the ApiEndpoint tags that name each
 * request. Every URL field is computed once, at class initialization, by appending a path to
 * baseUrl. baseUrl comes from the gardano.baseUrl system property or from buildBaseUrl, which
 * spells a host out of HostPart constant names. Setting the property after the class has loaded
 * changes nothing here.
 */
package gardano.trojan.com.gardano.Http;

public class ApiUrls {

    /**
     * Selects host option 1 when true and option 2 when false. It sits above baseUrl because
     * static fields initialize in textual order, so its value is already set when baseUrl's
     * initializer reads it.
     */
    private static boolean useDefaultHost = true;
    // The system property gardano.baseUrl, when set, gives the base URL instead of the built-in hosts.
    public static final String baseUrl = System.getProperty("gardano.baseUrl") != null ? System.getProperty("gardano.baseUrl")
            : useDefaultHost ? buildBaseUrl(1) : buildBaseUrl(2);

    public static boolean debugMode = false;
    public static String usersUrl = baseUrl + "users";
    public static String videosUrl = baseUrl + "videos";
    public static String videoCommentsUrl = baseUrl + "video_comments";
    public static String productsUrl = baseUrl + "products";
    public static String productCommentsUrl = baseUrl + "product_comments";
    public static String cartsUrl = baseUrl + "carts";
    public static String authTokensUrl = baseUrl + "auth_tokens";
    public static String bookmarksUrl = baseUrl + "bookmarks";
    /**
     * Holds the same string as videoCommentsUrl.
     */
    public static String videoCommentsListUrl = baseUrl + "video_comments";
    public static String videoCommentRepliesUrl = baseUrl + "video_comment_replys";
    public static String productCommentRepliesUrl = baseUrl + "product_comment_replys";
    public static String reportsUrl = baseUrl + "reports";
    public static String userThumbsUrl = baseUrl + "user_thumbs";
    public static String chinaLocationsUrl = baseUrl + "china_locations";
    public static String addressesUrl = baseUrl + "addresses";
    public static String searchResultsUrl = baseUrl + "search_results";
    public static String searchKeywordsUrl = baseUrl + "search_keywords";
    public static String ordersUrl = baseUrl + "orders";
    public static String leftPointsUrl = baseUrl + "left_points";
    public static String pointHistoriesUrl = baseUrl + "point_histories";
    /**
     * Holds the same string as authTokensUrl.
     */
    public static String authTokensSecondaryUrl = baseUrl + "auth_tokens";
    public static String noticesUrl = baseUrl + "notices";
    public static String couponsUrl = baseUrl + "coupons";
    public static String shippingChargesUrl = baseUrl + "shipping_charges";
    public static String logoutUrl = baseUrl + "logout";
    public static String devicesUrl = baseUrl + "devices";
    public static String temporaryPasswordUrl = baseUrl + "temporary_password";
    public static String devicesDownloadInfoUrl = baseUrl + "devices/download_info";
    public static String bannersUrl = baseUrl + "banners";
    public static String videosRatingUrl = baseUrl + "videos/rating";
    public static String videosRecommendUrl =
            baseUrl + "videos/recommend";

    public static String contentsUrl = baseUrl + "contents";
    public static String contentsLikeUrl = baseUrl + "contents/like";
    public static String contentsCommentsUrl = baseUrl + "contents_comments";
    public static String contentsCommentRepliesUrl = baseUrl + "contents_comment_replys";
    public static String contentsShareUrl = baseUrl + "contents/share";

    public static String inquiryUrl = baseUrl + "inquiry";

    // Host parts are spelled by the enum constant names; numeric parts drop their leading 'a'.
    public static String buildBaseUrl(int hostOption) {

        // Any option other than 1 or 2 returns null, and baseUrl would then make every URL start
        // with the text null, as in nullusers.
        String filledInBaseUrl = null;

        if (hostOption == 1) {
            // default host
            filledInBaseUrl = "http://" + HostPart.api + "." + HostPart.shop + "." +
                    HostPart.example + "/" + HostPart.v1_1 + "/";

            return filledInBaseUrl;
        } else if (hostOption == 2){
            // secondary host
            filledInBaseUrl = "http://" + HostPart.a203.toString().replace("a", "") +
                    "." + HostPart.a0.toString().replace("a", "") +
                    "." + HostPart.a113.toString().replace("a", "") +
                    "." + HostPart.a10.toString().replace("a", "") + "/"
            + HostPart.v1_1 + "/";
            // replace removes every 'a' in a name, not just the first, so a203 turns into 203, and
            // a new constant with another 'a' would lose that letter too.
            return filledInBaseUrl;
        } else
            return null;
    }

    /**
     * Tags each request so the shared response callbacks can tell the listener which endpoint
     * produced a result. LegacyResponseHandler also checks for API_AUTHTOKEN.
     */
    public enum ApiEndpoint {

        API_VIDEO_LIST, API_VIDEO_DETAIL, API_VIDEO_REPLY_LIST,
        API_DETAIL, API_PRODUCTS, API_PRODUCT_COMMENTS_LIST,
        API_SIGN_UP, API_CARTS_LIST, API_LOGIN, API_BOOKMARK,
        API_VIDEO_COMMENTS, API_USER_INFO, API_CARTS_ADD,
        API_CARTS_DELETE, API_VIDEO_COMMENTS_REPLY, API_PRODUCT_COMMENTS,
        API_PRODUCT_COMMENT_REPLYS, API_REPORTS, API_CHINA_ADDRESS_LIST_1, API_CHINA_ADDRESS_LIST_2,
        API_CHINA_ADDRESS_LIST_3, API_USER_ADDRESS_LIST,
        API_MYPAGE_MODIFY_NICKNAME,
        API_MYPAGE_MODIFY_PASSWORD,
        API_MYPAGE_MODIFY_PHOTO,
        API_SEARCH_LIST, API_SEARCH_KEYWORD,
        API_SEARCH_KEYWORD_RECENT,
        API_MYPAGE_MODIFY_PHOTO_DELETE,
        API_MYPAGE_LEFT_POINTS, API_MYPAGE_POINT_HISTORIES,
        API_ORDERS, API_AUTHTOKEN, API_NOTICES, API_COUPON,
        API_SHIPPING, API_LOGOUT, API_DEVICES, API_FIND_EMAIL,
        API_FIND_PASSWORD, API_DEVICE_USER, API_VERSION, API_BANNER,
        API_KEYWORD_DELETE, API_VIDEO_RATING, API_VIDEO_RECOMMEND,
        API_GRID_MAIN_CONTENTS, API_USER_LIKE_LIST, API_CONTENTS_COMMENTS,
        API_CONTENTS_COMMENTS_REPLY, API_CONTENTS_SHARE,
        API_INQUIRY

    }

    /**
     * Each constant's name is the literal URL text, so renaming one changes the built URL. Numeric
     * parts need a letter in front because a Java identifier cannot begin with a digit.
     */
    private enum HostPart {
        api, shop, example, a203,
        a0, a113, a10, v1_1
    }
}
