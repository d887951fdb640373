/*
 * Stand-in for the old WeChat SDK's bitmap helper, which the app's code names com.tencent.mm.sdk.platformtools.i;
 * the served WeChat opensdk has no public counterpart. a(bitmap, recycle) gives the bitmap as PNG bytes for a
 * message's thumbData and, when asked, recycles the bitmap afterwards.
 */
package com.tencent.mm.sdk.platformtools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class i {

    public static byte[] a(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }
}
