package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * Page content for a slip with no bets, with a sign-up prompt and a warning about removed bets.
 */
interface BetSlipPageEmptyContentViewModel : BetSlipPageContentViewModel {
    val heading: VMDTextViewModel
    val subheading: VMDTextViewModel
    val subheadingEmphasis: VMDTextViewModel
    val image: VMDImageViewModel
    val title: VMDTextViewModel
    /**
     * The implementation hides this button when there is no navigation data.
     */
    val signInButton: VMDButtonViewModel<TextTwoImagesContent>
    val signInButtonAccessibility: AccessibilityViewData
    val footnotes: VMDTextViewModel
    val betRemovedWarning: BetSlipRemovedWarningViewModel
}
