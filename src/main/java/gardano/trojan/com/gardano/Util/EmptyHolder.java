/*
 * Package-private class with no fields or methods, so it holds no state.
 */
package gardano.trojan.com.gardano.Util;

class EmptyHolder {

}
