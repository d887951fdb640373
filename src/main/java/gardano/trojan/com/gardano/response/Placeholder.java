/*
 * Empty package-private class with no members; nothing outside this package can refer to it.
 */
package gardano.trojan.com.gardano.response;

class Placeholder {

}
