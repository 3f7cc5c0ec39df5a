package ca.talveno.mobile.android.betting.slip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainFillWidth(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Stretches between the parent start and the reference's start; fillToConstraints makes the
     * width that gap, so the entry never overlaps the icons.
     */
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(reference.start)
            this.width = Dimension.fillToConstraints
        }
    }
}
