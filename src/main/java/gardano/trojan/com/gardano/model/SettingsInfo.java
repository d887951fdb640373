package gardano.trojan.com.gardano.model;

/**
 * String fields start null and autoSync starts false.
 */
public class SettingsInfo {
	private String language = null;
	private String theme = null;
	private String fontSize = null;
	private String notificationSound = null;
	private String vibrationMode = null;
	private String currency = null;
	private boolean autoSync = false;
	private String timezone = null;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Theme, font size, notification sound and vibration mode have setters but no getters in this
	 * class.
	 */
	public void setTheme(String theme) {
		this.theme = theme;
	}

	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}

	public void setNotificationSound(String notificationSound) {
		this.notificationSound = notificationSound;
	}

	public void setVibrationMode(String vibrationMode) {
		this.vibrationMode = vibrationMode;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public boolean isAutoSync() {
		return autoSync;
	}

	public void setAutoSync(boolean autoSync) {
		this.autoSync = autoSync;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

}
