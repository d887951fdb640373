/*
 * Holds an application id as a public, mutable static string.
 */
package gardano.trojan.com.gardano;

public class AppKeys {

    public static String appId = "YOUR_APP_ID";
}
