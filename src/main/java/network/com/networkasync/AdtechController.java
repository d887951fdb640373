/*
 * Holds one process-wide API key in a single eagerly created instance. initialize stores the key
 * once, and getInstance throws until that has happened. ApiRequestTask checks isInitialized before
 * it sends anything, and it reads the key through getInstance when it builds each request body.
 */
package network.com.networkasync;

public class AdtechController {
    private static boolean initialized = false;
    private static AdtechController instance = new AdtechController();
    private String api_key;

    private AdtechController() {

    }

    /**
     * Only the first call stores a key, so a later call with a different key is ignored.
     */
    public static void initialize(String api_key) {
        if (!initialized) {
            synchronized (instance) {
                if(!initialized) {
                    instance.init(api_key);
                    initialized = true;
                }
            }
        }
    }

    public static boolean isInitialized(){
        return initialized;
    }

    public static AdtechController getInstance() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized. " +
                    "You must call FileCacheFactory.initialize() before getInstance()");
        }
        return instance;
    }

    private void init(String api_key) {
        this.api_key = api_key;
    }

    public String getApiKey() {
        return api_key;
    }


}
