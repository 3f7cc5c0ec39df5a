package ca.talveno.mobile.android.betting.slip

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer

private object SlipFloatTransitionSpec : (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Float> {
    @androidx.compose.runtime.Composable
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, i: Int): FiniteAnimationSpec<Float> {
        // Every path between start and end must return the spec, or the group is left open.
        composer.startReplaceGroup(2034361412)
        if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(
                2034361412,
                i,
                -1,
                "ca.talveno.mobile.android.betting.slip.BettingPageSlipView.<anonymous>.<anonymous> (BettingSlipPageView.kt:94)",
            )
        }
        // Example: showing waits 100 ms, then takes 200 ms, ending at 300 ms; hiding starts at
        // once and ends at 200 ms.
        val floatSpec = androidx.compose.animation.core.tween<Float>(
            durationMillis = 200,
            delayMillis = if (segment.targetState) 100 else 0,
            easing = if (segment.targetState) {
                androidx.compose.animation.core.LinearOutSlowInEasing
            } else {
                androidx.compose.animation.core.FastOutLinearInEasing
            },
        )
        if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
        }
        composer.endReplaceGroup()
        return floatSpec
    }
}
