package com.dralanor.coffeeshop.view.animator;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

/**
 * Animates a CardView's card elevation between float values.
 */
public class CardElevationAnimator extends ValueAnimator {

    public CardElevationAnimator(@NonNull final CardView cardView, final float fromElevation, final float toElevation) {
        super();
        setFloatValues(fromElevation, toElevation);
        addListener(cardView);
    }

    public CardElevationAnimator(@NonNull final CardView cardView, final float toElevation) {
        super();
        // With one value the animator supplies the start value itself.
        setFloatValues(toElevation);
        addListener(cardView);
    }

    protected void addListener(@NonNull final CardView cardView) {
        addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a float because only float values are set.
                float elevation = (float) animation.getAnimatedValue();
                cardView.setCardElevation(elevation);
            }
        });
    }
}
