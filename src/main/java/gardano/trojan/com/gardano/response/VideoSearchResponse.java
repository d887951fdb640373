/*
 * Parses video search replies into ItemInfo rows behind a VideoGridAdapter that uses the
 * item_grid_main layout. STS 999 or 90 counts as success, and only then are the entries of
 * DAT.search_results mapped to rows. The constructor builds the list and adapter and reads the
 * first batch. parseSearch appends further batches to the same list and raises the empty flag when
 * a batch has no results. Errors are printed and swallowed, keeping rows already added.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.CardRecyclerAdapter;
import gardano.trojan.com.gardano.Adapter.VideoGridAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ItemInfo;

public class VideoSearchResponse {
    private boolean success = false;
    private String message = null;
    private int status = 0;
    private VideoGridAdapter gridAdapter = null;
    private ArrayList<ItemInfo> items = null;
    private CardRecyclerAdapter listAdapter = null;
    /**
     * Raised only by parseSearch on a zero-result batch and never lowered afterwards; the
     * constructor's own parse does not set it, even with no results.
     */
    private boolean empty = false;

    public VideoSearchResponse(Context context, String result) {
        if (result != null ) {
            items = new ArrayList<ItemInfo>();
            gridAdapter = new VideoGridAdapter(context, R.layout.item_grid_main, items);
            empty = false;

            try {
                JSONObject jObject = new JSONObject(result);

                if(jObject != null) {
                    // Both 999 and 90 count as success; status below keeps the raw value so
                    // callers can tell them apart.
                    success = (jObject.getInt("STS") == 999 || jObject.getInt("STS") == 90 ? true : false);
                    status = jObject.getInt("STS");
                    message = jObject.getString("MSG");

                    if(success) {
                        JSONObject jDat = jObject.getJSONObject("DAT");

                        if (jDat != null) {
                            // getJSONArray throws when search_results is absent, so a successful
                            // reply without it yields no rows while success stays true.
                            JSONArray jItems = jDat.getJSONArray("search_results");

                            for (int i = 0 ; i < jItems.length() ; ++i) {
                                JSONObject item = jItems.getJSONObject(i);

                                ItemInfo iteminfo = new ItemInfo();
                                // Each key is optional; absent keys leave that ItemInfo field
                                // unset, and a key holding JSON null is stored as the text "null".
                                if (item.has("type")) iteminfo.setType(item.getString("type"));
                                if (item.has("category")) iteminfo.setCategory(item.getString("category"));
                                if (item.has("idx")) iteminfo.setIdx(item.getString("idx"));
                                if (item.has("keywords")) iteminfo.setKeywords(item.getString("keywords"));
                                if (item.has("thumb")) iteminfo.setThumb(item.getString("thumb"));
                                if (item.has("title")) iteminfo.setTitle(item.getString("title"));
                                if (item.has("view_cnt")) iteminfo.setViewCount(item.getString("view_cnt"));
                                items.add(iteminfo);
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
     * Appends the next batch to the constructor's list. It needs a constructor call with a
     * non-null result first, since otherwise the list is null and adding a row throws into the
     * catch. For example, 12 rows from the constructor plus an 8-result call here give 20 rows,
     * while a 0-result call adds nothing and sets empty.
     */
    public void parseSearch(String result) {
        if (result != null ) {
            try {
                JSONObject jObject = new JSONObject(result);

                if(jObject != null) {
                    // Recomputed per call, so the latest reply's status decides success even
                    // though earlier rows remain.
                    success = (jObject.getInt("STS") == 999 || jObject.getInt("STS") == 90 ? true : false);
                    status = jObject.getInt("STS");
                    message = jObject.getString("MSG");

                    if(success) {
                        JSONObject jDat = jObject.getJSONObject("DAT");

                        if (jDat != null) {
                            JSONArray jItems = jDat.getJSONArray("search_results");

                            if(jItems.length() == 0) {
                                empty = true;
                            }

                            for (int i = 0 ; i < jItems.length() ; ++i) {
                                JSONObject item = jItems.getJSONObject(i);

                                ItemInfo iteminfo = new ItemInfo();
                                if (item.has("type")) iteminfo.setType(item.getString("type"));
                                if (item.has("category")) iteminfo.setCategory(item.getString("category"));
                                if (item.has("idx")) iteminfo.setIdx(item.getString("idx"));
                                if (item.has("keywords")) iteminfo.setKeywords(item.getString("keywords"));
                                if (item.has("thumb")) iteminfo.setThumb(item.getString("thumb"));
                                if (item.has("title")) iteminfo.setTitle(item.getString("title"));
                                if (item.has("view_cnt")) iteminfo.setViewCount(item.getString("view_cnt"));
                                items.add(iteminfo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean getSuccess() {
        return success;
    }

    public int getStatus() { return status; }

    public VideoGridAdapter getGridAdapter() {
        return gridAdapter;
    }

    /**
     * Reflects any earlier zero-result batch from parseSearch, not the current list size.
     */
    public boolean getEmpty() { return empty; }
}
