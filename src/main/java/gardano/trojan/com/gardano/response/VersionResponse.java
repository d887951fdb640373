/*
 * Parses a version-check JSON reply: when STS is 999 it reads DAT.device.app_latest_version into
 * latestVersion. Null input, malformed json or a missing key leaves latestVersion null, and errors
 * are printed rather than thrown.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

public class VersionResponse {
	
	private boolean success = false;
	private String message = null;
	private int status = 0;
	private String latestVersion = null;
	
	public VersionResponse(String json) {
		
		try {
			if (json != null) {

				JSONObject data = new JSONObject(json);
				if (data != null) {
					success = (data.getInt("STS") == 999);
					status = data.getInt("STS");
					message = data.getString("MSG"); 
					
					if (success) {
						JSONObject object = data.getJSONObject("DAT");
						if (object != null) {
							JSONObject device = object.getJSONObject("device");
							// The version key is optional; a device object without it still counts
							// as success, with latestVersion left null.
							if (device.has("app_latest_version")) {
								latestVersion = device.getString("app_latest_version");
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
	
	public boolean isSuccess() {
		return success;
	}
	
	public String getLatestVersion() {
		return latestVersion;
	}
}
