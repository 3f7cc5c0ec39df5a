package com.evtara.media.sdk.viewmodel.widgets.trackinfo

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.text.RichText

/**
 * Visibility comes from the hidden flag handed to the base class; the labels themselves carry no
 * hidden state.
 */
internal class TrackInfoItemViewModelImpl(
    title: String,
    value: RichText?,
    hidden: Boolean
) : MutableRawValueViewModel(rawHidden = hidden), TrackInfoItemViewModel {

    private val titleLabel: LabelViewModel = MutableRawValueLabelViewModel(rawText = title)
    /**
     * A null value gives an empty label; the factory also hides such items.
     */
    private val valueLabel: LabelViewModel = MutableRawValueLabelViewModel(rawRichText = value)

    override val title: LabelViewModel
        get() = titleLabel

    override val value: LabelViewModel
        get() = valueLabel
}
