/*
 * Stand-in for the SMS verification SDK's event callback (cn.smssdk.EventHandler), which no registry serves.
 * afterEvent gets the event (SMSSDK.EVENT_*), its result (SMSSDK.RESULT_COMPLETE or RESULT_ERROR) and its data
 * (on an error, the Throwable).
 */
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
