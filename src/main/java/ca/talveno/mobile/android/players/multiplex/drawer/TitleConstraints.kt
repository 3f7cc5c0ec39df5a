package ca.talveno.mobile.android.players.multiplex.drawer

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Aligns the title with the referenced view's horizontal edges and pins it to the parent bottom.
 */
internal class TitleConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(parentRef: ConstrainScope): Unit =
        with(parentRef) {
            start.linkTo(reference.start)
            end.linkTo(reference.end)
            bottom.linkTo(parent.bottom)
            // Takes exactly the referenced view's width instead of its own text width.
            width = Dimension.fillToConstraints
        }
}
