package ca.talveno.mobile.android.details

import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem

internal class ToggleBetSelectionAction(
    private val model: BettingFuturesViewModel
) : (BetItem.Value) -> Unit {
    /**
     * Forwards the tapped bet to the model, which owns the selection state.
     */
    override fun invoke(betItem: BetItem.Value) {
        model.toggleBetSelection(betItem)
    }
}
