package com.zenvazo.grandpool.ui.performers

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places an element just above reference, centred across the parent's width.
 */
internal class BottomToTopCenteredConstraintAlt(
    private val reference: ConstrainedLayoutReference
    ): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The -1 dp margin makes the element overlap the reference by one dp, removing any visible
        // gap.
        scope.bottom.linkTo(
            anchor = reference.top,
            margin = (-1).dp,
        )

        scope.centerHorizontallyTo(scope.parent)
    }
}
