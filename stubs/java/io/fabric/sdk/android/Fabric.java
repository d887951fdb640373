/*
 * Stand-in for the Fabric SDK entry point (io.fabric.sdk.android.Fabric), which no registry serves.
 * with(Context, Kit...) keeps the kits it is given and starts each one; nothing leaves the device.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Fabric {

    private static final String TAG = "Fabric";
    private static final List<Kit> kits = new ArrayList<>();

    public static synchronized void with(Context context, Kit... given) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (Kit kit : given) {
            if (kits.contains(kit)) continue;
            kits.add(kit);
            Log.i(TAG, "starting " + kit.getClass().getSimpleName());
            kit.onStart(app);
        }
    }
}
