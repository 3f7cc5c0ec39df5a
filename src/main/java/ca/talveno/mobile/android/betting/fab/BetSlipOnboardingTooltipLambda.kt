package ca.talveno.mobile.android.betting.fab

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Arrow sits 20dp from the right edge, measured from the end side.
 */
val BetSlipOnboardingTooltipLambda: @Composable (VMDViewModelFactoryPreview) -> Unit = {
    BetSlipOnboardingTooltipView(
        onboardingViewModel = it.createBetSlipOnboardingViewModel(),
        arrowOffset = 20.dp
    )
}
