/*
 * Receives an asynchronous task's result, its cancellation, or a raised exception.
 */
package network.com.networkasync.ImageUtil.network;

public interface AsyncCallback<T> {
    void onResult(T t);

    void cancelled();

    void exceptionOccured(Exception exception);
}
