package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.Composer

import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewModel

private object BetSlipContentSlot : (BetSlipPageContentViewModel, Composer, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(viewModel: BetSlipPageContentViewModel, composer: Composer, i: Int) {
        // The group key must stay unique to this slot so Compose keeps its state apart from other
        // slots.
        composer.startReplaceGroup(-740320374)
        // Only the masked bits of the incoming flags are passed on for the view model argument.
        BetSlipPageContent(viewModel, composer, i and 14)
        composer.endReplaceGroup()
    }
}
