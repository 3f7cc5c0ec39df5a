package ca.talveno.mobile.android.betting.slip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Width is not set to fill, so the block keeps its own width and is only centred across the
 * parent.
 */
private class SlipFillHeightBelowHeader(
    private val label: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            height = Dimension.fillToConstraints
            centerHorizontallyTo(parent)
            top.linkTo(label.bottom)
            bottom.linkTo(parent.bottom)
        }
    }
}
