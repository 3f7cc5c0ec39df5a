package com.evtara.media.sdk.viewmodel.betting.betslippage.header

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope

class BetSlipSeeMoreLeagueItemViewModelImpl(
    isHighlighted: Boolean,
    i18N: I18N,
    listener: BetSlipPageListener,
    coroutineScope: CoroutineScope,
) : BetSlipMoreLeagueItemViewModel(coroutineScope) {

    override val isHighlighted: Boolean = isHighlighted
    override val identifier: String = i18N[KWordTranslation.BET_SLIP_SEE_MORE]
    /**
     * Tapping this item only toggles the expanded header pop-up through the listener; it selects
     * no league.
     */
    override val actionBlock: () -> Unit = { toggleHeaderPopUp(listener) }

    /**
     * The content has no image, only the same translated text as the identifier, upper-cased for
     * display.
     */
    override val content: BetSlipMoreLeagueItemViewModel.BetSlipMoreLeagueItemContent =
        BetSlipMoreLeagueItemViewModel.BetSlipMoreLeagueItemContent(
            null,
            i18N[KWordTranslation.BET_SLIP_SEE_MORE].uppercase(),
        )

    /**
     * Screen readers get a separate accessibility string rather than the upper-cased label.
     */
    override val accessibility: AccessibilityViewData =
        AccessibilityViewData(
            i18N[KWordTranslation.BET_SLIP_SEE_MORE_ACCESSIBILITY],
        )

    private fun toggleHeaderPopUp(listener: BetSlipPageListener) {
        listener.toggleExpandedHeaderPopUp()
    }
}
