package gardano.trojan.com.gardano.Util;

import android.util.Patterns;

public class ValidationUtil {

    /**
     * kind names the format to check; "email" is the one known here, any other kind is invalid.
     */
    public static boolean isValid(String kind, String value) {
        if (value == null) return false;
        if ("email".equals(kind)) return Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches();
        return false;
    }

    public static boolean validate(String kind, String value) {
        return isValid(kind, value);
    }
}
