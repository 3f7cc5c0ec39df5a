package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Both labels are built once from fixed strings and never replaced.
 */
class DoubleTextViewModelImpl(label1Text: String, label2Text: String) : MutableViewModel(),
    DoubleTextViewModel {
    private val text1ViewModel: LabelViewModel = MutableRawValueLabelViewModel(label1Text)
    /**
     * Returns the same instance each time, so observers stay attached.
     */
    override val text1: LabelViewModel
        get() = text1ViewModel

    private val text2ViewModel: LabelViewModel = MutableRawValueLabelViewModel(label2Text)
    override val text2: LabelViewModel
        get() = text2ViewModel
}
