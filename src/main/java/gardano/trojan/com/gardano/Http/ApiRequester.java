/*
 * Sends the app's REST calls. Each public method maps an ApiEndpoint to a base URL from ApiUrls
 * and fills in any fixed paging or device values. It then logs the verb, URL and parameters
 * through MessageHelper, adds the stored auth token when AppPrefs reports a login, and starts an
 * asynchronous request. GET, POST and DELETE go through ListService's list API with callback
 * objects built from this requester, the caller's context, the listener and the endpoint, while
 * put2 uses AsyncHttpClient with RequestParams and a LegacyResponseHandler. After each request is
 * started a LoadingDialog is built and shown and kept in the single progressDialog field.
 * buildQuery and encodeQueryComponent turn a parameter map into an encoded query string for
 * endpoints that carry their parameters in the URL, and extractBody turns a Retrofit response body
 * back into JSON text.
 */
package gardano.trojan.com.gardano.Http;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import gardano.trojan.com.gardano.Custom.LoadingDialog;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.session.AppPrefs;

import retrofit2.Response;

/**
 * One instance can serve many calls, but they all share progressDialog, so starting a second
 * request replaces the stored reference to the first request's dialog.
 */
public class ApiRequester {
    /**
     * Null until the first request; each call assigns a fresh dialog built from the caller's
     * context, except delete with a null context, which leaves the previous value in place.
     */
    LoadingDialog progressDialog=null;

