/*
 * Parses a user-profile reply into individual string fields. The constructor reads the STS/MSG
 * envelope, and only for STS 999 does it copy each known key of DAT.user that is present. Getters
 * expose the success flag and some of the fields, and every field stays null when the response is
 * null, unparsable or unsuccessful.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

/**
 * 사용자 정보
 *
 */

public class UserResponse {
    // 작업 결과
    private boolean success = false;

    // 작업 메시지
    private String message = null;

    // 작업 결과 코드
    private int status = 0;

    // 사용자 정보 변수
    private String birthday = null;
    private String countryCode = null;
    private String email = null;
    private String gender = null;
    private String userIdx = null;
    private String phone = null;
    private String point = null;
    private String skinType = null;
    private String snsNickname = null;
    private String thumb = null;
    private String thumbPath = null;
    private String username = null;
    private String appVersion = null;
    private String loginType = null;

    /**
     * 생성자
     *
     * @param response 사용자 정보 응답 데이터
     */

    public UserResponse(String response) {
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if (json != null) {
                    // Only STS 999 counts as success. A missing MSG throws after success and
                    // status are set, so no user fields are read.
                    success = (json.getInt("STS") == 999);
                    status = json.getInt("STS");
                    message = json.getString("MSG");

                    if (success) {
                        JSONObject DAT = json.getJSONObject("DAT");
                        if (DAT != null) {
                            // DAT and user are required. If either is missing, the exception goes
                            // to the catch block, leaving success true with every profile field
                            // null.
                            JSONObject user = DAT.getJSONObject("user");
                            if (user != null) {
                                // Each key is optional and is read as a string, so values such as
                                // point stay text, not numbers.
                                if (user.has("birthday"))           // 생일
                                    birthday = user.getString("birthday");

                                if (user.has("country_code"))       // 나라 코드
                                    countryCode = user.getString("country_code");

                                if (user.has("email"))              // 이메일
                                    email = user.getString("email");

                                if (user.has("gender"))             // 성별
                                    gender = user.getString("gender");

                                if (user.has("idx"))                // 사용자 일련번호
                                    userIdx = user.getString("idx");

                                if (user.has("phone"))              // 전화번호
                                    phone = user.getString("phone");

                                if (user.has("point"))              // 사용자 포인트
                                    point = user.getString("point");

                                if (user.has("skin_type"))          // 피부타입
                                    skinType = user.getString("skin_type");

                                if (user.has("sns_nickname"))       // SNS 별명(닉네임)
                                    snsNickname = user.getString("sns_nickname");

                                // thumb_path and thumb are separate keys filling separate fields,
                                // and only thumb has a getter here.
                                if (user.has("thumb_path"))         // 프로필 사진 경로
                                    thumbPath = user.getString("thumb_path");

                                if (user.has("thumb"))              // 프로필 사진
                                    thumb = user.getString("thumb");

                                if (user.has("username"))           // 회원명
                                    username = user.getString("username");

                                // The user object's version key is stored in appVersion.
                                if (user.has("version"))            // 버전
                                    appVersion = user.getString("version");

                                if (user.has("login_type"))         // 로그인 타입
                                    loginType = user.getString("login_type");
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                // A failure partway through leaves the fields read before it set and the rest
                // null.
                e.printStackTrace();
            }
        }
    }

    // getters
    public boolean isSuccess() {
        return success;
    }

    public String getEmail() {
        return email;
    }

    public String getUserIdx() {
        return userIdx;
    }

    public String getSnsNickname() {
        return snsNickname;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLoginType() { return loginType; }
}
