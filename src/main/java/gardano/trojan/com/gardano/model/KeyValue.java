/*
 * Mutable string pair. It does not override equals or hashCode, so two pairs with equal contents
 * are not equal.
 */
package gardano.trojan.com.gardano.model;

public class KeyValue {
	private String key = null;
	private String value = null;

	public String getKey() {
		return key;
	}

	public void setKey(String keyStr) {
		this.key = keyStr;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String valueStr) {
		this.value = valueStr;
	}
}
