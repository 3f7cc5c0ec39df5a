package com.evtara.media.articles.viewmodel.correction

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Title and description of one correction entry; both are text view models so views bind them like
 * any other declarative text.
 */
interface AcCorrectionItemViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val description: VMDTextViewModel
}
