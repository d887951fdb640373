/*
 * Reads the remaining point balance from a point reply. On STS 999 it takes DAT.left_point as a
 * string, and on STS 1 or 61 it shows a toast.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import org.json.JSONObject;

import gardano.trojan.com.gardano.Util.MessageHelper;

public class PointResponse {
    private boolean success = false;
    private String message = null;
    private int status = 0;
    private String leftPoint = null;

    public PointResponse(Context context, String result) {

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
                            if (data.has("left_point")) {
                                // A number such as 1500 is kept as "1500"; an absent key leaves
                                // leftPoint null.
                                leftPoint = data.getString("left_point");
                            }
                        }
                    } else {
                        // Only codes 1 and 61 produce a toast; any other failing code, such as 5,
                        // is silent.
                        if (jsonObject.getInt("STS") == 1) {
                            MessageHelper.showToast(context, "파라미터 값 없음");
                        } else if (jsonObject.getInt("STS") == 61) {
                            MessageHelper.showToast(context, "유효하지않은 토큰값");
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

    /**
     * Null on failure, on a null result, or when left_point is missing.
     */
    public String getLeftPoint() {
        return leftPoint;
    }
}
