package com.evtara.media.um.viewmodel.consolidation

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Exposes only a title, a description and a single close button; nothing else on this screen can
 * be bound.
 */
interface UmAccountConsolidationConfirmationViewModel: ViewModel {
    val title: LabelViewModel
    val description: LabelViewModel
    val closeButton: ButtonViewModel
}
