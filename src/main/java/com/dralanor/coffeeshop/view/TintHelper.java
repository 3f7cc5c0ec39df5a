package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Static helpers that load drawable resources and tint them with a single color, keeping only the
 * drawable's shape.
 */
public class TintHelper {

    @SuppressWarnings("deprecation")
    public static void addTintedCompoundDrawables(final TextView v, @ColorRes int colorRes,
                                                  final @DrawableRes int left, final @DrawableRes int top,
                                                  final @DrawableRes int right, final @DrawableRes int bottom) {
        // A null view is ignored so callers can pass an unbound view without a check.
        if (v == null) {
            return;
        }
        Context c = v.getContext();
        // Each side may be 0, which yields a null drawable and leaves that side empty.
        v.setCompoundDrawablesWithIntrinsicBounds(
                createDrawable(colorRes, left, c), createDrawable(colorRes, top, c),
                createDrawable(colorRes, right, c), createDrawable(colorRes, bottom, c));
    }

    public static Drawable createDrawable(@ColorRes int colorRes, @DrawableRes int drawable, Context c) {
        // A resource id of 0 means "no drawable" and returns null instead of loading.
        if (drawable == 0) {
            return null;
        }
        // mutate() gives this drawable its own state, so tinting it does not recolor other users
        // of the same resource.
        Drawable wrapper = DrawableCompat.wrap(c.getResources().getDrawable(drawable)).mutate();
        DrawableCompat.setTint(wrapper, ContextCompat.getColor(c, colorRes));
        // SRC_IN keeps the source alpha and replaces its color, so the icon's shape stays and its
        // pixels take the tint.
        DrawableCompat.setTintMode(wrapper, PorterDuff.Mode.SRC_IN);
        return wrapper;
    }

    /**
     * Same as createDrawable but takes a resolved color int rather than a color resource.
     */
    public static Drawable createDrawableFromColor(@ColorInt int color, @DrawableRes int drawable, Context context) {
        if (drawable == 0) {
            return null;
        }
        Drawable wrapper = DrawableCompat.wrap(context.getResources().getDrawable(drawable)).mutate();
        DrawableCompat.setTint(wrapper, color);
        DrawableCompat.setTintMode(wrapper, PorterDuff.Mode.SRC_IN);
        return wrapper;
    }
}
