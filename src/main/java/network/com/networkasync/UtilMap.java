/*
 * Computes a Base64 SHA-1 digest of the app's first signing certificate, which ApiRequestTask
 * sends as hash_key. Any failure, including an empty signature list, returns null.
 */
package network.com.networkasync;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public class UtilMap {
	
	/*
	 * Key Hash 얻기
	 * */
	public static String getAppKeyHash(Context context) {

		PackageInfo info;
		String hashValue = null;

		try {

			info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

			if (info.signatures.length > 0) {
				Signature signature = info.signatures[0];
				MessageDigest md;
				md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String something = new String(Base64.encode(md.digest(), 0));
				hashValue = something;
			}

		} catch (Exception e) {

		}

		return hashValue;
	}
}
