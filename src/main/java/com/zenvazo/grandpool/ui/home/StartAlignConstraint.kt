package com.zenvazo.grandpool.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains a view to pin to the parent start and stop before a reference point,
 * centered vertically in the parent.
 * @param reference reference point.
 */
class StartAlignConstraint(
    private val reference: ConstrainedLayoutReference,
) {
    /**
     * Applies the start-align constraint to the decorated view.
     * @param constrainAs the constraint scope.
     */
    fun constrainStartAlign(constrainAs: ConstrainScope) {
        // Width is left as wrap content, so the view sits between parent start and the reference
        // instead of stretching to fill it.
        with(constrainAs) {
            start.linkTo(parent.start)
            // Links to the reference's start, so the reference must be laid out in the same
            // ConstraintLayout.
            end.linkTo(reference.start)
            centerVerticallyTo(parent)
        }
    }
}
