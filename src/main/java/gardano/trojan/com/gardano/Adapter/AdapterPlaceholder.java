/*
 * An empty package-private class with no members or behavior.
 */
package gardano.trojan.com.gardano.Adapter;

class AdapterPlaceholder
{
}
