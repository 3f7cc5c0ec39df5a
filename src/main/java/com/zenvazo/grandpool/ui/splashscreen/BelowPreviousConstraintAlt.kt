package com.zenvazo.grandpool.ui.splashscreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Applies the same constraints as BelowPreviousConstraint: top linked to the reference's bottom,
 * centred horizontally in the parent.
 */
internal class BelowPreviousConstraintAlt(private val previous: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(previous.bottom)
        scope.centerHorizontallyTo(scope.parent)
    }
}
