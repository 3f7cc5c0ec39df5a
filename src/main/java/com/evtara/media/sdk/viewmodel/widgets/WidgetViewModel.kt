package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.components.ErrorViewModel
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel

/**
 * View model for a widget with a header, a loading and an error.
 */
interface WidgetViewModel : IWidgetViewModel {
    /**
     * Header, loading and error are separate view models so each can be shown or hidden on its
     * own.
     */
    val header: WidgetHeaderViewModel
    val loading: LoadingViewModel
    val error: ErrorViewModel
}
