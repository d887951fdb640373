/*
 * Parses a server reply whose root holds STS, MSG and DAT into a success flag plus the idx and
 * type strings found under DAT.contents. The constructor does all the work, so the getters only
 * report what it stored. A parse failure is printed, and fields keep whatever they held when the
 * exception was thrown.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

public class ContentsResponse2 {
    private boolean success = false;
    private String message = null;
    private int status = 0;

    private String idx = null;
    private String type = null;

    public ContentsResponse2(String responseJSON) {
        if (responseJSON != null) {
            try {
                JSONObject jsonRoot = new JSONObject(responseJSON);
                if (jsonRoot != null) {
                    // Success means STS is exactly 999. A reply with STS 998 leaves success false
                    // and skips DAT entirely, so idx and type stay null.
                    success = jsonRoot.getInt("STS") == 999;
                    status = jsonRoot.getInt("STS");
                    message = jsonRoot.getString("MSG");
                    if (success) {
                        JSONObject jsonData = jsonRoot.getJSONObject("DAT");

                        if (jsonData != null) {
                            JSONObject jsonContent = jsonData.getJSONObject("contents");
                            if (jsonContent != null) {
                                if (jsonContent.has("idx"))
                                    idx = jsonContent.getString("idx");
                                if (jsonContent.has("type"))
                                    type = jsonContent.getString("type");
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

    public String getIdx () {
        return idx;
    }

    public String getType() {
        return type;
    }
}
