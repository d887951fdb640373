/*
 * Builds Retrofit service proxies that use Gson for bodies and the same base-URL rules as ApiUrls.
 */
package gardano.trojan.com.gardano.Http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApiService {

    /**
     * Has the same names and role as ApiUrls.HostPart: each name is the host or path text used by
     * buildHostUrl.
     */
    private enum HostSegment {
        api,
        shop,
        example,
        a203,
        a0,
        a113,
        a10,
        v1_1
    }

    // Host parts are spelled by the enum constant names; numeric parts drop their leading 'a'.
    public static String buildHostUrl(int hostOption) {

        // Produces the same output as ApiUrls.buildBaseUrl, and any value other than 1 or 2 gives
        // null.
        String filledInBaseUrl = null;

        if (hostOption == 1) {
            // default host
            filledInBaseUrl = "http://" + HostSegment.api + "." + HostSegment.shop +
                    "." + HostSegment.example + "/" + HostSegment.v1_1 + "/";

            return filledInBaseUrl;
        } else if (hostOption == 2){
            // secondary host
            filledInBaseUrl = "http://" + HostSegment.a203.toString().replace("a", "") +
                    "." + HostSegment.a0.toString().replace("a", "") +
                    "." + HostSegment.a113.toString().replace("a", "") +
                    "." + HostSegment.a10.toString().replace("a", "") + "/"
                    + HostSegment.v1_1 + "/";
            return filledInBaseUrl;
        } else
            return null;
    }

    /**
     * Creates a new Retrofit instance on every call and returns the proxy as Object, so callers
     * cast it to the interface they passed in. Only host option 1 is used here. The URL must end
     * in a slash, because Retrofit's builder rejects a base URL that does not.
     */
    protected static Object createService(Class<?> serviceApi) {

        // The system property gardano.baseUrl, when set, gives the base URL (as in ApiUrls).
        String FINAL_BASE_URL = System.getProperty("gardano.baseUrl") != null ? System.getProperty("gardano.baseUrl") : buildHostUrl(1);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FINAL_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(serviceApi);
    }

}
