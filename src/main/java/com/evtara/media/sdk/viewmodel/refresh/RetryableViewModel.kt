package com.evtara.media.sdk.viewmodel.refresh

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel

/**
 * Exposes the loading and retryable error components a screen shows while its data loads or fails.
 */
interface RetryableViewModel {
    val loadingViewModel: LoadingViewModel
    val retryableError: RetryableErrorViewModel
}
