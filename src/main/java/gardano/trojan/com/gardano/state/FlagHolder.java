/*
 * Holds one boolean fixed by the constructor; no setter can change it.
 */
package gardano.trojan.com.gardano.state;

public class FlagHolder {
	private boolean enabled = false;

	public FlagHolder(boolean enabledValue) {
		this.enabled = enabledValue;
	}

	public boolean getEnabled() {
		return enabled;
	}
}
