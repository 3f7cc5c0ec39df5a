package ca.talveno.mobile.android.betting.slip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Default bias applies here, so the block is centred between the header and the parent's bottom.
 */
private class SlipFillBetweenHeaderAndParent(
    private val label: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            centerHorizontallyTo(parent)
            linkTo(label.bottom, parent.bottom)
        }
    }
}
