package com.evtara.media.um.viewmodel.common

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Footer with two label-and-button pairs, a divider and a logo.
 */
interface UmLegalFooterViewModel : ViewModel {

    val divider: ViewModel

    val leftLabel: LabelViewModel

    val leftButton: ButtonViewModel

    val rightLabel: LabelViewModel

    val rightButton: ButtonViewModel

    val logoImage: ImageViewModel

    /**
     * Lets the footer adapt its layout while the keyboard is shown.
     */
    fun setKeyboardOpen(open: Boolean)
}
