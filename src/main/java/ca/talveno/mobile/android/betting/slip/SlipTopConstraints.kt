package ca.talveno.mobile.android.betting.slip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Spans the parent's width and pins to its top, so this is the header row other blocks hang from.
 */
private object SlipTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            centerHorizontallyTo(parent)
            top.linkTo(parent.top)
        }
    }
}
