package com.dralanor.coffeeshop.util;

import android.app.Activity;
import android.os.Build;

public final class ActivityUtil {
    private ActivityUtil() {
    }

    /**
     * Android 8.0 throws when a translucent or floating activity asks for a fixed orientation, so
     * the request is dropped there instead of crashing.
     */
    public static void setRequestedOrientationIfSafe(final Activity activity, final int requestedOrientation) {
        try {
            activity.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                throw e;
            }
        }
    }
}
