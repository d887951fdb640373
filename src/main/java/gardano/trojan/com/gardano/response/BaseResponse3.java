/*
 * Parses only the STS/MSG envelope of a reply, for calls whose outcome is just success or failure.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

/**
 * 작업 결과만 판별하는데 사용하는 응답 클라스
 *
 */

public class BaseResponse3 {
    // 조회 결과
    private boolean success = false;

    // 작업 메시지
    private String message = null;

    // 작업 결과
    private int status = 0;

    /**
     * 생성자
     *
     * @param response 응답 데이터
     */
    public BaseResponse3(String response) {
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if (json != null) {
                    success = (json.getInt("STS") == 999);
                    status = json.getInt("STS");
                    message = json.getString("MSG");
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // getters
    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the raw STS even on failure. For example, STS 403 gives isSuccess false and
     * getStatus 403. A null or unparsable response leaves it at 0.
     */
    public int getStatus() {
        return status;
    }
}
