package com.dralanor.coffeeshop.view.roundedbutton;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a StateListDrawable of circle-plus-icon layers, one per state set, in the order the state
 * sets are committed.
 */
public class ButtonDrawableBuilder {
  public final static int[] PRESSED_STATE = new int[] { android.R.attr.state_pressed };

  /**
   * Matches any state set, so it must be the last entry; StateListDrawable picks the first entry
   * that matches.
   */
  public final static int[] NORMAL_STATE = new int[] {};

  private static class StateEntry {
    int[] states;
    Drawable drawable;

    private StateEntry(final int[] states, final Drawable drawable) {
      this.states = states;
      this.drawable = drawable;
    }
  }

  /**
   * Holds StateEntry objects in commit order, which is the order build() passes them to
   * StateListDrawable.
   */
  private final List states = new ArrayList();
  private final int iconResource;
  private final Resources resources;
  private Integer circleCircumference;
  private Integer iconPadding;
  private Integer strokeWidth;

  public ButtonDrawableBuilder(final Resources resources) {
    this(resources, 0);
  }

  /**
   * An iconResource of 0 means no icon, so the icon layer is built as null.
   */
  public ButtonDrawableBuilder(final Resources resources, @DrawableRes final int iconResource) {
    this.resources = resources;
    this.iconResource = iconResource;
  }

  public StateBuilderWrapper withState(final int[] states) {
    return withState(states, true);
  }

  /**
   * When add is false, the wrapper's settings are dropped when the next state is committed.
   */
  public StateBuilderWrapper withState(final int[] states, final boolean add) {
    return new StateBuilderWrapper(states, add);
  }

  public StateListDrawable build() {
    final StateListDrawable drawable = new StateListDrawable();

    // Entries are added in insertion order, so more specific state sets must be committed before
    // broader ones.
    for (Object stateEntryObject : states) {
      StateEntry state = (StateEntry) stateEntryObject;
      drawable.addState(state.states, state.drawable);
    }

    return drawable;
  }

  /**
   * Collects the settings for one state set; they are committed only when withState() or build()
   * is called on this wrapper.
   */
  public class StateBuilderWrapper {
    private final CircleTintedDrawableBuilder drawableBuilder;
    private final boolean shouldAdd;
    private final int[] states;

    private StateBuilderWrapper(final int[] states, final boolean shouldAdd) {
      this.states = states;
      this.shouldAdd = shouldAdd;
      // Every wrapper starts from the builder's icon, even if an earlier state called setIcon().
      drawableBuilder = new CircleTintedDrawableBuilder(resources, iconResource);
    }

    public StateBuilderWrapper setCircleColor(final int circleColor) {
      drawableBuilder.setCircleColor(circleColor);
      return this;
    }

    public StateBuilderWrapper setCircleIsFilled(final boolean circleIsFilled) {
      drawableBuilder.setCircleIsFilled(circleIsFilled);
      return this;
    }

    public StateBuilderWrapper setIcon(@DrawableRes final int iconResource) {
      drawableBuilder.setIconDrawableResource(iconResource);
      return this;
    }

    public StateBuilderWrapper setIconTintColor(final int iconTintColor) {
      drawableBuilder.setIconTintColor(iconTintColor);
      return this;
    }

    public StateBuilderWrapper withState(final int[] states) {
      return withState(states, true);
    }

    /**
     * Commits this state before starting the next one, so each state is stored once and in call
     * order.
     */
    public StateBuilderWrapper withState(final int[] states, final boolean add) {
      commitState();
      return new StateBuilderWrapper(states, add);
    }

    private void commitState() {
      // Size, stroke and padding are read here at commit time, so the outer setters only affect
      // states committed after they are called.
      if (shouldAdd) {
        ButtonDrawableBuilder.this.states.add(new StateEntry(states, drawableBuilder
            .setCircleCircumference(circleCircumference)
            .setStokeWidth(strokeWidth)
            .setIconPadding(iconPadding)
            .build()));
      }
    }

    public StateListDrawable build() {
      // Calling build() twice on the same wrapper adds its state a second time.
      commitState();
      return ButtonDrawableBuilder.this.build();
    }
  }

  public ButtonDrawableBuilder setCircleCircumference(final int circleCircumference) {
    this.circleCircumference = circleCircumference;
    return this;
  }

  public ButtonDrawableBuilder setIconPadding(final Integer iconPadding) {
    this.iconPadding = iconPadding;
    return this;
  }

  public ButtonDrawableBuilder setStrokeWidth(final int strokeWidth) {
    this.strokeWidth = strokeWidth;
    return this;
  }
}
