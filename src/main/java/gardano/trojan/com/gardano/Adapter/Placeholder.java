/*
 * Declares an empty package-private class with no members or behavior.
 */
package gardano.trojan.com.gardano.Adapter;

class Placeholder {
}
