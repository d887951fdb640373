/*
 * Turns a JSON reply into a list of ItemInfo entries and builds display adapters over that list.
 * The status code STS decides success, and only 999 counts. Only on success is DAT.contents_list
 * walked, with each present key copied into a fresh ItemInfo. The two constructors differ only in
 * whether a CardRecyclerAdapter is also built. parseContents then adds later pages to the same
 * list and raises the empty flag when a page has no entries. Any parse error is printed, and
 * whatever was read before it stays in place.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.CardRecyclerAdapter;
import gardano.trojan.com.gardano.Adapter.VideoGridAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ItemInfo;
import gardano.trojan.com.gardano.touch.ItemClickListener;

/**
 * Holds the outcome of one contents request; fields keep their defaults (false, null, 0) when
 * result is null or parsing stops early.
 */
public class ContentsResponse {
    private boolean success = false;
    private String message = null;
    private int status = 0;
    private VideoGridAdapter adapter = null;
    /**
     * Shared by the adapters and by parseContents, which appends to it rather than replacing it.
     */
    private ArrayList<ItemInfo> items = null;
    private CardRecyclerAdapter cardAdapter = null;

    // Set when a further page of contents comes back without entries
    private boolean empty = false;

    /**
     * Creates the list and the grid adapter before parsing, so getAdapter returns an adapter for
     * any non-null result, even malformed JSON. With a null result every field stays at its
     * default and getAdapter returns null.
     */
    public ContentsResponse(Context context, String result) {

        if (result != null) {
            empty = false;
            items = new ArrayList<ItemInfo>();
            adapter = new VideoGridAdapter(context, R.layout.item_grid_main, items);

            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    // A missing or non-numeric STS throws here, so success stays false and the
                    // catch block ends parsing. Only 999 is a success; an STS of 61 gives success
                    // false and status 61.
                    success = jsonObject.getInt("STS") == 999;
                    status = jsonObject.getInt("STS");
                    // MSG is read after success and status are set, so a reply without MSG keeps
                    // those two values but skips the list.
                    message = jsonObject.getString("MSG");

                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("DAT");
                        if (data != null) {

                            // A missing contents_list throws and leaves the list empty; an array
                            // of length 0 simply adds nothing.
                            JSONArray itemsJson = data.getJSONArray("contents_list");

                            // Entries are added in array order. If entry 3 of 5 is not an object,
                            // entries 0 to 2 stay in the list and the rest are dropped by the
                            // catch.
                            for (int i = 0; i < itemsJson.length(); i++) {
                                JSONObject item = itemsJson.getJSONObject(i);

                                // Keys absent from an element are not set, so ItemInfo keeps its
                                // own initial value for them.
                                ItemInfo info = new ItemInfo();
                                if (item.has("type")) {
                                    // Keys go to the setters as written, e.g. type via
                                    // setType and idx via setIdx. ItemInfo readers
                                    // depend on this pairing, which both constructors and
                                    // parseContents repeat. getString coerces numbers, so a
                                    // view_cnt of 12 is stored as "12".
                                    info.setType(item.getString("type"));
                                }
                                if (item.has("category")) {
                                    info.setCategory(item.getString("category"));
                                }
                                if (item.has("idx")) {
                                    info.setIdx(item.getString("idx"));
                                }
                                if (item.has("keywords")) {
                                    info.setKeywords(item.getString("keywords"));
                                }
                                if (item.has("thumb")) {
                                    info.setThumb(item.getString("thumb"));
                                }
                                if (item.has("title")) {
                                    info.setTitle(item.getString("title"));
                                }
                                if (item.has("view_cnt")) {
                                    info.setViewCount(item.getString("view_cnt"));
                                }

                                items.add(info);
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
     * Parses exactly like the two-argument constructor, but also builds a CardRecyclerAdapter,
     * passing it the parent fragment and the click listener. The empty flag keeps its initial
     * false.
     */
    public ContentsResponse(Fragment parent, Context context, String result, ItemClickListener listener) {

        if (result != null) {

            items = new ArrayList<ItemInfo>();
            adapter = new VideoGridAdapter(context, R.layout.item_grid_main, items);
            // Both adapters are given the same list object.
            cardAdapter = new CardRecyclerAdapter(parent, context, R.layout.item_card, items, listener);

            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    success = jsonObject.getInt("STS") == 999;
                    status = jsonObject.getInt("STS");
                    message = jsonObject.getString("MSG");

                    if (success) {
                        JSONObject data = jsonObject.getJSONObject("DAT");
                        if (data != null) {

                            JSONArray itemsJson = data.getJSONArray("contents_list");

                            for (int i = 0; i < itemsJson.length(); i++) {
                                JSONObject item = itemsJson.getJSONObject(i);

                                ItemInfo info = new ItemInfo();
                                if (item.has("type")) {
                                    info.setType(item.getString("type"));
                                }
                                if (item.has("category")) {
                                    info.setCategory(item.getString("category"));
                                }
                                if (item.has("idx")) {
                                    info.setIdx(item.getString("idx"));
                                }
                                if (item.has("keywords")) {
                                    info.setKeywords(item.getString("keywords"));
                                }
                                if (item.has("thumb")) {
                                    info.setThumb(item.getString("thumb"));
                                }
                                if (item.has("title")) {
                                    info.setTitle(item.getString("title"));
                                }
                                if (item.has("view_cnt")) {
                                    info.setViewCount(item.getString("view_cnt"));
                                }

                                items.add(info);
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
     * Parses a further page into the existing list without clearing it, so entries accumulate
     * across calls. Each call overwrites success, status and message. It relies on the list made
     * by a constructor that received non-null input.
     */
    public void parseContents(String result) {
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

                            JSONArray itemsJson = data.getJSONArray("contents_list");

                            // empty becomes true only for a successful reply whose contents_list
                            // has length 0. No code here sets it back to false, so once raised it
                            // stays true for this object.
                            if (itemsJson.length() == 0) {
                                empty = true;
                            }

                            for (int i = 0; i < itemsJson.length(); i++) {
                                JSONObject item = itemsJson.getJSONObject(i);

                                ItemInfo info = new ItemInfo();
                                if (item.has("type")) {
                                    info.setType(item.getString("type"));
                                }
                                if (item.has("category")) {
                                    info.setCategory(item.getString("category"));
                                }
                                if (item.has("idx")) {
                                    info.setIdx(item.getString("idx"));
                                }
                                if (item.has("keywords")) {
                                    info.setKeywords(item.getString("keywords"));
                                }
                                if (item.has("thumb")) {
                                    info.setThumb(item.getString("thumb"));
                                }
                                if (item.has("title")) {
                                    info.setTitle(item.getString("title"));
                                }
                                if (item.has("view_cnt")) {
                                    info.setViewCount(item.getString("view_cnt"));
                                }

                                // Appended after earlier pages; a first page of 20 and a second of
                                // 10 give 30 entries.
                                items.add(info);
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

    public int getStatus() {
        return status;
    }

    /**
     * Null only when the constructor received a null result.
     */
    public VideoGridAdapter getAdapter() {
        return adapter;
    }

    /**
     * Null when built with the two-argument constructor or with a null result.
     */
    public CardRecyclerAdapter getCardAdapter() {
        return cardAdapter;
    }

    /**
     * Lets callers tell after parseContents that a successful page carried no entries.
     */
    public boolean isEmpty() {
        return empty;
    }
}
