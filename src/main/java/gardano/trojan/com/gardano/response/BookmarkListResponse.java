/*
 * Parses bookmark replies into GoodsInfo items for a ContentListAdapter using the item_main
 * layout. The constructor creates the list and adapter and fills them from the first reply. parse
 * then reads later replies and appends their items to the same list, so paging depends on the
 * constructor having run with a non-null response. Both paths read the STS/MSG envelope and, only
 * for STS 999, walk DAT.bookmarks, and each call overwrites success, status, message and empty.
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
 * 즐겨찾기
 *
 */
public class BookmarkListResponse {
    // 조회 결과
    private boolean success = false;

    // 작업 메시지
    private String message = null;

    // 작업 결과 코드
    private int status = 0;

    // 빈 목록인가?
    private boolean empty = false;

    // 아이템 목록
    private ArrayList<GoodsInfo> bookmarks = null;

    // 아답터
    private ContentListAdapter adapter = null;

    /**
     * 생성자
     *
     * @param activity 해당 문맥
     * @param response 아답터에 설정하는 응답 데이터
     */
    public BookmarkListResponse(Context activity, String response) {
        if (response != null) {
            bookmarks = new ArrayList<>();
            // The adapter is created outside the try over the still-empty list. It exists even
            // when the reply is malformed, while a null response leaves both list and adapter
            // null.
            adapter = new ContentListAdapter(activity, R.layout.item_main, bookmarks);
            try {
                JSONObject json = new JSONObject(response);
                if (json != null) {
                    success = (json.getInt("STS") == 999);
                    status = json.getInt("STS");
                    message = json.getString("MSG");

                    if (success) {
                        JSONObject DAT = json.getJSONObject("DAT");
                        if (DAT != null) {
                            JSONArray bookmarks_data = DAT.getJSONArray("bookmarks");
                            if (bookmarks_data != null) {
                                // empty reflects only this reply's array. A missing bookmarks key
                                // throws before this line, so empty then keeps its previous value.
                                empty = (bookmarks_data.length() == 0);

                                for (int i = 0; i < bookmarks_data.length(); i++) {
                                    JSONObject bookmark = bookmarks_data.getJSONObject(i);

                                    GoodsInfo item = new GoodsInfo();
                                    // Every key is optional, and absent keys leave the GoodsInfo
                                    // default. The view key is stored through setViewCount as a
                                    // string.
                                    if (bookmark.has("code"))               // 상품 고유 코드
                                        item.setCode(bookmark.getString("code"));

                                    if (bookmark.has("idx"))                // 상품 일련번호
                                        item.setIdx(bookmark.getString("idx"));

                                    if (bookmark.has("length"))             // 영상길이
                                        item.setLength(bookmark.getString("length"));

                                    if (bookmark.has("moddt"))              // 수정날자
                                        item.setModifiedDate(bookmark.getString("moddt"));

                                    if (bookmark.has("orientation"))        // 오리엔테이션
                                        item.setOrientation(bookmark.getString("orientation"));

                                    if (bookmark.has("provider_idx"))       // 제공자 일련번호
                                        item.setProviderIdx(bookmark.getString("provider_idx"));

                                    if (bookmark.has("regdt"))              // 등록날자
                                        item.setRegisteredDate(bookmark.getString("regdt"));

                                    if (bookmark.has("thumb"))              // 미리보기화상
                                        item.setThumb(bookmark.getString("thumb"));

                                    if (bookmark.has("title"))              // 제목
                                        item.setTitle(bookmark.getString("title"));

                                    if (bookmark.has("video"))              // 동화상기록
                                        item.setVideo(bookmark.getString("video"));

                                    if (bookmark.has("view"))               // 시청수
                                        item.setViewCount(bookmark.getString("view"));

                                    // A failing entry stops the loop, but items added before it
                                    // remain in the list.
                                    bookmarks.add(item);
                                }
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 새로 추가되는 정보만 가져온다.
     * @param response 서버에서 온 응답 데이터
     */
    public void parse(String response) {
        // Expects the constructor to have received a non-null response. Otherwise bookmarks is
        // null, the first add throws, and the exception is only printed.
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if (json != null) {
                    // These fields are overwritten by each reply. A failed page, for example STS
                    // 500, sets success to false but leaves the items already in the list
                    // untouched.
                    success = (json.getInt("STS") == 999);
                    status = json.getInt("STS");
                    message = json.getString("MSG");

                    if (success) {
                        JSONObject DAT = json.getJSONObject("DAT");
                        if (DAT != null) {
                            JSONArray bookmarks_data = DAT.getJSONArray("bookmarks");
                            if (bookmarks_data != null) {
                                // empty describes only the latest batch. If the constructor loaded
                                // 10 bookmarks and parse then gets an empty array, isEmpty returns
                                // true while the list still holds 10 items.
                                empty = (bookmarks_data.length() == 0);

                                for (int i = 0; i < bookmarks_data.length(); i++) {
                                    JSONObject bookmark = bookmarks_data.getJSONObject(i);

                                    GoodsInfo item = new GoodsInfo();
                                    if (bookmark.has("code"))               // 상품 고유 코드
                                        item.setCode(bookmark.getString("code"));

                                    if (bookmark.has("idx"))                // 상품 일련번호
                                        item.setIdx(bookmark.getString("idx"));

                                    if (bookmark.has("length"))             // 영상길이
                                        item.setLength(bookmark.getString("length"));

                                    if (bookmark.has("moddt"))              // 수정날자
                                        item.setModifiedDate(bookmark.getString("moddt"));

                                    if (bookmark.has("orientation"))        // 오리엔테이션
                                        item.setOrientation(bookmark.getString("orientation"));

                                    if (bookmark.has("provider_idx"))       // 제공자 일련번호
                                        item.setProviderIdx(bookmark.getString("provider_idx"));

                                    if (bookmark.has("regdt"))              // 등록날자
                                        item.setRegisteredDate(bookmark.getString("regdt"));

                                    if (bookmark.has("thumb"))              // 미리보기화상
                                        item.setThumb(bookmark.getString("thumb"));

                                    if (bookmark.has("title"))              // 제목
                                        item.setTitle(bookmark.getString("title"));

                                    if (bookmark.has("video"))              // 동화상기록
                                        item.setVideo(bookmark.getString("video"));

                                    if (bookmark.has("view"))               // 시청수
                                        item.setViewCount(bookmark.getString("view"));

                                    // Items are appended after the existing ones to the list
                                    // handed to the adapter at construction. Nothing here calls
                                    // the adapter about the new rows.
                                    bookmarks.add(item);
                                }
                            }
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

    public int getStatus() {
        return status;
    }

    public ContentListAdapter getAdapter() {
        return adapter;
    }

    public boolean isEmpty() {
        return empty;
    }
}
