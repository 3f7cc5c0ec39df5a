package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ButtonListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

/**
 * Button list item identified by comparableId; equality is inherited, unlike the label list item.
 */
open class MutableButtonListItemViewModel(override var comparableId: String) :
    MutableButtonViewModel(),
    ButtonListItemViewModel
