/*
 * Turns a JSON banner reply into a list of AccountInfo items shown by a MainGridPagerAdapter. The
 * constructor builds the adapter over the empty list, reads the STS/MSG envelope, and when STS is
 * 999 appends one AccountInfo per entry of DAT.banners. A null response leaves both the list and
 * the adapter null.
 */
package gardano.trojan.com.gardano.response;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.MainGridPagerAdapter;
import gardano.trojan.com.gardano.model.AccountInfo;

/**
 * 광고 화상
 *
 */

public class BannerResponse {
    // 조회 결과
    private boolean success = false;

    // 작업 메시지
    private String message = null;

    // 작업 결과 코드
    private int status = 0;

    // 아이템 목록
    private ArrayList<AccountInfo> banners = null;

    // 표시하는데 사용하는 아답터
    private MainGridPagerAdapter adapter = null;

    /**
     * 생성자
     *
     * @param response 아답터에 설정하는 응답 데이터
     */
    public BannerResponse(Fragment f, String response) {
        if (response != null) {
            try {
                banners = new ArrayList<>();
                // The list and adapter are created inside the try, before the JSON is read. A
                // malformed reply therefore still yields a non-null adapter over an empty list.
                adapter = new MainGridPagerAdapter(f, banners);

                JSONObject json = new JSONObject(response);
                if (json != null) {
                    // Only STS 999 counts as success. Other codes stop here with no banners added.
                    success = (json.getInt("STS") == 999);
                    status = json.getInt("STS");
                    message = json.getString("MSG");

                    if (success) {
                        JSONObject DAT = json.getJSONObject("DAT");
                        if (DAT != null) {
                            // A missing banners key or a non-object entry throws into the catch
                            // block. Banners appended before the failing entry remain in the list.
                            JSONArray banners_data = DAT.getJSONArray("banners");
                            for (int i = 0; i < banners_data.length(); i++) {
                                JSONObject banner = banners_data.getJSONObject(i);

                                AccountInfo item = new AccountInfo();
                                // All seven keys are optional. An absent key leaves the
                                // AccountInfo default for that field, and target is copied as a
                                // plain string whatever it refers to.
                                if (banner.has("idx"))          // 광고 포스터 일련 번호
                                    item.setIdx(banner.getString("idx"));
                                if (banner.has("link"))         // 광고 링크
                                    item.setLink(banner.getString("link"));
                                if (banner.has("thumb"))        // 미리보기 화상
                                    item.setThumb(banner.getString("thumb"));
                                if (banner.has("title"))        // 제목
                                    item.setTitle(banner.getString("title"));
                                if (banner.has("type"))         // 광고 유형
                                    item.setType(banner.getString("type"));
                                if (banner.has("action"))         // 광고 동작
                                    item.setAction(banner.getString("action"));
                                if (banner.has("target"))         // 동작 대상 (콘텐츠 번호 또는 링크)
                                    item.setTarget(banner.getString("target"));

                                banners.add(item);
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
    public MainGridPagerAdapter getAdapter() {
        return adapter;
    }
    public ArrayList<AccountInfo> getBanners() {
        return banners;
    }
}
