/*
 * Plain bean holding a key, a value and a display label, all strings that start null and change
 * only through their setters.
 */
package gardano.trojan.com.gardano.model;

public class KeyValue2 {

	private String key = null;
	private String value = null;
	private String label = null;

	public KeyValue2() {
		
	}
	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
