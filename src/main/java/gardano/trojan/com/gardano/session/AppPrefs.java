/*
 * Static front over PrefsStore for login state, stored credentials, screen and action bar sizes,
 * the auth token, a play counter, and first-run and popup flags. Every read and write goes through
 * the one shared PrefsStore instance under fixed key names, so values persist across launches.
 * Some calls have side effects: isLoggedIn clears the play counter whenever the user is logged in,
 * and setLoggedIn(false) removes the stored user index, id, password and push flag.
 */
package gardano.trojan.com.gardano.session;

import java.util.Calendar;

public class AppPrefs {

    private static PrefsStore prefs = PrefsStore.getInstance();

    public static void saveCredentials(String userId, String userPass ) {
        prefs.put("is_user_id", userId);
        prefs.put("is_user_pass", userPass);
    }

    public static void saveLoginType(String loginType) {
        // Stores both the raw type and a boolean that is true only for "E"; a null loginType
        // throws NullPointerException before either write.
        prefs.put("is_login_type_bool", loginType.equals("E"));
        prefs.put("is_login_type", loginType);
    }

    public static void saveSnsId(String snsId) {
        prefs.put("is_sns_id", snsId);
    }

    
    public static String getLoginType() {
        return prefs.getString("is_login_type", null);
    }

    public static String getUserId() {
        return prefs.getString("is_user_id", null);
    }

    public static String getUserPass() {
        return prefs.getString("is_user_pass", null);
    }
    
    public static void setLoggedIn(boolean isLoggedIn) {
        prefs.put("is_login", isLoggedIn);
        // Logging out removes these four keys but keeps the login type, SNS id and auth token.
        if ( isLoggedIn == false ) {
            prefs.remove("is_user_idx");
            prefs.remove("is_user_id");
            prefs.remove("is_user_pass");
            prefs.remove("is_push");
        }
    }
    
    public static boolean isLoggedIn() {
    	// Each logged-in check also resets the play counter, so the counter only builds up while
    	// logged out.
    	if (prefs.getBoolean("is_login", false)) {
    		resetPlayLimit();
    	}
        return prefs.getBoolean("is_login", false);
    }

    public static void saveScreenSize(int width, int height) {
        prefs.put("is_width", width);
        prefs.put("is_height", height);
    }
    
    public static int getScreenWidth() {
        // Returns 0 until saveScreenSize has run; getScreenHeight and getActionbarSize behave the
        // same way.
        return prefs.getInt("is_width", 0);
    }

    public static int getScreenHeight() {
        return prefs.getInt("is_height", 0);
    }

    public static void saveActionbarSize(int size) {
        prefs.put("actionbar_size", size);
    }
    
    public static int getActionbarSize() {
        return prefs.getInt("actionbar_size", 0);
    }

    public static void saveAuthToken(String token) {
        prefs.put("auth_token", token);
    }
    
    public static String getAuthToken() {
        return prefs.getString("auth_token", null);
    }

    // Counts one play; returns false once the fourth play is reached.
    public static boolean consumePlayLimit() {
    	boolean result = false;
    	
    	// The counter defaults to 0 when absent and is incremented and written back before the
    	// check, so the first call stores 1 and returns true, and the call that stores 4 returns
    	// false.
    	int limit = prefs.getInt("is_play_limit", 0);
    	limit++;
    	prefs.put("is_play_limit", limit);
    	
    	if ( limit == 4 ) {
        	result = false;
    	}
    	else {
        	result = true;
    	}
    	
    	return result; 
    }
    
    public static void resetPlayLimit() {
    	prefs.remove("is_play_limit");
    }
    
    public static void markTutorialDone() {
    	// Stores false, so isTutorialNeeded, which defaults to true, returns false from then on.
    	prefs.put("is_tutorial", false);
    }
    
    public static boolean isTutorialNeeded() {
    	return prefs.getBoolean("is_tutorial", true);
    }
    
    /**
     * Writes false under whatever key is given; with an is_info_* key this turns off the matching
     * isInfo*Enabled check, which otherwise defaults to true.
     */
    public static void resetFlag(String key) {
    	prefs.put(key, false);
    }
    
    public static boolean isInfoFilterEnabled() {
		return prefs.getBoolean("is_info_filter", true);
    }
    
    public static boolean isInfoMainEnabled() {
		return prefs.getBoolean("is_info_main", true);
    }

    public static boolean isInfoCompareEnabled() {
		return prefs.getBoolean("is_info_compare", true);
    }

    public static boolean isInfoVideoEnabled() {
		return prefs.getBoolean("is_info_video", true);
    }

    public static boolean shouldShowEventPopup() {
    	// -1 means no day was ever recorded, and in that case the popup is shown.
    	int lastDay = prefs.getInt("is_event_popup", -1);
    	if ( lastDay == -1 ) {
    		return true;
    	}
    	else {
    		// The stored value is compared with today's day of week, 1 to 7 from Calendar, so the
    		// popup shows on any weekday other than the recorded one.
    		int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
     	    if ( lastDay != currentDay ) {
     	    	return true;
     	    }
     	    else {
     	    	return false;
     	    }
    	}
    }
}
