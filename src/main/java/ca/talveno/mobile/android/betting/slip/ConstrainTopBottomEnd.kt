package ca.talveno.mobile.android.betting.slip

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the live event icons to the parent's top, bottom and end, so they stay at the trailing edge
 * at full height.
 */
internal object ConstrainTopBottomEnd : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
