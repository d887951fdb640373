/*
 * Parses a JSON address-list reply into ContentInfo rows and builds a CartItemAdapter over them
 * with the item_address layout. The constructor does all the work. It reads the STS/MSG envelope,
 * and only when STS is 999 does it walk DAT.addresses, putting one header row before the address
 * rows and one footer row after them. A null response leaves the list, the adapter and the count
 * at their defaults, so getAdapter and getAddresses then return null.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.CartItemAdapter;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ContentInfo;

/**
 * 주소 목록
 */
public class AddressListResponse {
    // 조회 결과
    private boolean success = false;

    // 작업 메시지
    private String message = null;

    // 작업 결과 코드
    private int status = 0;

    // 아이템 목록
    private ArrayList<ContentInfo> addresses = null;

    // 표시하는데 사용하는 아답터
    private CartItemAdapter adapter = null;

    // 아이템 수
    private int addressCount = 0;



    /**
     * 생성자
     *
     * @param response 아답터에 설정하는 응답 데이터
     */
    public AddressListResponse(Fragment f, Context activity, String response)
    {
        if (response != null) {
            addresses = new ArrayList<>();
            // The adapter is built over the still-empty list before any parsing, so it exists even
            // when the JSON is malformed or STS is not 999. The rows are added afterwards to that
            // same list object.
            adapter = new CartItemAdapter(f, activity, R.layout.item_address, addresses);

            try {
                JSONObject json = new JSONObject(response);
                if (json != null) {
                    // success is true only when STS equals 999. Any other code, for example 500,
                    // leaves success false but still stores 500 in status. If MSG is absent,
                    // getString throws after success and status are set, so message stays null and
                    // DAT is never read.
                    success = (json.getInt("STS") == 999);
                    status = json.getInt("STS");
                    message = json.getString("MSG");

                    if (success) {
                        JSONObject DAT = json.getJSONObject("DAT");
                        if (DAT != null) {
                            // getJSONObject and getJSONArray throw when their key is missing, so a
                            // reply without DAT or addresses ends in the catch block with an empty
                            // list.
                            JSONArray addresses_data = DAT.getJSONArray("addresses");
                            // The count covers only the server's entries, not the framing rows.
                            // Two addresses give addressCount 2 but a list of size 4 (header,
                            // body, body, footer). An empty array gives 0 and a list holding just
                            // the header and footer.
                            addressCount = addresses_data.length();

                            ContentInfo headerItem = new ContentInfo();
                            // The row type: 1 header, 2 body, 3 footer.
                            headerItem.setRowType(1);       // header
                            addresses.add(headerItem);

                            for (int i = 0; i < addresses_data.length(); i++) {
                                JSONObject address = addresses_data.getJSONObject(i);

                                ContentInfo item = new ContentInfo();
                                item.setRowType(2);        // body

                                // Each field is copied only when its key is present. Note that
                                // addr1, addr2 and addr3 go to the province, city and district
                                // setters.
                                if (address.has("idx"))           // 주소의 일련 번호
                                    item.setIdx(address.getString("idx"));

                                if (address.has("user_idx"))           // 사용자 일련 번호
                                    item.setUserIdx(address.getString("user_idx"));


                                if (address.has("name"))             // 수신자
                                    item.setName(address.getString("name"));

                                if (address.has("postcode"))         //  우편 번호
                                    item.setPostcode(address.getString("postcode"));

                                if (address.has("addr1"))            // 도로명 주소
                                    item.setProvince(address.getString("addr1"));

                                if (address.has("addr2"))            // 추가 주소
                                    item.setCity(address.getString("addr2"));

                                if (address.has("addr3"))            // 지번 주소
                                    item.setDistrict(address.getString("addr3"));

                                if (address.has("address"))          // 수신자 주소
                                    item.setAddress(address.getString("address"));

                                if (address.has("phone"))            // 수신자 전화번호
                                    item.setPhone(address.getString("phone"));

                                if (address.has("moddt"))          // 수정 날짜
                                    item.setModifiedDate(address.getString("moddt"));

                                if (address.has("regdt"))            // 등록 날짜
                                    item.setRegisteredDate(address.getString("regdt"));

                                // If a later entry throws, the rows already added stay, the footer
                                // is never added, and addressCount still holds the full array
                                // length.
                                addresses.add(item);
                            }

                            ContentInfo footerItem = new ContentInfo();
                            footerItem.setRowType(3);       // footer
                            addresses.add(footerItem);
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

    public int getAddressCount() {
        return addressCount;
    }

    public CartItemAdapter getAdapter() {
        return adapter;
    }

    public ArrayList<ContentInfo> getAddresses() {
        return addresses;
    }
}
