package com.evtara.media.sdk.viewmodel.widgets.list

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel

class DoubleTextListItemViewModelImpl(
    text1: String,
    text2: String,
    index: Int
) : MutableListItemViewModel(), DoubleTextListItemViewModel {

    private val text1Label = MutableRawValueLabelViewModel(text1)
    private val text2Label = MutableRawValueLabelViewModel(text2)
    /**
     * Odd indexes are dark, so the first row (index 0) is light.
     */
    private val darkColor = index % 2 == 1

    /**
     * Built from both texts and the index, so equal texts at different positions still get
     * distinct ids.
     */
    override var comparableId: String = text1 + text2 + index

    override val text1: LabelViewModel
        get() = text1Label
    override val text2: LabelViewModel
        get() = text2Label
    override val isDarkColor: Boolean
        get() = darkColor
}
