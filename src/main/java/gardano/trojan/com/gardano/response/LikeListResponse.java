/*
 * Parses a reply listing liked items into ItemInfo entries and wraps them in a VideoGridAdapter.
 * Only an STS of 999 leads to reading DAT.like_list, and each element becomes one ItemInfo with
 * only the keys it carries set. Failures are printed and stop parsing, keeping the entries read so
 * far.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.VideoGridAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ItemInfo;

/**
 * Fields keep their defaults when result is null or when parsing fails before reaching them.
 */
public class LikeListResponse {
    private boolean success = false;
    private String message = null;
    private int status = 0;
    private VideoGridAdapter adapter = null;
    private ArrayList<ItemInfo> list = null;

    /**
     * Makes the list and adapter before parsing, so a non-null result always yields a non-null
     * adapter, possibly over an empty list. A null result leaves getAdapter returning null.
     */
    public LikeListResponse(Context context, String result) {

        if (result != null) {

            list = new ArrayList<ItemInfo>();
            adapter = new VideoGridAdapter(context, R.layout.item_grid_main, list);

            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    // A missing or non-numeric STS throws and leaves success false. Any number
                    // other than 999, such as 1, is a failure, with status still set.
                    success = jsonObject.getInt("STS") == 999;
                    status = jsonObject.getInt("STS");
                    message = jsonObject.getString("MSG");

                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("DAT");
                        if (data != null) {
                            // 좋아요 정보 목록
                            JSONArray likeList = data.getJSONArray("like_list");

                            // A missing like_list key throws and nothing is added. Otherwise
                            // elements are added in order; a bad element at position 2 keeps
                            // elements 0 and 1 and drops the rest.
                            for (int i = 0; i < likeList.length(); i++) {
                                JSONObject likeInfo = likeList.getJSONObject(i);

                                ItemInfo item = new ItemInfo();
                                if (likeInfo.has("type")) {
                                    // Each JSON key is stored through the setter named here, e.g.
                                    // type via setType, so readers of ItemInfo must use the
                                    // matching getter. getString coerces numbers, so a view_cnt of
                                    // 12 is kept as "12".
                                    item.setType(likeInfo.getString("type"));
                                }
                                if (likeInfo.has("category")) {
                                    item.setCategory(likeInfo.getString("category"));
                                }
                                if (likeInfo.has("idx")) {
                                    item.setIdx(likeInfo.getString("idx"));
                                }
                                if (likeInfo.has("keywords")) {
                                    item.setKeywords(likeInfo.getString("keywords"));
                                }
                                if (likeInfo.has("thumb")) {
                                    item.setThumb(likeInfo.getString("thumb"));
                                }
                                if (likeInfo.has("title")) {
                                    item.setTitle(likeInfo.getString("title"));
                                }
                                if (likeInfo.has("view_cnt")) {
                                    item.setViewCount(likeInfo.getString("view_cnt"));
                                }

                                // Adds to the same list object the adapter was built with.
                                list.add(item);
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

    public VideoGridAdapter getAdapter() {
        return adapter;
    }
}