    /**
     * The context must be a Fragment or an android Context; any other non-null object throws
     * ClassCastException at the first (Context) cast. The caller's map is used directly, not
     * copied, so the defaults and auth_token added here remain in the caller's HashMap after the
     * call. An endpoint with no branch below leaves url null and, if params was also null, skips
     * every logging and token step and passes null on.
     */
    public void get(final Object context, final ApiUrls.ApiEndpoint api, HashMap<String, String> params, final ResultListener listener) {
        String url = null;

        // Each branch first swaps a null map for an empty one so the later puts and the logging
        // loop have a map to work on. Endpoints sharing a base URL, such as API_SIGN_UP,
        // API_USER_INFO and API_FIND_EMAIL on usersUrl, differ here only in the parameters the
        // caller supplies.
        if (api == ApiUrls.ApiEndpoint.API_VIDEO_LIST) {
            if (params == null) params = new HashMap<>();
            // put overwrites any limit the caller set, so this list asks for 20 items per page
            // whatever limitKey value came in.
            params.put(ParamKeys.limitKey, "20");
            url = ApiUrls.videosUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_VIDEO_DETAIL) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.videosUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_VIDEO_REPLY_LIST) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.videoCommentsUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_PRODUCTS) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.productsUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_PRODUCT_COMMENTS_LIST) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.productCommentsUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_SIGN_UP) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.usersUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_LOGIN) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.authTokensUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_USER_INFO) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.usersUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_CARTS_LIST) {
            if (params == null) params = new HashMap<>();
            // Offset 0 with limit 999 requests the whole cart in one page; caller values for these
            // two keys are replaced.
            params.put(ParamKeys.offsetKey3, "0");
            params.put(ParamKeys.limitKey3, "999");
            url = ApiUrls.cartsUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_CHINA_ADDRESS_LIST_1) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.chinaLocationsUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_CHINA_ADDRESS_LIST_2) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.chinaLocationsUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_CHINA_ADDRESS_LIST_3) {
            if (params == null) params = new HashMap<>();
            // This endpoint and API_VERSION carry their parameters in the URL itself via
            // buildQuery, which already includes auth_token when logged in; the map is still
            // handed to GET below.
            url = ApiUrls.chinaLocationsUrl + buildQuery(params);
        }
        else if (api == ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.addressesUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_BOOKMARK) {
            if (params == null) params = new HashMap<>();
            // Page size for bookmarks is fixed at 20, replacing any caller value for limitKey4.
            params.put(ParamKeys.limitKey4, "20");
            url = ApiUrls.bookmarksUrl;
        }

        else if (api == ApiUrls.ApiEndpoint.API_SEARCH_LIST) {
            if (params == null) params = new HashMap<>();
            // Search results are fetched ten at a time; a caller's limitKey5 is overwritten.
            params.put(ParamKeys.limitKey5, "10");
            url = ApiUrls.searchResultsUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_SEARCH_KEYWORD) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.searchKeywordsUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_SEARCH_KEYWORD_RECENT) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.searchKeywordsUrl;
        }

        else if (api == ApiUrls.ApiEndpoint.API_ORDERS) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.ordersUrl;
        }

        else if (api == ApiUrls.ApiEndpoint.API_MYPAGE_LEFT_POINTS) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.leftPointsUrl;
        }

        else if (api == ApiUrls.ApiEndpoint.API_MYPAGE_POINT_HISTORIES) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.pointHistoriesUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_NOTICES) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.noticesUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_COUPON) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.couponsUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_SHIPPING) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.shippingChargesUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_DEVICES) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.devicesUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_FIND_EMAIL) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.usersUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_VERSION) {
            if (params == null) params = new HashMap<>();
            // The device type is put before the query string is built, so it appears in the URL;
            // an empty map while logged out yields devicesDownloadInfoUrl + "?" + the encoded
            // deviceTypeKey + "=A".
            params.put(ParamKeys.deviceTypeKey,"A");
            url = ApiUrls.devicesDownloadInfoUrl + buildQuery(params);
        }
        else if (api == ApiUrls.ApiEndpoint.API_BANNER) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.bannersUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_VIDEO_RECOMMEND) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.videosRecommendUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_GRID_MAIN_CONTENTS) {
            if (params == null) params = new HashMap<>();
            // The limit of 20 is added only when the caller supplied an offset, so a request
            // without an offset goes out with no limitKey unless the caller set one, and a
            // caller's own limit is replaced only when an offset is present.
            String offSet = params.get(ParamKeys.offsetKey);
            if(offSet!=null)
            {
                params.put(ParamKeys.limitKey, "20");
            }
            url = ApiUrls.contentsUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_CONTENTS_COMMENTS) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.contentsCommentsUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_USER_LIKE_LIST) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.contentsLikeUrl;
        }

        // False only when the endpoint matched no branch and the caller passed null; then nothing
        // is logged and no auth_token is added.
        if (params != null) {

            Iterator itList = params.keySet().iterator();

            while(itList.hasNext()) {
                String str_key = String.valueOf(itList.next());
                // Fragment contexts go to MessageHelper's Fragment overload and everything else is
                // cast to Context, the same split used for every log line and dialog in this
                // class.
                if(context instanceof Fragment)
                {
                    MessageHelper.showInfo((Fragment) context, "Key : "+str_key);
                    MessageHelper.showInfo((Fragment) context, "Value : "+params.get(str_key));
                }
                else
                {
                    MessageHelper.showInfo((Context) context, "Key : "+str_key);
                    MessageHelper.showInfo((Context) context, "Value : "+params.get(str_key));
                }
            }

            // The logged token value is masked as "****" here; the real value is added to the map
            // only in the next block.
            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null) {
                    if(context instanceof Fragment)
                    {
                        MessageHelper.showInfo((Fragment) context, "Key : auth_token");
                        MessageHelper.showInfo((Fragment) context, "Value : ****");
                    }
                    else
                    {
                        MessageHelper.showInfo((Context) context, "Key : auth_token");
                        MessageHelper.showInfo((Context) context, "Value : ****");
                    }
                }
            }

            if(AppPrefs.isLoggedIn()){
                // The token goes into params, the map that GET receives, so it travels with the
                // other parameters; nothing is added when logged out or when the stored token is
                // null.
                if(AppPrefs.getAuthToken()!=null) params.put("auth_token",AppPrefs.getAuthToken());
            }

            // For logging only; the request below is given url and the map separately.
            if(context instanceof Fragment)
                MessageHelper.showInfo((Fragment) context, "[ GET ] : " + url + buildQuery(params));
            else
                MessageHelper.showInfo((Context) context, "[ GET ] : " + url + buildQuery(params));
        }

        // enqueue returns at once and the reply is handled by a ResponseCallbackTrimmed built from
        // this requester, the context, the listener and the endpoint; the loading dialog is
        // created only after the request is queued.
        ListService.createListApi().GET(url,params).enqueue(new ResponseCallbackTrimmed(this,context,listener,api));

        // A Fragment supplies its host Context through getContext(), since LoadingDialog is built
        // from a Context rather than a Fragment.
        if(context instanceof Fragment)
            progressDialog=new LoadingDialog(((Fragment)context).getContext());
        else
            progressDialog=new LoadingDialog(((Context)context));

        // The dialog is shown and its reference kept in progressDialog; nothing in this method
        // dismisses it.
        progressDialog.show();
    }

    /**
     * Follows the same map, log, token and send steps as get, but no endpoint receives default
     * values and a null map is not replaced at the top. An endpoint with no branch leaves url
     * null.
     */
    public void post(final Object context, final ApiUrls.ApiEndpoint api, HashMap<String, String> params, final ResultListener listener) {

        String url = null;

        // None of these branches touch params, so a null map reaches the branch below unchanged.
        if (api == ApiUrls.ApiEndpoint.API_SIGN_UP) {
            url = ApiUrls.usersUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_BOOKMARK) {
            url = ApiUrls.bookmarksUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_VIDEO_COMMENTS) {
            url = ApiUrls.videoCommentsListUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_CARTS_ADD) {
            url = ApiUrls.cartsUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_VIDEO_COMMENTS_REPLY) {
            url = ApiUrls.videoCommentRepliesUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_PRODUCT_COMMENTS) {
            url = ApiUrls.productCommentsUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_PRODUCT_COMMENT_REPLYS) {
            url = ApiUrls.productCommentRepliesUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_REPORTS) {
            url = ApiUrls.reportsUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST) {
            url = ApiUrls.addressesUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_ORDERS) {
            url = ApiUrls.ordersUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_DEVICES) {
            url = ApiUrls.devicesUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_FIND_PASSWORD) {
            url = ApiUrls.temporaryPasswordUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_VIDEO_RATING) {
            url = ApiUrls.videosRatingUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_USER_LIKE_LIST) {
            url = ApiUrls.contentsLikeUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_CONTENTS_SHARE) {
            url = ApiUrls.contentsShareUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_INQUIRY) {
            url = ApiUrls.inquiryUrl;
        }

        if(context instanceof Fragment)
            MessageHelper.showInfo((Fragment) context, "[ POST ] : " + url);
        else
            MessageHelper.showInfo((Context) context, "[ POST ] : " + url);

        RequestParams requestParams = new RequestParams();

        // With a map, every caller key is logged and copied into requestParams, then auth_token is
        // added to both requestParams and the caller's own map when logged in.
        if (params != null) {

            Iterator itList = params.keySet().iterator();

            while(itList.hasNext()) {
                String str_key = String.valueOf(itList.next());
                if(context instanceof Fragment)
                {
                    MessageHelper.showInfo((Fragment) context, "Key : "+str_key);
                    MessageHelper.showInfo((Fragment) context, "Value : "+params.get(str_key));
                }
                else
                {
                    MessageHelper.showInfo((Context) context, "Key : "+str_key);
                    MessageHelper.showInfo((Context) context, "Value : "+params.get(str_key));
                }
                requestParams.put(str_key,params.get(str_key));
            }

            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null) {
                    if(context instanceof Fragment)
                    {
                        MessageHelper.showInfo((Fragment) context, "Key : auth_token");
                        MessageHelper.showInfo((Fragment) context, "Value : " + AppPrefs.getAuthToken());
                    }
                    else
                    {
                        MessageHelper.showInfo((Context) context, "Key : auth_token");
                        MessageHelper.showInfo((Context) context, "Value : " + AppPrefs.getAuthToken());
                    }

                }
            }

            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null){
                    requestParams.put("auth_token",AppPrefs.getAuthToken());
                }
            }

            // POST below is given params, so the token has to be in this map to go out with the
            // request; the caller's HashMap keeps the added key.
            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null) params.put("auth_token",AppPrefs.getAuthToken());
            }
        }
        else
        {
            // Without a map the only parameter can be the auth token.
            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null) {
                    if(context instanceof Fragment)
                    {
                        MessageHelper.showInfo((Fragment) context, "Key : auth_token");
                        MessageHelper.showInfo((Fragment) context, "Value : " + AppPrefs.getAuthToken());
                    }
                    else
                    {
                        MessageHelper.showInfo((Context) context, "Key : auth_token");
                        MessageHelper.showInfo((Context) context, "Value : " + AppPrefs.getAuthToken());
                    }

                }
            }

            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null){
                    requestParams.put("auth_token",AppPrefs.getAuthToken());
                }
            }

            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null) {
                    // A new map is created only when a token exists, so a logged-out call with
                    // null params passes null to POST.
                    params = new HashMap<>();
                    params.put("auth_token",AppPrefs.getAuthToken());
                }
            }
        }

        // The reply goes to a ResponseCallback, not the trimmed variant get uses, built from the
        // same four values.
        ListService.createListApi().POST(url,params).enqueue(new ResponseCallback(this,context,listener,api));

        if(context instanceof Fragment)
            progressDialog=new LoadingDialog(((Fragment)context).getContext());
        else
            progressDialog=new LoadingDialog(((Context)context));

        progressDialog.show();
    }

    /**
     * put2 sends through AsyncHttpClient, so its parameters travel in requestParams rather than in
     * the map. For API_MYPAGE_MODIFY_NICKNAME and API_MYPAGE_MODIFY_PASSWORD, buildQuery is called
     * on params before any null check, so those two need a non-null map; they send the same values
     * both in the URL query and in requestParams.
     */
    public void put2(final Object context, final ApiUrls.ApiEndpoint api, HashMap<String, String> params, final ResultListener listener) {

        String url = null;

        if (api == ApiUrls.ApiEndpoint.API_VIDEO_COMMENTS) {
            url = ApiUrls.videoCommentsListUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST) {
            url = ApiUrls.addressesUrl;
        } else if (api == ApiUrls.ApiEndpoint.API_MYPAGE_MODIFY_NICKNAME) {
            // Example: a map {nickname=abc} while logged in with token T gives usersUrl +
            // "?nickname=abc&auth_token=T".
            url = ApiUrls.usersUrl + buildQuery(params);
        } else if (api == ApiUrls.ApiEndpoint.API_MYPAGE_MODIFY_PASSWORD) {
            url = ApiUrls.usersUrl + buildQuery(params);
        }
        else if (api == ApiUrls.ApiEndpoint.API_AUTHTOKEN) {
            // API_AUTHTOKEN uses authTokensSecondaryUrl, a different URL from the authTokensUrl
            // that get uses for API_LOGIN.
            url = ApiUrls.authTokensSecondaryUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_ORDERS) {
            url = ApiUrls.ordersUrl;
        }
        else if (api == ApiUrls.ApiEndpoint.API_DEVICE_USER) {
            url = ApiUrls.devicesUrl;
        }

        if(context instanceof Fragment)
            MessageHelper.showInfo((Fragment) context, "[ PUT ] : " + url);
        else
            MessageHelper.showInfo((Context) context, "[ PUT ] : " + url);

        // Every entry put here is handed to AsyncHttpClient as the request's parameters.
        RequestParams requestParams = new RequestParams();

        // The caller's map is only read in put2, never modified, unlike in get and post.
        if (params != null) {
            Iterator itList = params.keySet().iterator();

            while(itList.hasNext()) {
                String str_key = String.valueOf(itList.next());
                if(context instanceof Fragment)
                {
                    MessageHelper.showInfo((Fragment) context, "Key : "+str_key);
                    MessageHelper.showInfo((Fragment) context, "Value : "+params.get(str_key));
                }
                else
                {
                    MessageHelper.showInfo((Context) context, "Key : "+str_key);
                    MessageHelper.showInfo((Context) context, "Value : "+params.get(str_key));
                }
                requestParams.put(str_key,params.get(str_key));
            }

            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null) {
                    if(context instanceof Fragment)
                    {
                        MessageHelper.showInfo((Fragment) context, "Key : auth_token");
                        MessageHelper.showInfo((Fragment) context, "Value : " + AppPrefs.getAuthToken());
                    }
                    else
                    {
                        MessageHelper.showInfo((Context) context, "Key : auth_token");
                        MessageHelper.showInfo((Context) context, "Value : " + AppPrefs.getAuthToken());
                    }

                }
            }

            // API_DEVICE_USER is the one endpoint sent without auth_token in requestParams, in
            // both branches, though the token is still logged for it.
            if(api!=ApiUrls.ApiEndpoint.API_DEVICE_USER) {
                if (AppPrefs.isLoggedIn()) {
                    if (AppPrefs.getAuthToken() != null) {
                        requestParams.put("auth_token", AppPrefs.getAuthToken());
                    }
                }
            }

        }
        else
        {
            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null) {
                    if(context instanceof Fragment)
                    {
                        MessageHelper.showInfo((Fragment) context, "Key : auth_token");
                        MessageHelper.showInfo((Fragment) context, "Value : " + AppPrefs.getAuthToken());
                    }
                    else
                    {
                        MessageHelper.showInfo((Context) context, "Key : auth_token");
                        MessageHelper.showInfo((Context) context, "Value : " + AppPrefs.getAuthToken());
                    }

                }
            }

            if(api!=ApiUrls.ApiEndpoint.API_DEVICE_USER) {
                if (AppPrefs.isLoggedIn()) {
                    if (AppPrefs.getAuthToken() != null) {
                        requestParams.put("auth_token", AppPrefs.getAuthToken());
                    }
                }
            }
        }

        // A new AsyncHttpClient is created on every call; client.put returns at once and the
        // LegacyResponseHandler receives this requester, the context, the endpoint and the
        // listener, in that order, which differs from the argument order of the Retrofit
        // callbacks.
        AsyncHttpClient client = new AsyncHttpClient();
        client.put(url, requestParams, new LegacyResponseHandler(this,context,api,listener));

        if(context instanceof Fragment)
            progressDialog=new LoadingDialog(((Fragment)context).getContext());
        else
            progressDialog=new LoadingDialog(((Context)context));

        progressDialog.show();
    }

    /**
     * Every parameter, including auth_token when logged in, is sent in the URL query built by
     * buildQuery, since DELETE is given only the URL. This is the one method here that checks for
     * a null context: logging and the loading dialog are then skipped and progressDialog keeps its
     * previous value.
     */
    public void delete(final Object context, final ApiUrls.ApiEndpoint api, HashMap<String, String> params, final ResultListener listener) {
        String url = null;

        // Each branch builds the full URL at once; API_CARTS_DELETE with {id=7} while logged out
        // yields cartsUrl + "?id=7".
        if (api == ApiUrls.ApiEndpoint.API_BOOKMARK) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.bookmarksUrl + buildQuery(params);
        } else if (api == ApiUrls.ApiEndpoint.API_VIDEO_COMMENTS) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.videoCommentsListUrl + buildQuery(params);
        } else if (api == ApiUrls.ApiEndpoint.API_CARTS_DELETE) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.cartsUrl + buildQuery(params);
        } else if (api == ApiUrls.ApiEndpoint.API_VIDEO_COMMENTS_REPLY) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.videoCommentRepliesUrl + buildQuery(params);
        } else if (api == ApiUrls.ApiEndpoint.API_PRODUCT_COMMENTS) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.productCommentsUrl + buildQuery(params);
        } else if (api == ApiUrls.ApiEndpoint.API_PRODUCT_COMMENT_REPLYS) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.productCommentRepliesUrl + buildQuery(params);
        } else if (api == ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.addressesUrl + buildQuery(params);
        } else if (api == ApiUrls.ApiEndpoint.API_MYPAGE_MODIFY_PHOTO_DELETE) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.userThumbsUrl + buildQuery(params);
        } else if (api == ApiUrls.ApiEndpoint.API_ORDERS) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.ordersUrl + buildQuery(params);
        }
        else if (api == ApiUrls.ApiEndpoint.API_LOGOUT) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.logoutUrl + buildQuery(params);
        }
        else if (api == ApiUrls.ApiEndpoint.API_KEYWORD_DELETE) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.searchKeywordsUrl + buildQuery(params);
        }

        else if (api == ApiUrls.ApiEndpoint.API_USER_LIKE_LIST) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.contentsLikeUrl + buildQuery(params);
        }

        else if (api == ApiUrls.ApiEndpoint.API_CONTENTS_COMMENTS) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.contentsCommentsUrl + buildQuery(params);
        }
        else if (api == ApiUrls.ApiEndpoint.API_CONTENTS_COMMENTS_REPLY) {
            if (params == null) params = new HashMap<>();
            url = ApiUrls.contentsCommentRepliesUrl + buildQuery(params);
        }

        if(context!=null) {
            if (context instanceof Fragment)
                MessageHelper.showInfo((Fragment) context, "[ DELETE ] : " + url);
            else
                MessageHelper.showInfo((Context) context, "[ DELETE ] : " + url);
        }
        // This block only logs; the map is not changed and auth_token is not put into it, because
        // buildQuery has already appended the token to url.
        if (params != null) {

            Iterator itList = params.keySet().iterator();

            while(itList.hasNext()) {
                String str_key = String.valueOf(itList.next());
                if(context!=null) {
                    if (context instanceof Fragment) {
                        MessageHelper.showInfo((Fragment) context, "Key : " + str_key);
                        MessageHelper.showInfo((Fragment) context, "Value : " + params.get(str_key));
                    } else {
                        MessageHelper.showInfo((Context) context, "Key : " + str_key);
                        MessageHelper.showInfo((Context) context, "Value : " + params.get(str_key));
                    }
                }
            }

            if(AppPrefs.isLoggedIn()){
                if(AppPrefs.getAuthToken()!=null) {
                    if(context!=null) {
                        if (context instanceof Fragment) {
                            MessageHelper.showInfo((Fragment) context, "Key : " + "auth_token");
                            MessageHelper.showInfo((Fragment) context, "Value : " + AppPrefs.getAuthToken());
                        } else {
                            MessageHelper.showInfo((Context) context, "Key : " + "auth_token");
                            MessageHelper.showInfo((Context) context, "Value : " + AppPrefs.getAuthToken());
                        }
                    }
                }
            }

        }

        // The reply is handled by a ResponseCallbackWithMessage; the request is queued even when
        // context is null.
        ListService.createListApi().DELETE(url).enqueue(new ResponseCallbackWithMessage(this,context,listener,api));

        // With a null context no LoadingDialog is created or shown.
        if(context!=null) {
            if (context instanceof Fragment)
                progressDialog = new LoadingDialog(((Fragment) context).getContext());
            else
                progressDialog = new LoadingDialog(((Context) context));

            progressDialog.show();
        }
    }

    /**
     * Handed to every response handler built here; the api argument lets one listener serve
     * several endpoints and tell which request a body belongs to.
     */
    public static interface ResultListener {
        void onSuccess(String body, ApiUrls.ApiEndpoint api);
    }

    // Builds "?key=value&..." from the parameters, appending the auth token when logged in.
    private String buildQuery(HashMap<String, String> params) {
        // Keys come out in HashMap order, not insertion order, so the parameter order in the query
        // can differ from the order the caller put them in.
        Iterator<String> itKey = params.keySet().iterator();

        String query = "";
        // Despite its name, isFirst becomes true once the first pair has been written; it selects
        // "?" before the first pair and "&" before each later one.
        boolean isFirst = false;
        while (itKey.hasNext()) {
            if (!isFirst) {
                isFirst = true;
                query = query + "?";
            } else {
                query = query + "&";
            }

            String key = itKey.next();
            query = query + encodeQueryComponent(key) + "=" + encodeQueryComponent(params.get(key));
        }

        if(AppPrefs.isLoggedIn()){
            // The token joins with "?" when the map was empty and "&" otherwise; with token T an
            // empty map gives "?auth_token=T" and {page=2} gives "?page=2&auth_token=T".
            if(AppPrefs.getAuthToken()!=null) query = query + (isFirst == false ? "?" : "&") + "auth_token=" + encodeQueryComponent(AppPrefs.getAuthToken());
        }

        // Empty string when the map is empty and no token is added, so appending it leaves the
        // base URL unchanged.
        return query;
    }

    private static String encodeQueryComponent(String value) {
        // String.valueOf turns a null value into the text "null", so a missing value is sent as
        // that word instead of throwing.
        String text = String.valueOf(value);
        try {
            // URLEncoder applies form encoding: a space becomes "+" and "&" becomes "%26", so "a
            // b&c" is encoded as "a+b%26c".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform is required to support, so this branch
            // returning the unencoded text is not reached in practice.
            return text;
        }
    }

    /**
     * Returns the response's body serialized as JSON. It returns null when there is no body or
     * when serializing fails.
     */
    String extractBody(Response<Object> response) {
        // A new Gson is created per call; the Object that Retrofit produced for the body is
        // written back out as JSON text.
        Gson gs = new Gson();

        String strBody = null;
        try {
            if (response.body() != null) {
                strBody = gs.toJson(response.body());
            }

        } catch (Exception e) {
            // Any exception from body() or toJson is printed and swallowed, leaving strBody null.
            e.printStackTrace();
        }

        return strBody;
    }
}
