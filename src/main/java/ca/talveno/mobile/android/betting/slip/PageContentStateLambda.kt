package ca.talveno.mobile.android.betting.slip

import androidx.compose.runtime.Composable
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageEmptyContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewModel

object PageContentStateLambda {
    val instance = @Composable {
        currentState: BetSlipPageContentViewModel -> renderContentState(currentState)
    }

    @Composable
    private fun renderContentState(currentState: BetSlipPageContentViewModel) {
        // Any content model other than the empty or value subtypes renders nothing, and adding a
        // new subtype needs a branch here.
        when(currentState) {
            is BetSlipPageEmptyContentViewModel -> BettingSlipEmptyContentView(currentState)
            is BetSlipPageValueContentViewModel -> BettingSlipValueContentView(currentState)
            else -> {}
        }
    }
}
