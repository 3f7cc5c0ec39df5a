package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

/**
 * Mutable label list item view model, compared by its comparable id
 */
open class MutableLabelListItemViewModel(override var comparableId: String) :
    MutableLabelViewModel(),
    LabelListItemViewModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance with the same id is never equal to a base
        // instance.
        if (javaClass != other?.javaClass) return false

        other as MutableLabelListItemViewModel

        if (comparableId != other.comparableId) return false

        return true
    }

    /**
     * Based on comparableId alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return comparableId.hashCode()
    }
}
