package com.zenvazo.grandpool.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains a view between a reference point's end and the parent end,
 * centered vertically in the parent.
 * @param reference reference point.
 */
class EndAlignConstraint(
    private val reference: ConstrainedLayoutReference,
) {
    /**
     * Applies the end-align constraint to the decorated view.
     * @param constrainAs the constraint scope.
     */
    fun constrainEndAlign(constrainAs: ConstrainScope) {
        // Width stays wrap content, so the view is centred between the reference's end and parent
        // end rather than stretched.
        with(constrainAs) {
            linkTo(reference.end, parent.end)
            // Vertical centring uses the parent, not the reference, so rows align regardless of
            // reference height.
            centerVerticallyTo(parent)
        }
    }
}
