package com.evtara.media.sdk.viewmodel.dialog

import com.dralanor.trikot.viewmodels.ViewModel

/**
 * All properties are read-only, so views only read the dialog state.
 */
interface DialogViewModel : ViewModel {
    val title: String?
    val message: String?
    val buttons: List<DialogButton>
    val input: DialogInput?
}
