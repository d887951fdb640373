package network.com.networkasync.ImageUtil.network;

import android.os.AsyncTask;

import java.util.concurrent.Callable;

/**
 * Runs a Callable off the main thread and hands its outcome to an AsyncCallback on the main thread:
 * the result, the exception it threw, or the cancellation. A Callable that is AsyncExecutorAware is
 * given this executor first (so it can see whether it was cancelled).
 */
public class AsyncExecutor<T> extends AsyncTask<Void, Void, T> {
    private Callable<T> callable;
    private AsyncCallback<T> callback;
    private Exception occurredException;

    @SuppressWarnings("unchecked")
    public AsyncExecutor<T> setCallable(Callable<T> callable) {
        this.callable = callable;
        if (callable instanceof AsyncExecutorAware) {
            ((AsyncExecutorAware<T>) callable).setAsyncExecutor(this);
        }
        return this;
    }

    public AsyncExecutor<T> setCallback(AsyncCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected T doInBackground(Void... params) {
        try {
            return callable.call();
        } catch (Exception ex) {
            this.occurredException = ex;
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        if (callback == null) return;
        if (occurredException != null) {
            callback.exceptionOccured(occurredException);
        } else {
            callback.onResult(result);
        }
    }

    @Override
    protected void onCancelled() {
        if (callback != null) callback.cancelled();
    }
}
