/*
 * Reads the status of a login reply and, when STS is 999, takes auth_token and user_idx from DAT.
 * Either value stays null when its key is absent or parsing fails.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import org.json.JSONObject;

public class LoginResponse2 {
    private boolean success = false;
    private String message = null;
    private int status = 0;
    private String authToken = null;
    private String userIdx = null;

    /**
     * A null result leaves success false, status 0 and both values null.
     */
    public LoginResponse2(Context context, String result) {

        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    success = jsonObject.getInt("STS") == 999;
                    status = jsonObject.getInt("STS");
                    message = jsonObject.getString("MSG");

                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("DAT");
                        if (data != null) {
                            if (data.has("auth_token")) {
                                authToken = data.getString("auth_token");
                            }
                            if (data.has("user_idx")) {
                                // getString coerces numbers as well, so a numeric user_idx of 42
                                // comes back as "42".
                                userIdx = data.getString("user_idx");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public int getStatus() {
        return status;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getUserIdx() {
        return userIdx;
    }

}
