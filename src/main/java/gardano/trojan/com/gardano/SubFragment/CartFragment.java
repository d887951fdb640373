/*
 * Shows the cart and lets the user delete the checked items or go on to checkout with them.
 * initViews requests API_CARTS_LIST, and the response fills items and builds cartAdapter. Deleting
 * shows a YesNoDialog2 with two listener classes; deleteSelected sends API_CARTS_DELETE, and a
 * successful reply reloads the list. Checkout copies the checked items into selectedItems and
 * requests the address list; that reply starts the order screen for result, and a RESULT_OK from
 * it closes this activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Adapter.CartItemAdapter2;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.model.OrderInfo;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.response.AddressListResponse;
import gardano.trojan.com.gardano.response.CartResponse;

/**
 * Cart screen. Items whose isChecked() is true count as selected, for both checkout and delete.
 */
public class CartFragment extends BaseFragment {

	StatusToast2		   toast;

	@Bind(R.id.lv_cart_list)
	 LinearListView	   	   	   mLvCart;			// 리스트뷰


	@Bind(R.id.ll_cart_delete)
	 LinearLayout	   		   mLlDelete;   	// 선택된 상품 해당 구역 삭제.

	@Bind(R.id.fl_cart_payment)
	 FrameLayout	   		   mFlPayment;		// 결제하기

	@Bind(R.id.ll_cart_menu)
	 LinearLayout			   LfMenu;

	@Bind(R.id.tv_cart_total_price)
	 TextView                  mTvCartTotalPrice;	// 가격

	/**
	 * cartAdapter is null until a non-empty list arrives and is set back to null when the list
	 * comes back empty; the click handlers read it.
	 */
	CartItemAdapter2   			cartAdapter = null;

	/**
	 * items is replaced on each successful list response and may then be null or empty.
	 */
	ArrayList<OrderInfo>		items;
	
