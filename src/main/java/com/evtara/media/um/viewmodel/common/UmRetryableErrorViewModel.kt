package com.evtara.media.um.viewmodel.common

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A retryable error model interface. Used by screens which can encounter errors, and from
 * which the user should be able to recover without going back to a previous page.
 */
interface UmRetryableErrorViewModel : ViewModel {

    /**
     * The title label, which displays the error title.
     */
    val titleLabel: LabelViewModel

    /**
     * The message label, which displays the error message.
     */
    val messageLabel: LabelViewModel

    /**
     * Execute the navigation action when the user presses the cancel button.
     */
    val cancelButton: ButtonViewModel

    /**
     * The retry button is responsible of refreshing the publisher on press.
     */
    val retryButton: ButtonViewModel
}
