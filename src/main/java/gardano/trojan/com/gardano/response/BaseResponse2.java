/*
 * Declares an empty public response class with no fields or methods.
 */
package gardano.trojan.com.gardano.response;

public class BaseResponse2 {
}
