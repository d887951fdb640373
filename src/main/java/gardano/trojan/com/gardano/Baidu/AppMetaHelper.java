/*
 * Reads a string value from the app's manifest meta-data and a saved log text from the default
 * shared preferences, through static helpers that keep no state beyond the public logText field.
 */
package gardano.trojan.com.gardano.Baidu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class AppMetaHelper
{
	public static String getMetaData(Context context, String key)
	{
		// A null context or key, an unknown package, a missing meta-data bundle or an absent key
		// all return null.
		if(null != context && null != key) {
			try {
				ApplicationInfo appi = context.getPackageManager().getApplicationInfo(context.getPackageName(),
				                                                                      PackageManager.GET_META_DATA);

				Bundle bundle = appi != null? appi.metaData:null;

				return bundle != null? bundle.getString(key):null;
			} catch(PackageManager.NameNotFoundException e) {
			}
		}
		return null;
	}

	public static String logText = "";

	public static String getLogText(Context context)
	{
		// Returns an empty string when no "log_text" value has been saved.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("log_text", "");
	}
}
