/*
 * Declares a package-private class that holds no members at all.
 */
package gardano.trojan.com.gardano.Adapter;

class EmptyStub {
}
