/*
 * Turns a notice-list reply into SettingsInfo objects, one per entry of DAT.notices, copying each
 * optional string key into the matching setter. The constructor parses eagerly, and getNotices
 * returns the list it built. Callers should check isSuccess, since the list can be empty or partly
 * filled when parsing fails.
 */
package gardano.trojan.com.gardano.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.model.SettingsInfo;

/**
 * Parses a notice list into SettingsInfo objects.
 */
public class NoticeListResponse {

    private boolean success = false;
    private String message = null;
    private int status = 0;

    private ArrayList<SettingsInfo> notices = null;


    public NoticeListResponse(String responseJSON) {
        if (responseJSON != null) {
            // The list is created before parsing, so any non-null input yields a non-null list,
            // even when STS is not 999 or the JSON is malformed; only null input makes getNotices
            // return null.
            notices = new ArrayList<SettingsInfo>();
            try {
                JSONObject jsonRoot = new JSONObject(responseJSON);
                if (jsonRoot != null) {
                    success = jsonRoot.getInt("STS") == 999;
                    status = jsonRoot.getInt("STS");
                    message = jsonRoot.getString("MSG");
                    if (success) {
                        JSONObject jsonData = jsonRoot.getJSONObject("DAT");

                        if (jsonData != null) {
                            JSONArray jsonItems = null;
                            JSONObject jsonItem = null;

                            jsonItems = jsonData.getJSONArray("notices");
                            // An exception on one entry ends the loop through the outer catch, so
                            // entries added before it are kept; with three notices and a second
                            // entry that is not an object, the list holds one.
                            for (int i = 0; i < jsonItems.length(); i++) {
                                jsonItem = jsonItems.getJSONObject(i);
                                SettingsInfo notice = new SettingsInfo();

                                // Absent keys are skipped, leaving whatever default SettingsInfo
                                // gives that property.
                                if (jsonItem.has("description"))
                                    notice.setDescription(jsonItem.getString("description"));
                                if (jsonItem.has("idx"))
                                    notice.setIdx(jsonItem.getString("idx"));
                                if (jsonItem.has("moddt"))
                                    notice.setModifiedDate(jsonItem.getString("moddt"));
                                if (jsonItem.has("regdt"))
                                    notice.setRegisteredDate(jsonItem.getString("regdt"));
                                if (jsonItem.has("state"))
                                    notice.setState(jsonItem.getString("state"));
                                if (jsonItem.has("title"))
                                    notice.setTitle(jsonItem.getString("title"));
                                if (jsonItem.has("image"))
                                    notice.setImagesJson(jsonItem.getString("image"));

                                notices.add(notice);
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

    public ArrayList<SettingsInfo> getNotices() {
        return notices;
    }
}
