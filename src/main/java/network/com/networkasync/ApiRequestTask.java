/*
 * Sends one POST request for an ad operation off the main thread and reports the outcome through
 * ResultCallback. onPreExecute resolves the endpoint URL from the ApiType through ApiUrlBuilder.
 * doInBackground checks connectivity and initialization, posts a JSON body built from the caller's
 * params plus app and device fields, and packs either the response text or a numeric error code
 * into a map. onPostExecute passes that map to handleResult, which turns the code into a label and
 * calls the callback on the main thread.
 */
package network.com.networkasync;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ApiRequestTask extends AsyncTask<Void, Void, HashMap<String, Object>> {
    private Context context;
    private String url;
    private ApiType apiType;
    private HashMap<String, String> params;
    private ResultCallback callback;
    private String imageId;

    /**
     * Each finished task makes exactly one of these calls, and it passes the ApiType so one
     * callback object can serve several requests.
     */
    public interface ResultCallback {
        void onSuccess(String result, ApiType apiType);
        void onError(int errorCode, String message, ApiType apiType);

    }

    /**
     * Each constant has a branch in ApiUrlBuilder.buildApiUrl, so url is non-null for every value
     * of this enum.
     */
    public enum ApiType {
        API_MAIN_TYPE,
        API_BOTTOM_TYPE,
        API_LIST_TYPE,
        API_SHOW_MAIN,
        API_SHOW_BOTTOM,
        API_SHOW_LIST,
        API_CLICK_MAIN,
        API_CLICK_BOTTOM,
        API_CLICK_LIST,
        API_IMAGE_CURRENT
    }

    /**
     * params may be empty but not null: a null map ends with error 4100 and nothing is posted.
     * callback must be non-null, because handleResult calls it without a check.
     */
    public ApiRequestTask(Context context, ApiType api_type, HashMap<String, String> params, ResultCallback callback) {
        this.context = context;
        this.apiType = api_type;
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground, so url is already set when the worker
        // thread reads it.
        url = ApiUrlBuilder.buildApiUrl(context, apiType);
        // Image requests get the imageId field appended as one more path segment.
        if(apiType == ApiType.API_IMAGE_CURRENT)
            url = url + "/" + imageId;
    }

    @Override
    protected HashMap<String, Object> doInBackground(Void... voids) {
        // Every path puts a boolean "isSuccess" into this map, and every failing path also puts an
        // integer "error". handleResult unboxes both without checking that they are present.
        HashMap<String, Object> result = new HashMap<>();
        HttpURLConnection httpcon = null;
        try {
            // With neither a Wi-Fi nor a mobile connection, no socket is opened and the result is
            // 4097.
            if (!isNetworkConnected(context)) {
                result.put("isSuccess", false);
                result.put("error", 4097);
            } else {
                if (url != null) {
                    httpcon = (HttpURLConnection) ((new URL(url).openConnection()));
                    // Read timeout is 10 s and connect timeout is 15 s. Exceeding either one
                    // raises SocketTimeoutException, which is caught below and mapped to 4098.
                    httpcon.setReadTimeout(10000);
                    httpcon.setConnectTimeout(15000);
                    httpcon.setRequestMethod("POST");
                    httpcon.setDoInput(true);
                    httpcon.setDoOutput(true);
                    httpcon.setRequestProperty("Content-Type", "application/json");

                    // Checked after the connection is configured but before any bytes are sent.
                    // Without initialize, the result is 4104 and nothing reaches the server.
                    if(!AdtechController.isInitialized()) {
                        result.put("isSuccess", false);
                        result.put("error", 4104);
                    } else {
                        if (params != null) {
                            // A null body means building the JSON failed, and it is reported as
                            // 4100, the same as missing params.
                            if (buildRequestBody(context, params) != null) {
                                byte[] outputInBytes = buildRequestBody(context, params).getBytes("UTF-8");
                                // getOutputStream opens the connection and the body is written.
                                // getResponseCode then blocks until the status line arrives or the
                                // read timeout fires.
                                OutputStream os = httpcon.getOutputStream();
                                os.write(outputInBytes);
                                os.close();

                                int resCode = httpcon.getResponseCode();
                                // Example mappings: 200 returns the body, 503 gives 4099, 404
                                // gives 4101, and any other code, such as 400 or 302, gives 4103.
                                if (resCode == HttpURLConnection.HTTP_OK) {
                                    BufferedReader br = null;
                                    br = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                                    StringBuffer buffer = new StringBuffer();
                                    String line = "";
                                    while ((line = br.readLine()) != null) {
                                        // readLine drops the original line endings and each line
                                        // is followed by '\r', so a body of "a\nb" is delivered as
                                        // "a\rb\r".
                                        buffer.append(line).append('\r');
                                    }
                                    br.close();

                                    result.put("isSuccess", true);
                                    result.put("success", buffer.toString());
                                } else if (resCode > 499 && resCode < 600) {
                                    result.put("isSuccess", false);
                                    result.put("error", 4099);
                                } else if (resCode == 404) {
                                    result.put("isSuccess", false);
                                    result.put("error", 4101);
                                } else {
                                    result.put("isSuccess", false);
                                    result.put("error", 4103);
                                }
                            } else {
                                result.put("isSuccess", false);
                                result.put("error", 4100);
                            }
                        } else {
                            result.put("isSuccess", false);
                            result.put("error", 4100);
                        }
                    }
                } else {
                    result.put("isSuccess", false);
                    result.put("error", 4100);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            result.put("isSuccess", false);
            result.put("error", 4103);
            Log.e(getClass().getSimpleName(), "API KEY IllegalStateException");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result.put("isSuccess", false);
            result.put("error", 4103);
            Log.e(getClass().getSimpleName(), "API KEY UnsupportedEncodingException");
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            result.put("isSuccess", false);
            result.put("error", 4098);
            Log.e(getClass().getSimpleName(), "API KEY SocketTimeoutException");
        } catch (IOException e) {
            e.printStackTrace();
            result.put("isSuccess", false);
            result.put("error", 4103);
            Log.e(getClass().getSimpleName(), "API KEY IOException");
        } catch (Exception e) {
            result.put("isSuccess", false);
            result.put("error", 4103);
            Log.e(getClass().getSimpleName(), "API KEY Exception");
            e.printStackTrace();
        } finally {
            // Runs on every path. httpcon is still null on the paths that end before a connection
            // is opened.
            if (httpcon != null) {
                httpcon.disconnect();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(HashMap<String, Object> result) {
        // AsyncTask runs this on the main thread, so the callbacks in handleResult run there too.
        handleResult(result);
    }

    /**
     * A null map is ignored and no callback is made. A code without a case below is passed on with
     * an empty label.
     */
    protected void handleResult(HashMap<String, Object> result) {
        super.onPostExecute(result);
        if (result != null) {
            // The cast unboxes the value, so a map without "isSuccess" would throw
            // NullPointerException here.
            boolean isSuccess = (boolean) result.get("isSuccess");

            if (isSuccess) {
                callback.onSuccess(String.valueOf(result.get("success")), apiType);
            } else {
                int error = (int) result.get("error");
                String errorString = "";

                switch (error) {

                    case 4097:
                        errorString = "NETWORK_ENABLE";
                        break;
                    case 4099:
                        errorString = "SERVER_ERROR";
                        break;
                    case 4100:
                        errorString = "NULL_PARAM";
                        break;
                    case 4101:
                        errorString = "NOT_FOUND_404";
                        break;
                    case 4102:
                        errorString = "NETWORK_PERMISSION";
                        break;
                    case 4098:
                        errorString = "TIMEOUT";
                        break;
                    case 4103:
                        errorString = "NETWORK_CONNECTION_ERROR";
                        break;
                    case 4104:
                        errorString = "API_KEY_CHECK";
                        break;
                }

                callback.onError(error, errorString, apiType);
            }

        }
    }

    /**
     * 요청 본문을 json 포맷으로 생성
     * API_KEY 적용
     * */
    private String buildRequestBody(Context context, HashMap<String, String> params) {
        // Caller params are added first. hash_key, status, pack_name, device_id and api_key are
        // put after them, so these fixed fields replace any caller entry with the same key. Any
        // exception, for example a null key hash from UtilMap failing on replace, makes the method
        // return null.
        String result = null;
        if (params != null) {
            Iterator<String> iterator = params.keySet().iterator();
            JSONObject jsonObject = new JSONObject();
            try {
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    jsonObject.put(key, params.get(key));
                }
                // Removes any literal backslash-n sequence and the platform line separator. Base64
                // with default flags in UtilMap ends its output with a newline.
                String hash_key = UtilMap.getAppKeyHash(context).replace("\\n", "").replace(System.getProperty("line.separator"), "");

                jsonObject.put(RequestKey.hash_key.toString(), hash_key);
                jsonObject.put(RequestKey.status.toString(), isDebuggable(context) ? "0" : "1"); //0=debug, 1=release
                jsonObject.put(RequestKey.pack_name.toString(), getAppPackageName(context));
                jsonObject.put(RequestKey.device_id.toString(), getAndroidId(context));

                // getInstance throws when the controller is not initialized. The exception is
                // caught below and the body becomes null.
                if(AdtechController.getInstance().getApiKey()!=null) {
                    //계정 apikey 적용
                    jsonObject.put(RequestKey.api_key.toString(), AdtechController.getInstance().getApiKey());
                }
                result = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    // Network 연결 상태 체크
    private boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the Wi-Fi and mobile network types are queried. A device connected only through
        // another transport counts as offline and gets 4097.
        boolean isWifiConn = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        boolean isMobileConn = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();

        return isWifiConn || isMobileConn;
    }

    // 디버깅 모드 여부
    private boolean isDebuggable(Context context) {
        // If the package lookup fails, the app is reported as a release build, with status "1".
        boolean debuggable = false;
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            debuggable = 0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE);
        } catch (PackageManager.NameNotFoundException e) {
            /* debuggable variable will remain false */
        }
        return debuggable;
    }

    /**
     * Returns null instead of throwing when the package name is missing or the lookup fails.
     */
    private String getAppPackageName(Context context) {
        String result = null;

        try {

            if(context.getPackageName()==null){
                result = null;
            }else{
                result = context.getPackageName();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Read from the secure settings on each call and sent as device_id.
     */
    public static String getAndroidId(Context context) {
        String result = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return result;
    }
}
