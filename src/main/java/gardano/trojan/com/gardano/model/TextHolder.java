/*
 * Mutable holder of one string, null until setText stores a value.
 */
package gardano.trojan.com.gardano.model;

public class TextHolder {
	private String text = null;

	public String getText() {
		return text;
	}

	public void setText(String textStr) {
		this.text = textStr;
	}
}
