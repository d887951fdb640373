/*
 * Converts a bare JSON array of recommended items into KeyValue2 entries for an ArticleAdapter
 * with the item_recommend layout. It reads no STS/MSG envelope, so there is no success flag and
 * getAdapter is the only result.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.ArticleAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.KeyValue2;

/**
 * 추천상품
 *
 */

public class RecommendResponse2 {
    // 아답터
    private ArticleAdapter adapter = null;

    // 아이템 목록
    private ArrayList<KeyValue2> items = null;

    /**
     * 생성자
     *
     * @param context 문맥
     * @param response 아답터에 설정할 아이템들의 정보
     */
    public RecommendResponse2(Context context, String response) {
        if (response != null) {
            items = new ArrayList<>();

            // The adapter wraps the empty list before parsing, so a malformed reply still yields
            // an adapter with no rows.
            adapter = new ArticleAdapter(context, R.layout.item_recommend, items);

            try {
                // The response must be a top-level array, not an object. An object or garbage text
                // throws here and leaves the list empty.
                JSONArray items_data = new JSONArray(response);
                for (int i = 0; i < items_data.length(); i++) {
                    JSONObject item = items_data.getJSONObject(i);

                    KeyValue2 kv = new KeyValue2();
                    // Keys map as idx to key, thumb to value and title to label. Each is optional,
                    // so a missing key leaves that KeyValue2 field at its default.
                    if (item.has("idx")) {
                        kv.setKey(item.getString("idx"));
                    }
                    if (item.has("thumb")) {
                        kv.setValue(item.getString("thumb"));
                    }
                    if (item.has("title")) {
                        kv.setLabel(item.getString("title"));
                    }
                    items.add(kv);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public ArticleAdapter getAdapter() {
        return adapter;
    }
}
