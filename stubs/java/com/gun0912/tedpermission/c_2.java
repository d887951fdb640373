/*
 * Stand-in for the TedPermission request builder, which the app's code names com.gun0912.tedpermission.c_2 and no
 * registry serves. a(listener) sets the callback, a(String) the message shown when something is denied,
 * a(String...) the permissions to ask for, a(boolean) whether that message offers the settings screen;
 * a() checks the permissions through Android and then (on the main thread, as after the system's prompt)
 * calls onPermissionGranted when all are held, else onPermissionDenied with those that are not.
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;

public class c_2 {

    private final Context context;
    private PermissionListener listener;
    private String deniedMessage;
    private String[] permissions = new String[0];
    private boolean settingsButton;

    public c_2(Context context) {
        this.context = context;
    }

    public c_2 a(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public c_2 a(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public c_2 a(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public c_2 a(boolean settingsButton) {
        this.settingsButton = settingsButton;
        return this;
    }

    public void a() {
        if (listener == null) throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        final ArrayList<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (!denied.isEmpty() && deniedMessage != null) {
            Log.i("TedPermission", deniedMessage + " " + denied + (settingsButton ? " [settings]" : ""));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (denied.isEmpty()) listener.onPermissionGranted();
                else listener.onPermissionDenied(denied);
            }
        });
    }
}
