/*
 * Stand-in for the Fabric SDK's kit type (io.fabric.sdk.android.Kit), which no registry serves: a part that
 * Fabric.with starts for the app. Only what the app's code calls.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    /** Called once by Fabric.with with the application context. */
    protected abstract void onStart(Context context);
}
