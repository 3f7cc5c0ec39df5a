package com.evtara.media.um.viewmodel.common

import com.evtara.media.um.analytics.UmAnalyticsTracker
import com.evtara.media.um.dialog.DialogInput
import com.evtara.media.um.dialog.DialogViewData
import com.evtara.media.um.dialog.UmDialogButton
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ViewModel

abstract class UmBaseViewModelController<NavigationDelegate : UmBaseNavigationDelegate, VM : ViewModel>(
        private val analyticsTracker: UmAnalyticsTracker? = null,
        referringPage: String? = null,
        val pageSection: String? = null,
        pageTitleParts: Array<String>,
        trackPageView: Boolean = true
) : androidx.lifecycle.ViewModel() {
    /**
     * Weak, so a destroyed screen registered as delegate is not kept alive; calls made after it is
     * gone do nothing.
     */
    private val navigationDelegateRef = weakAtomicReference<NavigationDelegate>()
    val cancellableManager = CancellableManager()
    open val navigationBarViewModel: UmNavigationBarViewModel = MutableNavigationBarViewModel()

    abstract val viewModel: VM

    var navigationDelegate: NavigationDelegate? by navigationDelegateRef

    /**
     * The page view is tracked once, at construction, and only when a tracker exists and tracking
     * was requested.
     */
    init {
        if (trackPageView && analyticsTracker != null) {
            analyticsTracker.trackPageView(pageSection.orEmpty(), pageTitleParts.toList(), referringPage)
        }
    }

    /**
     * Default ignores dialog actions; subclasses override to react.
     */
    open fun handleDialogAction(actionId: String?, extra: Map<String, Any?> = emptyMap()) { }

    override fun onCleared() {
        super.onCleared()

        // Cancels every subscription registered with this manager when the controller is cleared.
        cancellableManager.cancel()
    }

    protected fun trackEvent(eventName: String) {
        analyticsTracker?.trackEvent(pageSection.orEmpty(), eventName)
    }

    fun showDialog(title: String, message: String, buttons: Array<UmDialogButton>, input: DialogInput? = null) {
        // Silently dropped when no delegate is attached.
        navigationDelegate?.showDialog(DialogViewData(title, message, buttons.toList(), input).toJson())
    }

    fun showMessage(message: String) {
        navigationDelegate?.showMessage(message)
    }
}
