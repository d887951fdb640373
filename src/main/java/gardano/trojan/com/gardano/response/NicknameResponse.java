/*
 * Interprets the reply to a nickname request, where STS 999 marks success. For failures it shows
 * toasts chosen by STS and, for STS 6, by the caller's type argument.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import org.json.JSONObject;

import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;

public class NicknameResponse {
    private boolean success = false;
    private boolean changed = false;
    private String message = null;
    private int status = 0;

    /**
     * type matters only when STS is 6. A value of 32 shows a plain toast and a StatusToast2 error
     * built from a string resource, 33 shows a single toast, and any other value shows nothing.
     */
    public NicknameResponse(Context context, String result, int type) {

        try {
            if (result != null) {

                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    success = jsonObject.getInt("STS") == 999;
                    status = jsonObject.getInt("STS");
                    message = jsonObject.getString("MSG");

                    if (success) {
                        changed = true;
                    } else {
                        // STS 1 and 61 each show one fixed toast whatever type is; other failing
                        // codes besides 6 show none.
                        if (jsonObject.getInt("STS") == 1) {
                            MessageHelper.showToast(context, "파라미터 값 없음");
                        } else if (jsonObject.getInt("STS") == 61) {
                            MessageHelper.showToast(context, "유효하지않은 토큰값");
                        } else if (jsonObject.getInt("STS") == 6) {
                            if (type == 32) {
                                MessageHelper.showToast(context, "이미 존재하는 닉네임");

                                StatusToast2 toast = new StatusToast2(context);
                                toast.showStatusText(context.getResources().getString(R.string.mypage_modify_popup_error_nickname), StatusToast2.errorType);

                            } else if (type == 33) {
                                MessageHelper.showToast(context, "DB UPDATE 실패");
                            }
                        }

                        // changed is false after every failure that got as far as reading STS; an
                        // exception also leaves it at its initial false.
                        changed = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSuccess() {
        return success;
    }
}
