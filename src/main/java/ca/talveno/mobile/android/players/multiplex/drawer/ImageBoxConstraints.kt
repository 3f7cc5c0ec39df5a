package ca.talveno.mobile.android.players.multiplex.drawer

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Fills the space above the title: height stretches between the parent top and a 5 dp gap above
 * the referenced view.
 */
internal class ImageBoxConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(parentRef: ConstrainScope): Unit =
        with(parentRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // This link together with fillToConstraints makes the image height depend on where the
            // title sits.
            bottom.linkTo(reference.top, 5.dp)
            height = Dimension.fillToConstraints
        }
}
