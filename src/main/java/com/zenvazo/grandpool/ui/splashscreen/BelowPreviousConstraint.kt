package com.zenvazo.grandpool.ui.splashscreen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the element directly under the given reference and centres it horizontally in the parent.
 */
internal class BelowPreviousConstraint(private val previous: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(previous.bottom)
        scope.centerHorizontallyTo(scope.parent)
    }
}
