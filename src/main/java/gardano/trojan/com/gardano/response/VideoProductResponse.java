/*
 * Builds ProductListAdapter rows with the item_video_product layout from a bare JSON array of
 * products. Each array entry becomes one NameInfo. The reply has no STS/MSG envelope, so the only
 * result is the adapter, which stays null when the response is null.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.ProductListAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.NameInfo;

/**
 * 동영상에 표시되는 상품
 *
 */
public class VideoProductResponse {
    private ProductListAdapter adapter = null;
    private ArrayList<NameInfo> items = null;

    /**
     * 생성자
     *
     * @param context 문맥
     * @param response 아답터에 설정하는 응답 데이터
     */
    public VideoProductResponse(Context context, String response) {
        if (response != null) {
            try {
                items = new ArrayList<>();

                // The adapter is created inside the try but before parsing. A malformed reply
                // therefore still yields an adapter over an empty list.
                adapter = new ProductListAdapter(context, R.layout.item_video_product, items);

                // The response must be a top-level JSON array. An object reply throws here.
                JSONArray items_data = new JSONArray(response);
                for (int i = 0; i < items_data.length(); i++) {
                    JSONObject item = items_data.getJSONObject(i);

                    NameInfo PDP = new NameInfo();
                    // All five keys are optional and copied as strings. brand and brand_ch fill
                    // separate name fields, and product_idx goes to setProductIdx.
                    if (item.has("brand"))          // 브랜드
                        PDP.setBrandName(item.getString("brand"));

                    if (item.has("brand_ch"))       // 브랜드 중국어
                        PDP.setBrandNameCh(item.getString("brand_ch"));

                    if (item.has("product_idx"))    // 제품 일련번호
                        PDP.setProductIdx(item.getString("product_idx"));

                    if (item.has("thumb"))          // 미리보기 화상
                        PDP.setThumb(item.getString("thumb"));

                    if (item.has("title"))          // 상품 이름
                        PDP.setTitle(item.getString("title"));

                    items.add(PDP);
                }
            }
            catch (Exception e) {
                // An entry that is not an object stops the loop. Products added before it remain
                // in the list.
                e.printStackTrace();
            }
        }
    }

    public ProductListAdapter getAdapter() {
        return adapter;
    }
}
