/*
 * Lets an object be given an AsyncExecutor of the matching type.
 */
package network.com.networkasync.ImageUtil.network;

public interface AsyncExecutorAware<T> {
    void setAsyncExecutor(AsyncExecutor<T> asyncExecutor);
}
