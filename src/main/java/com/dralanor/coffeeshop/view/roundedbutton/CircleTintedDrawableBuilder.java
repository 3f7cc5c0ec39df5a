package com.dralanor.coffeeshop.view.roundedbutton;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.annotation.DrawableRes;

import com.dralanor.coffeeshop.util.screen.DimenUtils;

/**
 * Builds a two-layer drawable: a circle outline or disc at the bottom, with the tinted icon
 * centred on top.
 */
public class CircleTintedDrawableBuilder {
  private final Resources resources;
  private int iconResource;
  private int circleColor = Color.GREEN;
  private boolean circleIsFilled = false;
  private int iconTintColor = Color.WHITE;
  private Integer circleCircumference;
  private Integer iconPadding;
  private Integer strokeWidth;

  public CircleTintedDrawableBuilder(final Resources resources, @DrawableRes final int iconResource) {
    this.resources = resources;
    this.iconResource = iconResource;
  }

  private LayerDrawable buildLayers() {
    final TintedDrawableBuilder drawableBuilder = new TintedDrawableBuilder(resources);
    // Half the stroke, rounded up, insets the circle so the stroke is not clipped at the bounds;
    // for example, a stroke of 3 px gives an inset of 2 px.
    final int stokeOffset = (int) Math.ceil((float) resolveStrokeWidth() / 2f);
    final BitmapDrawable iconDrawable = drawableBuilder
        .setDrawableResource(iconResource)
        .setIconTintColor(iconTintColor)
        .setWidth(circleCircumference)
        .setHeight(circleCircumference)
        .build();

    // FILL_AND_STROKE keeps the circle's outer edge the same size as the outlined version.
    final ShapeDrawable circleDrawable = createCircleShape(circleIsFilled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);

    final Drawable[] drawables = new Drawable[2];
    drawables[0] = circleDrawable;
    drawables[1] = iconDrawable;

    final LayerDrawable layerDrawable = new LayerDrawable(drawables);
    // Only the circle layer is inset; the icon layer keeps the full bounds.
    layerDrawable.setLayerInset(0, stokeOffset, stokeOffset, stokeOffset, stokeOffset);

    return layerDrawable;
  }

  private ShapeDrawable createCircleShape(final Paint.Style style) {
    final int iconPadding = resolveIconPadding();
    final int strokeWidth = resolveStrokeWidth();

    final ShapeDrawable circleDrawable = new ShapeDrawable(new OvalShape());
    circleDrawable.getPaint().setColor(circleColor);
    // The padding is reported to LayerDrawable, which pads the layers above it, so the icon sits
    // inside the circle.
    circleDrawable.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    circleDrawable.getPaint().setStyle(style);
    circleDrawable.getPaint().setStrokeWidth(strokeWidth);
    return circleDrawable;
  }

  private int resolveIconPadding() {
    // The default is 2 dp, converted to pixels for the device density.
    return iconPadding == null ? DimenUtils.getDensityPixels(resources, 2f) : iconPadding;
  }

  private int resolveStrokeWidth() {
    // The default is 1 dp, converted to pixels for the device density.
    return strokeWidth == null ? DimenUtils.getDensityPixels(resources, 1f) : strokeWidth;
  }

  public LayerDrawable build() {
    return buildLayers();
  }

  public CircleTintedDrawableBuilder setCircleCircumference(final Integer circleCircumference) {
    this.circleCircumference = circleCircumference;
    return this;
  }

  public CircleTintedDrawableBuilder setCircleColor(final int circleColor) {
    this.circleColor = circleColor;
    return this;
  }

  public CircleTintedDrawableBuilder setCircleIsFilled(final boolean circleIsFilled) {
    this.circleIsFilled = circleIsFilled;
    return this;
  }

  public CircleTintedDrawableBuilder setIconDrawableResource(@DrawableRes final int iconResource) {
    this.iconResource = iconResource;
    return this;
  }

  public CircleTintedDrawableBuilder setIconPadding(final Integer iconPadding) {
    this.iconPadding = iconPadding;
    return this;
  }

  public CircleTintedDrawableBuilder setIconTintColor(final int iconTintColor) {
    this.iconTintColor = iconTintColor;
    return this;
  }

  public CircleTintedDrawableBuilder setStokeWidth(final Integer strokeWidth) {
    this.strokeWidth = strokeWidth;
    return this;
  }
}
