/*
 * Converts a point history reply into a list of ShopInfo records. When STS is 999, each element of
 * DAT.point_histories becomes one ShopInfo with only the keys it carries set. getHistories hands
 * the list itself to callers. Errors are printed and end parsing, keeping the earlier records.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.model.ShopInfo;

public class PointHistoryResponse {
    private boolean success = false;
    private String message = null;
    private int status = 0;
    private ArrayList<ShopInfo> histories = null;

    /**
     * A non-null result always gives a non-null history list, which is empty when the reply fails
     * or cannot be parsed. A null result leaves getHistories returning null.
     */
    public PointHistoryResponse(Context context, String result) {

        if (result != null) {

            histories = new ArrayList<ShopInfo>();

            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    // A missing STS throws before success is set, so it stays false. A reply with
                    // STS 999 but no MSG keeps success true yet adds no records.
                    success = jsonObject.getInt("STS") == 999;
                    status = jsonObject.getInt("STS");
                    message = jsonObject.getString("MSG");

                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("DAT");
                        if (data != null) {
                            // org.json getJSONArray throws on a missing key rather than returning
                            // null, so an absent point_histories ends parsing in the catch block.
                            JSONArray informations = data.getJSONArray("point_histories");
                            if (informations != null) {

                                // Records are appended in array order; a non-object at index 4
                                // keeps records 0 to 3 and drops the rest.
                                for (int i = 0; i < informations.length(); i++) {
                                    JSONObject info = informations.getJSONObject(i);

                                    ShopInfo shopInfo = new ShopInfo();
                                    // getString coerces numbers, so a point of 100 is stored as
                                    // "100".
                                    if (info.has("idx")) {
                                        shopInfo.setIdx(info.getString("idx"));
                                    }
                                    if (info.has("type")) {
                                        shopInfo.setType(info.getString("type"));
                                    }
                                    if (info.has("user_idx")) {
                                        shopInfo.setUserIdx(info.getString("user_idx"));
                                    }
                                    if (info.has("order_idx")) {
                                        shopInfo.setOrderIdx(info.getString("order_idx"));
                                    }
                                    if (info.has("point")) {
                                        shopInfo.setPoint(info.getString("point"));
                                    }
                                    if (info.has("description")) {
                                        shopInfo.setDescription(info.getString("description"));
                                    }
                                    // stdt, enddt and regdt go to the start, end and registered
                                    // date setters as raw strings, with no date parsing.
                                    if (info.has("stdt")) {
                                        shopInfo.setStartDate(info.getString("stdt"));
                                    }
                                    if (info.has("enddt")) {
                                        shopInfo.setEndDate(info.getString("enddt"));
                                    }
                                    if (info.has("regdt")) {
                                        shopInfo.setRegisteredDate(info.getString("regdt"));
                                    }
                                    histories.add(shopInfo);
                                }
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

    /**
     * Returns the internal list, so changes made by callers show in this object.
     */
    public ArrayList<ShopInfo> getHistories() {
        return histories;
    }
}
