package com.evtara.media.sdk.viewmodel.page

import androidx.lifecycle.ViewModel
import com.dralanor.trikot.foundation.ref.weakAtomicReference

/**
 * Lifecycle hooks must be called in order: onReady once, then onVisible and onHidden as visibility
 * changes.
 */
abstract class RefreshPageViewModelController : ViewModel() {

    /**
     * Held weakly so the controller never keeps the page alive; refresh calls are skipped once the
     * delegate is gone.
     */
    var actionDelegate: RefreshPageActionDelegate? by weakAtomicReference()

    /**
     * Must be called by the viewModel when the viewModel is ready.
     * This is the point you want the listening of components event to be done.
     */
    abstract fun onReady()

    /**
     * Must be called by the viewModel when the viewModel is visible.
     * This is the point you want to start any timers to refresh the content.
     */
    abstract fun onVisible()

    /**
     * Must be called by the viewModel when the viewModel is not visible anymore.
     * This is the point you want to cancel any timers.
     */
    abstract fun onHidden()

    /**
     * Call this method to inform the viewModel that the content has been refreshed and needs
     * to initiate actions like starting timers.
     * This is used when the content is refreshed by triggers other than the control of the view
     * controller. For example, if the page decides to refresh the content when a user performs an
     * action, it should call this method to make sure the viewModel is ready to do another refresh
     * (cancel old timers).
     */
    abstract fun notifyRefreshed()

    /**
     * Call this method to have the viewModel controller check whether the page needs to be
     * refreshed according to its RefreshPolicy.
     */
    abstract fun notifyViewRefreshed()

    /**
     * Call this method each time the scroll position of the view changes.
     * This method will be used to determine if the viewModel should refresh the content when
     * using a TimedExpiration policy.
     */
    abstract fun setScrollPosition(position: Float)
}
