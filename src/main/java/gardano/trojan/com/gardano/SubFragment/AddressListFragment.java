package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.AddressListResponse;

public class AddressListFragment extends BaseFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		loadAddressList();
		return mView;
	}

	private void loadAddressList() {
		GET(this, ApiEndpoint.API_USER_ADDRESS_LIST, null);
	}

	@Override
	public void onSuccess(String response, ApiEndpoint endpoint) {
		super.onSuccess(response, endpoint);
		if (getActivity() == null) {
			return;
		}
		MessageHelper.showToastWithCallback(this, response, endpoint);
		if (endpoint == ApiEndpoint.API_USER_ADDRESS_LIST) {
			AddressListResponse address = new AddressListResponse(this,
					getActivity(), response);
			if (address.isSuccess()) {
				int count = address.getAddressCount();
				Intent intent = new Intent(getActivity(),
						BaseFragmentActivity.class);

				switch (count) {
				case 0:
					intent.putExtra("fragment_key", 20);
					intent.putExtra("bundle_address_count", count);

					break;
				default:
					intent.putExtra("fragment_key", 22);
					break;
				}
				startActivityForResult(intent, FRAG_ORDER);
			}
		}
	}

	@Override
	public void onError(VolleyError error, ApiEndpoint endpoint) {
		super.onError(error, endpoint);
		if (getActivity() == null) {
			return;
		}
		MessageHelper.showVolleyInfo(this, error, endpoint);
	}
}
