/*
 * Static helpers for server responses and one device check. isSuccessResponse tests the JSON
 * "code" field, and parseBottomResults turns the "data" array into BottomResultItem objects.
 * isDeviceRooted probes for an su binary. Both parsers catch their exceptions and signal failure
 * by returning false or null.
 */
package network.com.networkasync;

import java.io.File;
import java.util.ArrayList;

import network.com.networkasync.item.BottomResultItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiResponseHelper {

    /**
     * A path counts only if it is a regular file, so a directory at one of these paths is not a
     * match.
     */
    private static String[] suBinaryPaths = new String[]{
            "/system/bin/su",
            "/system/xbin/su",
            "/system/app/SuperUser.apk",
            "/data/data/com.noshufou.android.su"};


    private static File[] toFileArray(String[] paths) {
        File[] files = new File[paths.length];
        for (int i = 0; i < paths.length; i++) {
            files[i] = new File(paths[i]);
        }
        return files;
    }

    /**
     * Stops at the first regular file that exists. Null entries are skipped, and an empty array
     * gives false.
     */
    private static boolean anyFileExists(File... files) {
        boolean exists = false;
        for (File f : files) {
            if (f != null && f.exists() && f.isFile()) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    public static boolean isDeviceRooted() {
        boolean isRooted = false;
        // Try executing commands
        try {
            // If the system can start "su", exec returns without throwing and the device counts as
            // rooted, and the process is destroyed at once. The fixed paths are checked only when
            // exec throws.
            Runtime.getRuntime().exec("su").destroy();
            isRooted = true;
        } catch (Exception e) {
            // don't modify status
        }
        if (!isRooted) {
            isRooted = anyFileExists(toFileArray(suBinaryPaths));
        }
        return isRooted;
    }

    private enum ResponseField {
        code,
        data,
        image,
        idx,
        url
    }

    // code: 0 success
    public static boolean isSuccessResponse(String result) {
        // True only when "code" is present and reads as 0. For example, {"code":0} gives true,
        // while {"code":1}, {} or input that is not JSON give false.
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has(ResponseField.code.toString()) &&
                    jsonObject.getInt(ResponseField.code.toString()) == 0) {
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }


    // Parses the "data" array of the response; null on failure
    public static ArrayList<BottomResultItem> parseBottomResults(String result) {
        ArrayList<BottomResultItem> bottomResultItems = null;
        JSONArray jsonArray;
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(result);
            jsonArray = jsonObj.getJSONArray(ResponseField.data.toString());
            // All or nothing: if any element lacks idx, image or url, the whole result becomes
            // null instead of a partial list. An empty array gives an empty list.
            bottomResultItems = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BottomResultItem bottomResultItem = new BottomResultItem();
                bottomResultItem.setIdx(jsonObject.getString(ResponseField.idx.toString()));
                bottomResultItem.setImage(jsonObject.getString(ResponseField.image.toString()));
                bottomResultItem.setUrl(jsonObject.getString(ResponseField.url.toString()));
                bottomResultItems.add(bottomResultItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bottomResultItems = null;
        }
        return bottomResultItems;
    }


}
