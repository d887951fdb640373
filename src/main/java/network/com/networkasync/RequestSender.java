/*
 * Builds the parameter map for each ad call and starts an ApiRequestTask with the caller's
 * callback. fetchImageUrl instead answers at once with a folder URL and sends no request. Every
 * method does nothing when the context is null, and the callback is then never called.
 */
package network.com.networkasync;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import network.com.networkasync.item.BottomItem;
import network.com.networkasync.item.ListItem;
import network.com.networkasync.item.MainItem;

public class RequestSender {

	/**
	 * Sends the main item's idx to API_SHOW_LIST under the single idx key. showList sends several
	 * ids to the same endpoint under idxs.
	 */
	public void showListForMainItem(Context context, MainItem item, ApiRequestTask.ResultCallback callback) {
		if(context != null) {
			HashMap<String, String> params = new HashMap<>();
			params.put(RequestKey.idx.toString(), item.getIdx());
			new ApiRequestTask(context, ApiRequestTask.ApiType.API_SHOW_LIST, params, callback).execute();
		}
	}

	public void fetchBottomType(Context context, ApiRequestTask.ResultCallback callback) {
		if(context != null) {
			HashMap<String, String> params = new HashMap<>();
			// The map is empty but not null, so it passes the params check in ApiRequestTask and
			// the request carries only the fixed fields.
			new ApiRequestTask(context, ApiRequestTask.ApiType.API_BOTTOM_TYPE, params, callback).execute();
		}
	}

	public void showBottomItem(Context context, BottomItem item, ApiRequestTask.ResultCallback callback) {
		if(context != null) {
			HashMap<String, String> params = new HashMap<>();
			params.put(RequestKey.idx.toString(), item.getIdx());
			new ApiRequestTask(context, ApiRequestTask.ApiType.API_SHOW_BOTTOM, params, callback).execute();
		}
	}


	public void fetchListType(Context context, ApiRequestTask.ResultCallback callback) {
		if(context != null) {
			HashMap<String, String> params = new HashMap<>();
			new ApiRequestTask(context, ApiRequestTask.ApiType.API_LIST_TYPE, params, callback).execute();
		}
	}

	public void showList(Context context, ArrayList<ListItem> itemArrayList, ApiRequestTask.ResultCallback callback) {
		if(context != null) {
			HashMap<String, String> params = new HashMap<>();
			ListItem item;
			String key = "";
			// Ids are joined with "||": items with idx "3", "7" and "9" give "3||7||9". An empty
			// list gives "", and the request is still sent.
			for(int i = 0; i < itemArrayList.size(); i++) {
				item = itemArrayList.get(i);
				if(i != 0) {
					key += "||";
				}
				key += item.getIdx();
			}
			params.put(RequestKey.idxs.toString(), key);
			new ApiRequestTask(context, ApiRequestTask.ApiType.API_SHOW_LIST, params, callback).execute();
		}
	}



	public void fetchImageUrl(Context context, ApiRequestTask.ResultCallback callback) {
		if(context != null) {
			// the ad server's image folder: on the host that gardano.adBaseUrl sets, when set (see ApiUrlBuilder)
			String setting = System.getProperty("gardano.adBaseUrl");
			// The callback runs on the caller's thread before this method returns, tagged
			// API_IMAGE_CURRENT. When set, the property replaces the built host prefix, so it must
			// end in "/".
			callback.onSuccess(
					(setting != null && setting.length() > 0 ? setting :
					UrlPart.http.toString() +
					"://" +
					UrlPart.www.toString() +
					"." +
					UrlPart.techspace.toString() +
					"." +
					UrlPart.co.toString() +
					"." +
					UrlPart.kr.toString() +
					"/") +
					UrlPart.api.toString() +
					"/" +
					UrlPart.ImageUpload.toString() +
					"/" +
					UrlPart.posting.toString() +
					"/",
					ApiRequestTask.ApiType.API_IMAGE_CURRENT);
		}
	}

	
}
