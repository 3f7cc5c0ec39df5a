package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Removed-bet warning made of an image, a message and a close button that uses an image as its
 * content. The close button's accessibility data is exposed on its own, apart from the button.
 */
interface BetSlipRemovedWarningViewModel : VMDViewModel {
  val image: VMDImageViewModel
  val message: VMDTextViewModel
  val closeButton: VMDButtonViewModel<VMDImageContent>
  val closeButtonAccessibility: AccessibilityViewData
}
