/*
 * Stand-in for the SMS verification SDK's send hook (cn.smssdk.OnSendMessageHandler), which no registry serves:
 * asked before a code is sent; true stops the sending.
 */
package cn.smssdk;

public interface OnSendMessageHandler {

    boolean onSendMessage(String country, String phone);
}
