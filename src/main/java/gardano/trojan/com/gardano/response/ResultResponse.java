/*
 * Reduces a JSON reply to its STS code and MSG text, with success true only when STS is 999; null
 * or unparseable input leaves success false.
 */
package gardano.trojan.com.gardano.response;

import android.content.Context;

import org.json.JSONObject;

public class ResultResponse {
	private boolean success = false;
	/**
	 * Mirrors the 999 check; every other code, 15 included, leaves success false.
	 */
	private boolean statusOk = false;
	private String message = null;
	private int status = 0;
	
	public ResultResponse(Context context, String response) {
		if(response != null) {
			try {
				JSONObject json = new JSONObject(response);
				if(json != null) {
					this.statusOk = json.getInt("STS") == 999 ? true : false;
					this.status = json.getInt("STS");
					this.message = json.getString("MSG");
					
					if(statusOk) {
						this.success = true;
					}
					else if(json.getInt("STS") == 15) {
						this.success = false;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public boolean isSuccess() {
		return this.success;
	}
}
