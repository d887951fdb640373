package gardano.trojan.com.gardano.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.session.AppPrefs;

@SuppressLint("WorldReadableFiles")
public class CommonUtils {
	
	public static String getVersionName(Context context) {
		String version = null;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return version;
	}
	
	public static int getVersionCode(Context context) {
		int code = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			code = Integer.parseInt(packageInfo.versionName.replace(".", ""));
		} catch (PackageManager.NameNotFoundException e) {
		}
		return code;
	}
	
	public static boolean isUserAppInstalled(Context context, String packageName) {
	    final PackageManager pm = context.getPackageManager();
	    final List<ApplicationInfo> installedApplications = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
	    for (ApplicationInfo applicationInfo: installedApplications) {
			if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				if (applicationInfo.packageName.equals(packageName)) {
		        	return true;
		        }
			}
	    }
	    return false;
	}

	public static boolean hasLaunchIntent(Context context, String packageName) {
	    try 
	    {
	    	PackageManager packageManager = context.getPackageManager();
	    	Intent intent = packageManager.getLaunchIntentForPackage(packageName);
	    	return intent != null;
	    }
	    catch(Exception e)
	    {
	    	return false;
	    }
	}
	
	public static float dpToPx(float dp, Context context){
	    Resources resources = context.getResources();
	    android.util.DisplayMetrics metrics = resources.getDisplayMetrics(); 
	    return dp * (metrics.densityDpi / 160f);
	}
	
	public static boolean containsSpace(String string) {
		boolean result = false;
		for (int i = 0; i < string.length(); i++) {
			if (string.charAt(i) == ' ') {
				result = true;
				break;
			}
		}
		return result;
	}

	public static void hideKeyboard(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	public static void showKeyboard(Activity activity) {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	public static void showKeyboard(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void hideFocusedKeyboard(Context context) {
		Activity activity = (Activity)context;
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
	
	public static String urlEncode(String param) {
		String result = null;
		try {
			result = URLEncoder.encode(param, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	// Escapes every character as a four-digit hexadecimal unicode escape sequence.
	public static String toUnicodeEscape(String value) {
		String result = null;
		try {
			StringBuffer stringBuffer = new StringBuffer();
			for (int i = 0; i < value.length(); i++) {
				char c = value.charAt(i);
				if (c < 16) {
					stringBuffer.append("\\u000" + Integer.toHexString(c));
				} else if (c < 256) {
					stringBuffer.append("\\u00" + Integer.toHexString(c));
				} else if (c < 4096) {
					stringBuffer.append("\\u0" + Integer.toHexString(c));
				} else if (Integer.toHexString(c).length() > 3) {
					stringBuffer.append("\\u" + Integer.toHexString(c));
				}
			}
			result = stringBuffer.toString(); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
    }
	
	public static Bitmap downloadBitmap(String imageUrl) {
		Bitmap bitmap = null;
		Log.v("", "getbitmap:" + imageUrl);
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			URL url = new URL(imageUrl);
			conn = (HttpURLConnection)url.openConnection();
			conn.setDoInput(true);
			conn.connect();
			is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			Log.v("", "image download finished." + imageUrl);
		} catch (IOException e) {
			e.printStackTrace();
			Log.v("", "getbitmap bmp fail---");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return bitmap;
	}

	// Opens the login screen when the user is not logged in.
	public static boolean requireLogin(Context context) {
		if (AppPrefs.isLoggedIn()) {
			return true;
		} else {
			Intent intent = new Intent(context, BaseFragmentActivity.class);
			intent.putExtra("fragment_key", 16);
			context.startActivity(intent);
			return false;
		}
	}
	
    public static String nullToEmpty(String str) {
    	if (str == null) str = "";
		return str;
    }

    public static Object nullToEmptyObject(Object obj) {
    	if (obj == null) obj = "";
		return obj;
    }
    
    public static boolean isBlank(String str) {
    	if(nullToEmpty(str).equals("") || nullToEmpty(str).equals("null") || nullToEmpty(str).equals(null) || str.trim().length() == 0) {
    		return true;
    	} else{
    		return false;
    	}
	}
    
    public static boolean isEmptyObject(Object object) {
    	if(nullToEmptyObject(object).equals("") || nullToEmptyObject(object).equals(null)) {
    		return true;
    	} else{
    		return false;
    	}
	}
    
    public static boolean checkPasswordLength(Context context, String content1) {
    	StatusToast2 toast = new StatusToast2(context);
    	if (content1.length() < 4) {
    		toast.showStatusText(context.getResources().getString(R.string.signup_error_length_password), StatusToast2.errorType);
    		return false;
    	} else {
    		return true;
    	}
    }
    
	public static boolean checkPasswordMatch(Context context, String content1, String content2) {
		StatusToast2 toast = new StatusToast2(context);
		if (content2.length() < 4) {
			toast.showStatusText(context.getResources().getString(R.string.signup_error_length_password), StatusToast2.errorType);
    		return false;
    	} else if(!content1.equals(content2)) {
    		toast.showStatusText(context.getResources().getString(R.string.signup_error_different_password), StatusToast2.errorType);
    		return false;
    	} else { 
    		return true;
    	}
    }
	
	public static String firstTenChars(String content) {
    	if (!isBlank(content) && content.length() >= 10) {
    		return content.substring(0, 10);
    	}
    	return "";
	}
    
    // Ratio of the hot price to the normal price, on a scale of ten.
    public static String formatDiscount(Context context, String normal, String hot) {
    	String discount = "";
    	if (!isBlank(normal) && !isBlank(hot)) {
    		String discountSuffix = context.getResources().getString(R.string.product_sale);
        	String discountNotAvailable = context.getResources().getString(R.string.common_money);
    		float discountValue = (Float.parseFloat(hot)/Float.parseFloat(normal))*10;
        	String discountFormat = new DecimalFormat("#.#").format(discountValue);
        	if (Math.round(discountValue * 10) == 0) {
        		discount = "0"+discountNotAvailable;
        	} else {
        		discount = discountFormat+discountSuffix;
        	}
    	}
    	return discount;
	}
    
    public static String[] splitNonEmpty(String content, String regex) {
    	String[] splits = null;
    	if (!isBlank(content) && !isBlank(regex)) {
    		splits = content.split(regex);
    		if (splits.length == 0) splits = null;
    		else {
    			for (int i = 0; i < splits.length; i++) {
    				Log.e(""+i, splits[i]);
				}
    		}
    	}
    	return splits;
    }
    
    public static void toggleKeyboard(Context context) {
    	InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
    	imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    
    public static String formatNumber(double num){
		return CommonUtils.isEmptyObject(num)? "0" : new DecimalFormat("#.#").format(num);
	}
}
