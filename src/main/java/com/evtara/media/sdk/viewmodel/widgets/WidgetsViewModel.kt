package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * The widgets of a page (or a single widget), with the empty and retry states around them.
 */
interface WidgetsViewModel : ViewModel, RetryableViewModel, RefreshableViewModel {
    /**
     * Items are IWidgetViewModel. singleWidgetRendering decides whether they show inside the list
     * chrome.
     */
    val widgets: ListViewModel<IWidgetViewModel>
    val emptyView: EmptyViewModel
    /** Written by the view with the screen width in dp; -1 until known. */
    val deviceWidth: MutablePublisher<Int>
    /** True when the page holds one widget that renders on its own, without the list chrome. */
    val singleWidgetRendering: Boolean
    /**
     * Clears only the betting selection; the widget list is left as it is.
     */
    fun clearBettingSelection()
}
