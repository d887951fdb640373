/*
 * Reads a version-check reply: the STS/MSG envelope and, when STS is 999, the optional version and
 * version_name values from DAT.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

/**
 * 버전 정보
 *
 */

public class VersionResponse2 {
    // 조회 결과
    private boolean success = false;

    // 작업 메시지
    private String message = null;

    // 작업 결과 코드
    private int status = 0;

    // 버전 정보
    private String version = null;
    private String versionName = null;

    /**
     * 생성자
     *
     * @param response 버전 정보 응답 데이터
     */

    public VersionResponse2(String response) {
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if (json != null) {
                    // Any STS other than 999 leaves both version fields null.
                    success = (json.getInt("STS") == 999);
                    status = json.getInt("STS");
                    message = json.getString("MSG");

                    if (success) {
                        JSONObject DAT = json.getJSONObject("DAT");
                        if (DAT != null) {
                            // Both keys are optional. A successful reply without them leaves
                            // success true and both getters returning null, so callers cannot tell
                            // this apart from a failure by the values alone.
                            if (DAT.has("version"))         // 버전 번호
                                version = DAT.getString("version");
                            if (DAT.has("version_name"))    // 업데이트 링크
                                versionName = DAT.getString("version_name");
                        }
                    }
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


    public String getVersion() {
        return version;
    }
    public String getVersionName() {
        return versionName;
    }
}
