package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Groups the title, message, retry button and cancel button shown for an error that can be
 * retried.
 */
interface RetryableErrorViewModel: ViewModel {
    val titleLabel: LabelViewModel
    val messageLabel: LabelViewModel
    val retryButton: ButtonViewModel
    val cancelButton: ButtonViewModel
}
