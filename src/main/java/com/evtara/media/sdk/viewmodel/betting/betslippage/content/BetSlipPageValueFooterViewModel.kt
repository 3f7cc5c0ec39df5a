package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Footer for the bet slip page: play now and clear slip buttons, a title and footnotes.
 */
interface BetSlipPageValueFooterViewModel : VMDViewModel {
    /**
     * Play now carries text with two images, unlike clear slip, which has one text and image pair.
     */
    val playNowButton: VMDButtonViewModel<TextTwoImagesContent>
    val clearSlipButton: VMDButtonViewModel<VMDTextImagePairContent>
    val footerTitle: VMDTextViewModel
    val footnotes: VMDTextViewModel
    val playNowButtonAccessibility: AccessibilityViewData
}
