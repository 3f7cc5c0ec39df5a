package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * A base interface exposing the raw values of a view model.
 */
interface RawValueViewModel : ViewModel {
    /**
     * Null when the view model has no action.
     */
    val rawAction: ViewModelAction?
    val rawHidden: Boolean
}
