/*
 * Maps each ApiType to a full endpoint URL made of the base URL, the app's version string resource
 * and an endpoint name. Enum constant names serve directly as path text, so renaming a constant
 * changes the URL that is requested. Types without a branch give null.
 */
package network.com.networkasync;

import android.content.Context;

public class ApiUrlBuilder {

    // constant names form the host address: the letter "a" is stripped from each
    private enum HostPart{
        a52,
        a78,
        a115,
        a215,
        a
    }

    private enum ApiEndpoint{
        MainType,
        BottomType,
        NativeListType,
        ShowMain,
        ShowBottom,
        ShowList,
        ClickMain,
        ClickBottom,
        ClickList
    }

    /**
     * A becomes an "A/" prefix on the type-fetch and image paths. The show and click endpoints
     * follow the version directly.
     */
    private enum PathSegment{
        A,
        image
    }

    /**
     * Accepts any Enum but matches only ApiRequestTask.ApiType constants, by identity. For
     * example, API_BOTTOM_TYPE gives base + version + "A/BottomType". No separator is added after
     * the version resource, so that string must provide its own.
     */
    public static String buildApiUrl(Context context, Enum api_type) {
        if(api_type == ApiRequestTask.ApiType.API_MAIN_TYPE) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.ApiEndpoint.MainType.toString();
        } else if(api_type == ApiRequestTask.ApiType.API_SHOW_MAIN) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.ApiEndpoint.ShowMain.toString();
        } else if(api_type == ApiRequestTask.ApiType.API_CLICK_MAIN) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.ApiEndpoint.ClickMain.toString();
        } else if(api_type == ApiRequestTask.ApiType.API_LIST_TYPE) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.PathSegment.A.toString() + "/" + ApiUrlBuilder.ApiEndpoint.NativeListType.toString();
        } else if(api_type == ApiRequestTask.ApiType.API_SHOW_LIST) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.ApiEndpoint.ShowList.toString();
        } else if(api_type == ApiRequestTask.ApiType.API_CLICK_LIST) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.ApiEndpoint.ClickList.toString();
        } else if(api_type == ApiRequestTask.ApiType.API_BOTTOM_TYPE) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.PathSegment.A.toString() + "/" + ApiUrlBuilder.ApiEndpoint.BottomType.toString();
        } else if(api_type == ApiRequestTask.ApiType.API_SHOW_BOTTOM) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.ApiEndpoint.ShowBottom.toString();
        } else if(api_type == ApiRequestTask.ApiType.API_CLICK_BOTTOM) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.ApiEndpoint.ClickBottom.toString();
        } else if(api_type == ApiRequestTask.ApiType.API_IMAGE_CURRENT) {
            return buildBaseUrl() + context.getString(R.string.version) + ApiUrlBuilder.PathSegment.A.toString() + "/" + ApiUrlBuilder.PathSegment.image.toString();
        } else {
            return null;
        }
    }

    private static String buildBaseUrl(){
        // A set system property gardano.adBaseUrl (ending in "/") points the ad server elsewhere, e.g. at a stand-in.
        String setting = System.getProperty("gardano.adBaseUrl");
        // The property is read on every call, so it can change at runtime. An empty value is
        // ignored.
        if (setting != null && setting.length() > 0) {
            return setting;
        }

        // Otherwise joins the four HostPart names with dots into a plain http address that ends in
        // "/". Every "a" is removed from each name.
        String result = "http://" +
                HostPart.a52.toString().replace(HostPart.a.toString(), "") +
                "." +
                HostPart.a78.toString().replace(HostPart.a.toString(), "") +
                "." +
                HostPart.a115.toString().replace(HostPart.a.toString(), "") +
                "." +
                HostPart.a215.toString().replace(HostPart.a.toString(), "") + "/";
        return result;
    }

}
