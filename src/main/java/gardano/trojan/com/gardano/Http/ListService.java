/*
 * Exposes one Retrofit interface of generic calls that each take a full URL and a parameter map,
 * created through BaseApiService.createService.
 */
package gardano.trojan.com.gardano.Http;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public final class ListService extends BaseApiService {

    public static ListAPI createListApi() {

        return  (ListAPI) createService(ListAPI.class);
    }

    public  interface ListAPI {

        @Multipart
        @POST
        Call<Object> MULTIPART(@Url String url, @PartMap HashMap<String, RequestBody> params);

        /**
         * Sends a form-encoded POST exactly like POST below; only the method name differs.
         */
        @FormUrlEncoded
        @POST
        Call<Object> PUT(@Url String url, @FieldMap HashMap<String, String> params);

        @FormUrlEncoded
        @POST
        Call<Object> POST(@Url String url, @FieldMap HashMap<String, String> params);

        @GET
        Call<Object> GET(@Url String url, @QueryMap HashMap<String, String> params);

        @DELETE
        Call<Object> DELETE(@Url String url);
    }
}
