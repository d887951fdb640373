/*
 * Shares one Otto Bus, created when the class loads, across the whole app.
 */
package gardano.trojan.com.gardano;

import com.squareup.otto.Bus;

public class BusProvider {

    private static final Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }
}
