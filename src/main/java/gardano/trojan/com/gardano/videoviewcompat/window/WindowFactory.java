/*
 * Builds an android.view.Window by reflecting on internal framework classes, so a window can be
 * made from a plain Context. createWindow picks one of two helpers, and each helper turns any
 * reflection failure into an unchecked RuntimeException instead of returning null.
 */
package gardano.trojan.com.gardano.videoviewcompat.window;

import android.content.Context;
import android.os.Build;
import android.view.Window;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class WindowFactory {

    private static Window newPhoneWindow(Context context) {
        try {
            Class policyClass = Class.forName("com.android.internal.policy.PhoneWindow");
            Constructor policyCtor = policyClass.getConstructor(Context.class);
            // getConstructor finds only a public constructor taking exactly one Context; errors
            // thrown inside the constructor reach the generic catch below.
            return (Window) policyCtor.newInstance(context);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("com.android.internal.policy.PhoneWindow could not be loaded", e);
        } catch (Exception e) {
            throw new RuntimeException("com.android.internal.policy.PhoneWindow class could not be instantiated", e);
        }
    }

    private static Window newPolicyWindow(Context context) {
        try {
            Class policyClass = Class.forName("com.android.internal.policy.PolicyManager");
            Method policyMethod = policyClass.getMethod("makeNewWindow", Context.class);
            // makeNewWindow is called as a static method, so the receiver passed to invoke is
            // null.
            return (Window) policyMethod.invoke(null, context);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("com.android.internal.policy.PolicyManager could not be loaded", e);
        } catch (Exception e) {
            throw new RuntimeException("com.android.internal.policy.PolicyManager.makeNewWindow could not be invoked", e);
        }
    }

    // Picks the internal window implementation by SDK level: PhoneWindow directly above API 22, PolicyManager otherwise.
    public static Window createWindow(Context context) {
        if (Build.VERSION.SDK_INT > 22) {
            return newPhoneWindow(context);
        } else {
            return newPolicyWindow(context);
        }
    }


}
