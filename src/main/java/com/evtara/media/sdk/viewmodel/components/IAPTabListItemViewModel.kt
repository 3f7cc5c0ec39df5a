package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * A tab button that also carries a promotional label.
 */
interface IAPTabListItemViewModel : ButtonListItemViewModel {
    val promotionalLabel: LabelViewModel
}
