package com.evtara.media.sdk.viewmodel.dialog

import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class DialogViewModelImpl(
        dialogViewData: DialogViewData
) : MutableViewModel(), DialogViewModel {

    /**
     * Values are read once at construction and never updated, since every property is a val.
     */
    override val title: String? = dialogViewData.title
    override val message: String? = dialogViewData.message
    override val buttons: List<DialogButton> = dialogViewData.buttons
    override val input: DialogInput? = dialogViewData.input
}
