/*
 * Lists the user's addresses, opens add and edit screens in a BaseFragmentActivity for a result,
 * deletes addresses and returns a chosen one to the caller. Fetch and delete share one endpoint,
 * so requestMode records which request is in flight and onSuccess uses it to decide how to read
 * the response. A successful add, edit or delete triggers a fresh fetch, and the fetched response
 * is kept as addressAdapter for later item clicks and the submit button.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;

import java.util.HashMap;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.ContentInfo;
import gardano.trojan.com.gardano.response.AddressListResponse;
import gardano.trojan.com.gardano.response.BaseResponse3;

public class UserAddressListFragment extends BaseFragment{

    @Bind(R.id.lv_content)
    ListView LvContent;
    /**
     * Public no-argument constructor, which Android needs to recreate the fragment.
     */
    public UserAddressListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.user_address_list, null);
        ButterKnife.bind(this, mView);

        loadAddresses();

        return mView;
    }

    /**
     * Request codes for startActivityForResult; onActivityResult treats both alike and refetches
     * only on RESULT_OK.
     */
    private final int addRequestCode = 1;
    private final int editRequestCode = 2;

    /**
     * Values for requestMode; they share numbers with the activity request codes but are only ever
     * compared with requestMode.
     */
    private final int fetchRequestCode = 1;
    private final int deleteRequestCode = 2;

    /**
     * Set just before each request and read when the response arrives, so a second request sent
     * before the first answers overwrites it.
     */
    private int requestMode;
    private void loadAddresses() {
        requestMode = fetchRequestCode;
        // The fetch sends no parameters; its response is read in onSuccess.
        GET(this, ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST, null);
    }

    public void deleteAddresses(String qs) {
        requestMode = deleteRequestCode;
        HashMap<String, String> params = new HashMap<String, String>();
        // qs is wrapped in brackets and URL-encoded, so for qs "3,7" the value sent is the encoded
        // form of "[3,7]".
        params.put(ParamKeys.addressIdxArrayKey, CommonUtils.urlEncode("[" + qs + "]"));
        DELETE(this, ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST, params);
    }


    private void openAddAddress() {

        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        // fragment_key is 18 here and 23 in openEditAddress; the result returns to
        // onActivityResult under addRequestCode.
        intent.putExtra("fragment_key", 18);
        startActivityForResult(intent, addRequestCode);
    }


    public void openEditAddress(String data) {

        Intent intent = new Intent(getActivity(),BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 23);
        // data is passed on as the string it is; the edit result returns under editRequestCode.
        intent.putExtra("bundle_address_edit_info", data);
        startActivityForResult(intent, editRequestCode);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the list as it is, and any other request code is ignored.
        if (requestCode == addRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                loadAddresses();
            }
        } else if (requestCode == editRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                loadAddresses();
            }
        }
    }

    private AddressListResponse addressAdapter = null;
    @OnItemClick(R.id.lv_content)
    public void OnItem(int position)
    {
        // addressAdapter stays null until a fetch response yields an adapter in onSuccess. Only items
        // whose row type is 3 react, and they open the add screen.
        ContentInfo bundle = addressAdapter.getAdapter().getItems().get(position);
        switch(bundle.getRowType()) {
            case 3:
                //add address
                openAddAddress();
                break;
        }
    }



    @OnClick(R.id.bt_submit)
    public void OnClick()
    {
        // Each selected item of row type 2 has its fields put on the activity's own intent, which
        // becomes the result before finishing. If nothing matches, nothing happens.
        if (addressAdapter != null && addressAdapter.getAdapter() != null) {
            for(int iLoop=0; iLoop<addressAdapter.getAdapter().getCount(); iLoop++) {
                ContentInfo info = addressAdapter.getAdapter().getItems().get(iLoop);
                if (info.getRowType() == 2 && info.isSelected()) {
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("name", info.getName());
                    intent.putExtra("phone", info.getPhone());
                    intent.putExtra("seong", info.getProvince());
                    intent.putExtra("si", info.getCity());
                    intent.putExtra("dong", info.getDistrict());
                    intent.putExtra("address", info.getAddress());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }
    }


    @Override
    public void onSuccess(String data, ApiUrls.ApiEndpoint apiEndpoint) {
        super.onSuccess(data, apiEndpoint);

        // Responses that arrive after the fragment is detached are dropped, since every step below
        // needs the activity.
        if (getActivity() != null) {
            MessageHelper.showToastWithCallback(this, data, apiEndpoint);

            if (apiEndpoint == ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST) {
                if (requestMode == fetchRequestCode) {
                    // A fetch replaces the adapter and the list only when the response
                    // succeeds and yields an adapter.
                    AddressListResponse listResponse = new AddressListResponse(this, getActivity(), data);

                    if (listResponse.isSuccess()) {
                        if (listResponse.getAdapter() != null) {
                            addressAdapter = listResponse;
                            LvContent.setAdapter(addressAdapter.getAdapter());
                        }
                    }
                } else {
                    // Any mode other than fetch is read as a delete; a successful delete calls
                    // loadAddresses, which sets requestMode back to fetch.
                    BaseResponse3 response = new BaseResponse3(data);
                    if (response.isSuccess()) {
                        loadAddresses();
                    }
                }
            }
        }
    }

    @Override
    public void onError(VolleyError volleyError, ApiUrls.ApiEndpoint apiEndpoint) {
        super.onError(volleyError, apiEndpoint);


        if (getActivity() != null) {
            // Errors are only reported; requestMode and the list on screen stay as they were.
            MessageHelper.showVolleyInfo(this, volleyError, apiEndpoint);

        }
    }
}
