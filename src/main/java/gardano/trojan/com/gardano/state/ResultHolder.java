/*
 * Holds one KeyValue2 fixed at construction; getSession returns it unchanged, null included.
 */
package gardano.trojan.com.gardano.state;

import gardano.trojan.com.gardano.model.KeyValue2;

public class ResultHolder {
	private KeyValue2 session = null;

	public ResultHolder(KeyValue2 sessionValue) {
		this.session = sessionValue;
	}

	public KeyValue2 getSession() {
		return session;
	}
}
