package com.dralanor.trikot.viewmodels.declarative.compose;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Recomposition callback that re-invokes the circular loading button with its captured arguments
public final class CircularLoadingButtonContent implements Function2 {
   public final VMDButtonViewModel viewModel;
   public final Modifier modifier;
   public final Modifier contentModifier;
   public final Alignment contentAlignment;
   public final MutableInteractionSource interactionSource;
   public final Indication indication;
   public final long color;
   public final float strokeWidth;
   public final Function4 content;
   /**
    * changed and defaults are the bit masks passed to the original call, forwarded unchanged so
    * recomposition sees the same arguments as default or explicit.
    */
   public final int changed;
   public final int defaults;

   public CircularLoadingButtonContent(VMDButtonViewModel viewModel, Modifier modifier, Modifier contentModifier, Alignment contentAlignment, MutableInteractionSource interactionSource, Indication indication, long color, float strokeWidth, Function4 content, int changed, int defaults) {
      this.viewModel = viewModel;
      this.modifier = modifier;
      this.contentModifier = contentModifier;
      this.contentAlignment = contentAlignment;
      this.interactionSource = interactionSource;
      this.indication = indication;
      this.color = color;
      this.strokeWidth = strokeWidth;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Passes captured arguments plus the new composer and flags, so the button redraws with
    * identical inputs.
    */
   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      return VMDCircularLoadingButtonKt.circularLoadingButton(this.viewModel, this.modifier, this.contentModifier, this.contentAlignment, this.interactionSource, this.indication, this.color, this.strokeWidth, this.content, this.changed, this.defaults, (Composer)composer, (Integer)changedFlags);
   }
}
