package ca.talveno.mobile.android.betting.slip

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

private object SlipColorTransitionSpec : (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Color> {
    @androidx.compose.runtime.Composable
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, i: Int): FiniteAnimationSpec<Color> {
        composer.startReplaceGroup(636927132)
        if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(
                636927132,
                i,
                -1,
                "ca.talveno.mobile.android.betting.slip.BettingPageSlipView.<anonymous>.<anonymous> (BettingSlipPageView.kt:88)",
            )
        }
        // The same spec is used in both directions: a 50 ms delay, then 200 ms, so each change
        // ends at 250 ms.
        val colorSpec = androidx.compose.animation.core.tween<Color>(
            durationMillis = 200,
            delayMillis = 50,
            easing = androidx.compose.animation.core.FastOutLinearInEasing,
        )
        if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
        }
        composer.endReplaceGroup()
        return colorSpec
    }
}
