/*
 * Reads the reply to an order request: the STS/MSG envelope plus, when STS is 999, order_idx and
 * order_num from DAT.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

/**
 * 주문하기
 *
 */

public class OrderResponse {
    // 주문 결과
    private boolean success = false;

    // 작업 메시지
    private String message = null;

    // 작업 결과 코드
    private int status = 0;

    // 주문 정보
    private String orderIdx = null;
    /**
     * Filled from DAT.order_num.
     */
    private String orderNum = null;

    /**
     * 생성자
     *
     * @param response 주문 응답 데이터
     */

    public OrderResponse(String response) {
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if (json != null) {
                    success = (json.getInt("STS") == 999);
                    status = json.getInt("STS");
                    message = json.getString("MSG");

                    if (success) {
                        JSONObject DAT = json.getJSONObject("DAT");
                        if (DAT != null) {
                            // Both keys are required and read in order. If order_num is missing,
                            // orderIdx is already set while orderNum stays null. If DAT itself is
                            // missing, both stay null although success is true.
                            orderIdx = DAT.getString("order_idx");     // 주문 일련번호
                            orderNum = DAT.getString("order_num");     // 주문 번호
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

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderIdx() {
        return orderIdx;
    }

}
