package ca.talveno.mobile.android.betting.slip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Same links as SlipBelowHeaderConstraints; keep both in step if one changes.
 */
private class SlipBelowHeaderAltConstraints(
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
