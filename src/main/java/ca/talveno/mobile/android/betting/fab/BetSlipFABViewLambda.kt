package ca.talveno.mobile.android.betting.fab

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview

/**
 * Preview builds the FAB from the factory's bet slip view model.
 */
val BetSlipFABViewLambda: @Composable (VMDViewModelFactoryPreview) -> Unit = {
    BetSlipFABView(it.createBetSlipViewModel())
}
