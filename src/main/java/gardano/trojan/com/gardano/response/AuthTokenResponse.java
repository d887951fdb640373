/*
 * Reads the STS/MSG envelope of an authentication reply and, when STS is 999, takes auth_token
 * from DAT.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

/**
 * 인증 토큰
 *
 */

public class AuthTokenResponse {

    // 작업 결과
    private boolean success = false;

    // 작업 메시지
    private String message = null;

    // 작업 결과 코드
    private int status = 0;

    // 인증 토큰
    private String authToken = null;

    /**
     * 생성자
     *
     * @param response 인증토큰응답 데이터
     */

    public AuthTokenResponse(String response) {
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if (json != null) {
                    success = (json.getInt("STS") == 999);
                    status = json.getInt("STS");
                    message = json.getString("MSG");

                    if (success) {
                        JSONObject DAT = json.getJSONObject("DAT");

                        // If DAT or auth_token is missing, the exception lands in the catch block
                        // after success was set. A true isSuccess therefore does not guarantee a
                        // non-null token.
                        authToken = DAT.getString("auth_token");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // getters
    public boolean isSuccess() {
        return success;
    }
    public String getAuthToken() {
        return authToken;
    }
}
