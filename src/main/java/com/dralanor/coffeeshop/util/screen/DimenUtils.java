package com.dralanor.coffeeshop.util.screen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Screen sizes and dp conversions.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    /**
     * Converts dp to whole pixels for the density of the given resources.
     */
    public static int getDensityPixels(final Resources resources, final float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * Width available to the app, in pixels (system decorations excluded).
     */
    public static int getScreenWidth(final Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(final Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full physical width of the display, in pixels, system decorations included.
     */
    public static int getRealScreenWidth(final Context context) {
        return getRealSize(context).x;
    }

    public static int getRealScreenHeight(final Context context) {
        return getRealSize(context).y;
    }

    @SuppressWarnings("deprecation")
    private static Point getRealSize(final Context context) {
        final Point size = new Point();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getRealSize(size);
        } else {
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }
}
