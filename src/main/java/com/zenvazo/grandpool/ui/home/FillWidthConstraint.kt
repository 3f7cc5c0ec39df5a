package com.zenvazo.grandpool.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrains a view to fill the horizontal space between two reference points,
 * centered vertically in the parent.
 * @param leftReference reference point.
 * @param rightReference reference point.
 */
class FillWidthConstraint(
    private val leftReference: ConstrainedLayoutReference,
    private val rightReference: ConstrainedLayoutReference,
) {
    /**
     * Applies the fill-width constraint to the decorated view.
     * @param constrainAs the constraint scope.
     */
    fun constrainFillBetween(constrainAs: ConstrainScope) {
        // Both references must belong to the same ConstraintLayout as the constrained view.
        with(constrainAs) {
            // Links the left reference's end to the right reference's start, so the view occupies
            // exactly the gap between them.
            linkTo(leftReference.end, rightReference.start)
            centerVerticallyTo(parent)
            // Without fillToConstraints the view would wrap its content and sit centred in the gap
            // instead of filling it.
            width = Dimension.fillToConstraints
        }
    }
}
