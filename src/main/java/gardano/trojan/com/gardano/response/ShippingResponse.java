/*
 * Reads the shipping charge string from a reply whose STS is 999; parse errors are printed and
 * leave the charge null.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

public class ShippingResponse {
	private boolean success = false;
	private String message = null;
	private int status = 0;
	private String shippingCharges = null;

	public ShippingResponse(String result) {
		if (result != null ) {
			try {
				JSONObject jObject = new JSONObject(result);

				if(jObject != null) {
					success = (jObject.getInt("STS") == 999);
					status = jObject.getInt("STS");
					message = jObject.getString("MSG");

					if(success) {
						JSONObject jDat = jObject.getJSONObject("DAT");

						// A missing shipping_charges key throws after success is already true, so
						// callers may see success with a null charge.
						if (jDat != null) shippingCharges = jDat.getString("shipping_charges");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean getSuccess() {
		return success;
	}

	public String getShippingCharges() { return shippingCharges; }
}
