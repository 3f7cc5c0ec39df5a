package com.dralanor.coffeeshop.view.tinted;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralanor.coffeeshop.view.R;

/**
 * A FrameLayout around a single ImageView whose colour filter follows the view's enabled, pressed
 * and selected state.
 */
public class TintedStateButton extends FrameLayout {
  /**
   * Linear scan; an empty state set returns false.
   */
  public static boolean contains(final int[] stateSet, final int value) {
    for (int state : stateSet) {
      if (state == value) {
        return true;
      }
    }
    return false;
  }

  private final int disabledTint;
  private ImageView imageView;
  private final int pressedTint;
  private final int selectedTint;
  private int tint;

  public TintedStateButton(final Context context) {
    this(context, null);
  }

  public TintedStateButton(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TintedStateButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflating with attachToRoot set to true makes this view the parent, so the image lookup
    // below finds the child.
    LayoutInflater.from(getContext()).inflate(R.layout.barista_tinted_state_button, this, true);

    imageView = findViewById(R.id.tinted_button_image);

    final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintedStateButton, 0, 0);
    try {
      // A missing colour attribute reads as 0, which under SRC_ATOP tints the image fully
      // transparent.
      pressedTint = typedArray.getColor(R.styleable.TintedStateButton_image_pressed_tint, 0);
      selectedTint = typedArray.getColor(R.styleable.TintedStateButton_image_selected_tint, 0);
      disabledTint = typedArray.getColor(R.styleable.TintedStateButton_image_disabled_tint, 0);
      tint = typedArray.getColor(R.styleable.TintedStateButton_image_tint, 0);

      imageView.setImageDrawable(typedArray.getDrawable(R.styleable.TintedStateButton_image_src));

      // A value of -1 means the attribute is absent, and the layout's own size is kept.
      final int imageSize = typedArray.getDimensionPixelSize(R.styleable.TintedStateButton_image_size, -1);
      if (imageSize != -1) {
        final ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = imageSize;
        params.width = imageSize;
        imageView.setLayoutParams(params);
      }
    } finally {
      // The TypedArray is recycled even if reading an attribute throws.
      typedArray.recycle();
    }
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();

    // The checks run in priority order: disabled beats pressed, and pressed beats selected.
    if (!contains(getDrawableState(), android.R.attr.state_enabled)) {
      imageView.setColorFilter(disabledTint, PorterDuff.Mode.SRC_ATOP);
    } else if (contains(getDrawableState(), android.R.attr.state_pressed)) {
      imageView.setColorFilter(pressedTint, PorterDuff.Mode.SRC_ATOP);
    } else if (contains(getDrawableState(), android.R.attr.state_selected)) {
      imageView.setColorFilter(selectedTint, PorterDuff.Mode.SRC_ATOP);
    } else {
      imageView.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
    }
  }

  public ImageView getAssets() {
    return imageView;
  }

  public void setImageDrawable(final Drawable drawable) {
    imageView.setImageDrawable(drawable);
  }

  public void setImageResource(final int imageSource) {
    imageView.setImageResource(imageSource);
  }

  /**
   * Takes a colour resource id, not a colour value; the refresh reapplies the filter straight
   * away.
   */
  public void setTint(int tintResource) {
    tint = getContext().getResources().getColor(tintResource);
    refreshDrawableState();
  }
}
