package com.dralanor.coffeeshop.view.roundedbutton;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

/**
 * Draws a bitmap drawable recoloured with a single tint and centred on a canvas at least as big as
 * the requested size.
 */
public class TintedDrawableBuilder {
  private Integer width;
  private Integer height;
  private final Resources resources;
  private Drawable drawable;
  private int drawableResource = 0;
  private int iconTintColor = Color.WHITE;

  public TintedDrawableBuilder(final Resources resources) {
    this.resources = resources;
  }

  private BitmapDrawable tintDrawable(final Drawable drawable) {
    // Only a BitmapDrawable works here; any other Drawable subclass throws ClassCastException.
    final Bitmap sourceBitmap = ((BitmapDrawable) drawable).getBitmap();

    final Paint tintedPaint = new Paint();
    // SRC_ATOP keeps the source alpha and replaces the colour, so a transparent background stays
    // transparent.
    tintedPaint.setColorFilter(new PorterDuffColorFilter(iconTintColor, PorterDuff.Mode.SRC_ATOP));

    final int sourceWidth = sourceBitmap.getWidth();
    final int sourceHeight = sourceBitmap.getHeight();

    // The canvas can only grow: a requested size smaller than the source is ignored, so the bitmap
    // is never cropped.
    final int targetWidth = (width != null && width > sourceWidth) ? width : sourceWidth;
    final int targetHeight = (height != null && height > sourceHeight) ? height : sourceHeight;
    final Bitmap resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(resultBitmap);
    // Centring uses integer division; for example, a 48 px source on a 51 px canvas is offset by 1
    // px.
    canvas.drawBitmap(sourceBitmap, (targetWidth - sourceWidth) / 2, (targetHeight - sourceHeight) / 2, tintedPaint);

    return new BitmapDrawable(resources, resultBitmap);
  }

  public BitmapDrawable build() {
    // An explicit drawable takes priority over the resource id.
    if (drawable != null) {
      return tintDrawable(drawable);
    } else if (drawableResource != 0) {
      return tintDrawable(resources.getDrawable(drawableResource));
    } else {
      // With neither a drawable nor a resource set, the result is null; LayerDrawable then gets a
      // null layer.
      return null;
    }
  }

  public TintedDrawableBuilder setDrawable(final Drawable drawable) {
    this.drawable = drawable;
    return this;
  }

  public TintedDrawableBuilder setDrawableResource(@DrawableRes final int drawableResource) {
    this.drawableResource = drawableResource;
    return this;
  }

  public TintedDrawableBuilder setHeight(final Integer height) {
    this.height = height;
    return this;
  }

  public TintedDrawableBuilder setIconTintColor(final int iconTintColor) {
    this.iconTintColor = iconTintColor;
    return this;
  }

  public TintedDrawableBuilder setWidth(final Integer width) {
    this.width = width;
    return this;
  }
}
