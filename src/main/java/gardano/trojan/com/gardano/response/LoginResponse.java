/*
 * Parses a login or sign-up reply. STS 999 marks success and yields the auth token and user index
 * from DAT, while failure codes 1, 27 and 28 show a toast through MessageHelper. All work happens
 * in the constructor, and parse errors are printed and swallowed.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import org.json.JSONObject;

import gardano.trojan.com.gardano.Util.MessageHelper;

public class LoginResponse {
    private boolean success = false;
    private boolean loggedIn = false;
    private String message = null;
    private int status = 0;
    private String authToken = null;
    private String userIdx = null;

    public LoginResponse(Context context, String result ) {
        try {
            if (result != null) {
                JSONObject jObject = new JSONObject(result);

                if(jObject != null) {
                    success = (jObject.getInt("STS") == 999);
                    status = jObject.getInt("STS");
                    message = jObject.getString("MSG");

                    if(success) {
                        loggedIn = true;

                        JSONObject jDat = jObject.getJSONObject("DAT");

                        if (jDat != null) {

                            // Both values stay null when absent, so a 999 reply whose DAT lacks
                            // these keys still reports success with no token.
                            if(jDat.has("auth_token")) authToken = jDat.getString("auth_token");
                            if(jDat.has("user_idx")) userIdx = jDat.getString("user_idx");
                        }
                    } else {
                        // Only these three codes produce a toast, reading roughly missing
                        // parameter, email already exists and nickname already exists; any other
                        // failure status is silent.
                        if(jObject.getInt("STS") == 1) {
                            MessageHelper.showToast(context, "파라미터 값 없음");
                        } else if(jObject.getInt("STS") == 27) {
                            MessageHelper.showToast(context, "이미 존재하는 이메일");
                        } else if(jObject.getInt("STS") == 28) {
                            MessageHelper.showToast(context, "이미 존재하는 닉네임");
                        }

                        loggedIn = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getSuccess() {
        return success;
    }

    public String getAuthToken() { return authToken; }

    public String getUserIdx() { return userIdx; }
}
