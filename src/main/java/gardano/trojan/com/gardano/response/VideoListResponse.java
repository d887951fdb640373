/*
 * Parses a reply listing videos into GoodsInfo records and exposes them through a
 * ContentListAdapter built over the same list. The constructor reads the first reply, and
 * parseVideos appends further replies to that list. Both read DAT.videos only when STS is 999.
 * Each key present on an element is copied through the matching GoodsInfo setter, and absent keys
 * are skipped. A parse error is printed, and the records added before it are kept.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.ContentListAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.GoodsInfo;

/**
 * Fields stay at their defaults (false, null, 0) when the constructor receives null.
 */
public class VideoListResponse {
    private boolean success = false;
    private String message = null;
    private int status = 0;
    private ArrayList<GoodsInfo> list = null;
    private ContentListAdapter adapter = null;

    /**
     * The list and adapter exist before parsing, so getAdapter is non-null for any non-null
     * result, even malformed JSON.
     */
    public VideoListResponse(Context context, String result) {

        if (result != null) {

            list = new ArrayList<GoodsInfo>();
            adapter = new ContentListAdapter(context, R.layout.item_main, list);

            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    // Only 999 counts as success. A missing STS throws first, so success stays
                    // false and status stays 0.
                    success = jsonObject.getInt("STS") == 999;
                    status = jsonObject.getInt("STS");
                    // Reading MSG after success and status means a reply lacking MSG reports
                    // success with no records.
                    message = jsonObject.getString("MSG");

                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("DAT");
                        if (data != null) {

                            // A missing videos key throws in getJSONArray and ends parsing; an
                            // empty array adds nothing.
                            JSONArray videoList = data.getJSONArray("videos");
                            if (videoList != null) {

                                // Records follow array order; a non-object at index 3 keeps
                                // records 0 to 2 and drops the rest.
                                for (int i = 0; i < videoList.length(); i++) {
                                    JSONObject video = videoList.getJSONObject(i);

                                    GoodsInfo goodsInfo = new GoodsInfo();
                                    if (video.has("code")) {
                                        // Numbers such as length come through getString as
                                        // strings, e.g. 95 becomes "95".
                                        goodsInfo.setCode(video.getString("code"));
                                    }
                                    if (video.has("idx")) {
                                        goodsInfo.setIdx(video.getString("idx"));
                                    }
                                    if (video.has("length")) {
                                        goodsInfo.setLength(video.getString("length"));
                                    }
                                    // moddt and regdt are stored as raw strings through the
                                    // modified and registered date setters.
                                    if (video.has("moddt")) {
                                        goodsInfo.setModifiedDate(video.getString("moddt"));
                                    }
                                    if (video.has("orientation")) {
                                        goodsInfo.setOrientation(video.getString("orientation"));
                                    }
                                    if (video.has("provider_idx")) {
                                        goodsInfo.setProviderIdx(video.getString("provider_idx"));
                                    }
                                    if (video.has("regdt")) {
                                        goodsInfo.setRegisteredDate(video.getString("regdt"));
                                    }
                                    if (video.has("thumb")) {
                                        goodsInfo.setThumb(video.getString("thumb"));
                                    }
                                    if (video.has("title")) {
                                        goodsInfo.setTitle(video.getString("title"));
                                    }
                                    if (video.has("video")) {
                                        goodsInfo.setVideo(video.getString("video"));
                                    }
                                    // The view key feeds setViewCount here, where the ItemInfo
                                    // replies use view_cnt.
                                    if (video.has("view")) {
                                        goodsInfo.setViewCount(video.getString("view"));
                                    }
                                    list.add(goodsInfo);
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

    /**
     * Appends a further reply to the constructor's list without clearing it; 15 records followed
     * by 10 more give 25. It needs a constructor that got non-null input, since that is where the
     * list is made. Unlike parseContents, it sets no empty flag.
     */
    public void parseVideos(String result) {
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    // Each call overwrites the status fields, so a failing later call makes
                    // isSuccess false while earlier records stay in the list.
                    success = jsonObject.getInt("STS") == 999;
                    status = jsonObject.getInt("STS");
                    message = jsonObject.getString("MSG");

                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("DAT");
                        if (data != null) {

                            JSONArray videoList = data.getJSONArray("videos");
                            if (videoList != null) {

                                for (int i = 0; i < videoList.length(); i++) {
                                    JSONObject video = videoList.getJSONObject(i);

                                    GoodsInfo goodsInfo = new GoodsInfo();
                                    if (video.has("code")) {
                                        goodsInfo.setCode(video.getString("code"));
                                    }
                                    if (video.has("idx")) {
                                        goodsInfo.setIdx(video.getString("idx"));
                                    }
                                    if (video.has("length")) {
                                        goodsInfo.setLength(video.getString("length"));
                                    }
                                    if (video.has("moddt")) {
                                        goodsInfo.setModifiedDate(video.getString("moddt"));
                                    }
                                    if (video.has("orientation")) {
                                        goodsInfo.setOrientation(video.getString("orientation"));
                                    }
                                    if (video.has("provider_idx")) {
                                        goodsInfo.setProviderIdx(video.getString("provider_idx"));
                                    }
                                    if (video.has("regdt")) {
                                        goodsInfo.setRegisteredDate(video.getString("regdt"));
                                    }
                                    if (video.has("thumb")) {
                                        goodsInfo.setThumb(video.getString("thumb"));
                                    }
                                    if (video.has("title")) {
                                        goodsInfo.setTitle(video.getString("title"));
                                    }
                                    if (video.has("video")) {
                                        goodsInfo.setVideo(video.getString("video"));
                                    }
                                    if (video.has("view")) {
                                        goodsInfo.setViewCount(video.getString("view"));
                                    }
                                    // Adds to the same list the adapter was built over.
                                    list.add(goodsInfo);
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
     * Returns the last STS read, or 0 if none was read.
     */
    public int getStatus() {
        return status;
    }

    public ContentListAdapter getAdapter() {
        return adapter;
    }
}
