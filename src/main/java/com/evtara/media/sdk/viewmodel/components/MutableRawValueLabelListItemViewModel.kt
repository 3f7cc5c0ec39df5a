package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText

/**
 * Label view model that can sit in a list, with comparableId identifying the item. Text, rich
 * text, action and hidden come from the raw values.
 */
class MutableRawValueLabelListItemViewModel(
    comparableId: String,
    rawText: String? = null,
    rawAction: ViewModelAction? = null,
    rawHidden: Boolean = false,
    rawRichText: RichText? = null
) : MutableRawValueLabelViewModel(
    rawText = rawText,
    rawAction = rawAction,
    rawHidden = rawHidden,
    rawRichText = rawRichText
),
    LabelListItemViewModel {
    override var comparableId: String = comparableId
}
