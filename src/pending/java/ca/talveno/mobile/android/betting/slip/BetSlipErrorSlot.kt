package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.Composer

import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel

private object BetSlipErrorSlot : (GenericErrorViewModel, Composer, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(viewModel: GenericErrorViewModel, composer: Composer, i: Int) {
        // The group key must stay unique to this slot so state is not shared with the content
        // slot.
        composer.startReplaceGroup(-740189461)
        // The flags are shifted one argument slot along and masked, because the view model is not
        // the callee's first parameter.
        GenericRetryableErrorView(genericErrorViewModel = viewModel, composer = composer, i = i shl 3 and 112)
        composer.endReplaceGroup()
    }
}
