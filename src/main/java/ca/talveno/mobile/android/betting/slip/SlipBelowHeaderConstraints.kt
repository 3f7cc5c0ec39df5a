package ca.talveno.mobile.android.betting.slip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Only the top edge is linked, so the height stays the content's own and it simply starts under
 * the header.
 */
private class SlipBelowHeaderConstraints(
    private val label: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            centerHorizontallyTo(parent)
            top.linkTo(label.bottom)
        }
    }
}
