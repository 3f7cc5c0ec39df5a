package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueButtonViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Error view with a title and a retry button; hidden is passed to the base as a plain value.
 */
class MutableErrorViewModelImpl(
    titleText: String,
    retryButtonText: String,
    action: ViewModelAction,
    hidden: Boolean
) : MutableRawValueViewModel(rawHidden = hidden), ErrorViewModel {

    /**
     * Title and retry button take raw values fixed at construction.
     */
    private val titleLabel: MutableRawValueLabelViewModel = MutableRawValueLabelViewModel(titleText)
    override val title: MutableRawValueLabelViewModel
        get() = titleLabel

    override val retryButton: MutableRawValueButtonViewModel = MutableRawValueButtonViewModel(retryButtonText, action)
}
