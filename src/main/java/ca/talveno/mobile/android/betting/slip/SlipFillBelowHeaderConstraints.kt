package ca.talveno.mobile.android.betting.slip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SlipFillBelowHeaderConstraints(
    private val label: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Both axes fill, so the block takes all space from the header's bottom to the
            // parent's bottom.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
            centerHorizontallyTo(parent)
            // Zero bias keeps the content against the header instead of centring it
            linkTo(label.bottom, parent.bottom, bias = 0f)
        }
    }
}