	/**
	 * selectedItems is filled at checkout and read when the address-list response arrives, so it
	 * carries the selection across that request.
	 */
	ArrayList<OrderInfo> 		selectedItems;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.cart, null);
		
		ButterKnife.bind(this, mView);
		
		initViews();
		return mView;
	}

	private void initViews()
	{
		// getArguments() must be non-null. A false or absent bundle_cart_type hides the menu area
		// with INVISIBLE, so it still takes up its space.
		if (!getArguments().getBoolean("bundle_cart_type"))
			LfMenu.setVisibility(View.INVISIBLE);

		toast = new StatusToast2(getActivity());
		bindTotalPriceView();
		requestCartList();
	}

	private void bindTotalPriceView()
	{
		// The adapter built in onSuccess receives this TextView to show the total price.
		mTvCartTotalPrice = (TextView)mView.findViewById(R.id.tv_cart_total_price);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{	
		super.onActivityResult(requestCode, resultCode, data);
		
		// Closes the activity only for a RESULT_OK from the FRAG_ORDER request, and only while the
		// fragment is still attached.
		if ((requestCode == FRAG_ORDER && resultCode == Activity.RESULT_OK) && getActivity() != null)
			getActivity().finish();
	}
	
	@OnClick({R.id.fl_cart_payment, R.id.ll_cart_delete,  R.id.ll_cart_menu})
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.fl_cart_payment:
				// Checkout needs a non-empty last list. The checked items are copied in adapter
				// order; for example, three items with the first and third checked give a two-item
				// selection.
				if (items != null && items.size() > 0)
				{
					selectedItems = new ArrayList<OrderInfo>();
					
					for (int i = 0; i < cartAdapter.getItems().size(); i++)
						if (((OrderInfo)cartAdapter.getItems().get(i)).isChecked())
							selectedItems.add((OrderInfo)cartAdapter.getItems().get(i));
					
					
					// Only a non-empty selection moves on to the address request; otherwise
					// cart_error_null is shown.
					if (selectedItems != null && selectedItems.size() > 0)
						requestAddressList();
					else
						toast.showStatusRes(R.string.cart_error_null, StatusToast2.errorType);
				}
				else
				{
					toast.showStatusRes(R.string.cart_error_empty, StatusToast2.errorType);
				}
				break;

			case R.id.ll_cart_menu:
				openLeftSlide(getActivity());
			 	break;

			case R.id.ll_cart_delete:

				// A missing or empty adapter shows cart_error_empty before any counting; the
				// dialog appears only if at least one item is checked.
				if (cartAdapter != null && cartAdapter.getItems().size() != 0)
				{
					int selectCount = 0;
					
					for (int i = 0; i < cartAdapter.getItems().size(); i++)
						if (((OrderInfo)cartAdapter.getItems().get(i)).isChecked())
							selectCount++;
				

					if (selectCount > 0)
					{
						YesNoDialog2 yesNoDialog = new YesNoDialog2(getActivity());
						yesNoDialog.setMessage(R.string.cart_popup_delete);
						yesNoDialog.setClickListeners(new CartDismissClickListener(this, yesNoDialog), new CartDismissClickListener2(this, yesNoDialog));
						yesNoDialog.show();				
					}
					else
						toast.showStatusRes(R.string.cart_error_null, StatusToast2.errorType);
				}
				else
				{
					toast.showStatusRes(R.string.cart_error_empty, StatusToast2.errorType);
				}
				break;
		}
	}

	private void requestAddressList()
	{
		// Passes the fragment rather than the activity and no parameters; the reply reaches
		// onSuccess as API_USER_ADDRESS_LIST.
		GET(this, ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST, null);
	}

	private void requestCartList()
	{
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends an empty parameter map; the reply rebuilds or clears the adapter in onSuccess.
		GET(getActivity(), ApiUrls.ApiEndpoint.API_CARTS_LIST, params);
	}

	final void deleteSelected()
	{
		HashMap<String, String> params = new HashMap<String, String>();

		JSONArray productArray;

		try
		{
			productArray = new JSONArray();
			// Collects the cart idx of each checked item, in adapter order, into a JSON array sent
			// under cartIdxArrayKey; two checked items give a two-element array.
			for (int i = 0; i < cartAdapter.getItems().size(); i++)
			{
				if (((OrderInfo)cartAdapter.getItems().get(i)).isChecked())
					productArray.put(((OrderInfo)cartAdapter.getItems().get(i)).getCartIdx());						
			}
			params.put(ParamKeys.cartIdxArrayKey, productArray.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The DELETE is sent even if building the array threw, and in that case it lacks the
		// cartIdxArrayKey entry.
		DELETE(getActivity(), ApiUrls.ApiEndpoint.API_CARTS_DELETE, params);
	}

	@Override
	public void onSuccess(String response, ApiUrls.ApiEndpoint apiEndpoint)
	{
		if (getActivity() != null)
		{
			MessageHelper.showToastWithCallback(this, response, apiEndpoint);

			// A failed list response leaves items and the adapter unchanged.
			if (apiEndpoint == ApiUrls.ApiEndpoint.API_CARTS_LIST)
			{
				CartResponse cartRes = new CartResponse(getActivity(), response);

				if (cartRes.isSuccess())
				{
					items = cartRes.getCarts();
	
					if (items != null && items.size() > 0)
					{
						// A non-empty list gets a new adapter that updates the total-price text;
						// an empty or null list clears the list view and shows 0.
						cartAdapter = new CartItemAdapter2(getActivity(), R.layout.cart_item, items, mTvCartTotalPrice);
						mLvCart.setAdapter(cartAdapter);
					}
					else
					{
						cartAdapter = null;
						mLvCart.setAdapter(null);
						mTvCartTotalPrice.setText("0");
					}
				}
			}

			if (apiEndpoint == ApiUrls.ApiEndpoint.API_CARTS_DELETE)
			{
				CartResponse cartRes = new CartResponse(getActivity(), response);

				// A successful delete triggers a fresh list request, which rebuilds the adapter
				// from the items the server still has.
				if (cartRes.isSuccess())
					requestCartList();
			}
			else if (apiEndpoint == ApiUrls.ApiEndpoint.API_USER_ADDRESS_LIST)
			{
				AddressListResponse mAddressResponse = new AddressListResponse(this, getActivity(), response);

				if (mAddressResponse.isSuccess())
				{
					// The order screen gets fragment_key 20 and the address count; the product
					// extras are added only when a selection exists.
					int addressCount = mAddressResponse.getAddressCount();
					
					Intent fdIntent = new Intent(getActivity(), BaseFragmentActivity.class);
					fdIntent.putExtra("fragment_key", 20);
					fdIntent.putExtra("bundle_address_count", addressCount);
				
					
					if (selectedItems != null && selectedItems.size() > 0)
					{
						try
						{
							// The first array holds, for each item, its count, product_idx and
							// option_idx, with the string 0 when the item has no option.
							JSONArray productArray = new JSONArray();
							
							for (int i = 0; i < selectedItems.size(); i++)
							{
								OrderInfo orderInfo = selectedItems.get(i);
														
								JSONObject object = new JSONObject();
								object.put("count", orderInfo.getQuantity());
								object.put("product_idx", orderInfo.getProductIdx());
								object.put("option_idx", orderInfo.getOptionIdx() != null ? orderInfo.getOptionIdx() : "0");

								productArray.put(object);
							}
							MessageHelper.showInfo(this, "ARRAY PRODUCT : " +productArray.toString());
							fdIntent.putExtra("bundle_product_info", productArray.toString());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}				
						
						// The second array holds display data for each item: thumbnail, brand,
						// title, option title, count and total price. Each array has its own try
						// block, so a failure in one still lets the other extra be attached.
						try
						{
							JSONArray productArray = new JSONArray();
							
							for (int i = 0; i < selectedItems.size(); i++)
							{
								OrderInfo orderInfo = selectedItems.get(i);
														
								JSONObject object = new JSONObject();
								object.put("profile", selectedItems.get(i).getThumb());
								object.put("brand", selectedItems.get(i).getBrandName());
								object.put("title", selectedItems.get(i).getProductTitle());
								object.put("option_title", orderInfo.getOptionTitle());
								object.put("count", selectedItems.get(i).getQuantity());							
								object.put("price", selectedItems.get(i).getTotalPrice());
								productArray.put(object);
							}
							MessageHelper.showInfo(this, "ARRAY PRODUCT1 : " +productArray.toString());
							fdIntent.putExtra("bundle_product_array_item", productArray.toString());
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}	
					}
					// The order screen is started for result even with no selection, and
					// onActivityResult closes this activity on its RESULT_OK.
					startActivityForResult(fdIntent, FRAG_ORDER);
				}
			}
		}
	}

	@Override
	public void onError(VolleyError error, ApiUrls.ApiEndpoint apiEndpoint)
	{
		// Errors from the list, delete and address requests all go through the same message path,
		// and no state is rolled back.
		super.onError(error, apiEndpoint);
		if (getActivity() != null)
			MessageHelper.showVolleyError(this, error, apiEndpoint);
	}
}
