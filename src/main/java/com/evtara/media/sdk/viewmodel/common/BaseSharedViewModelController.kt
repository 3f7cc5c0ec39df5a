package com.evtara.media.sdk.viewmodel.common

import androidx.lifecycle.ViewModel
import com.evtara.media.sdk.bootstrap.MutableThemeProvider
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.components.MutableStatusBarViewModel
import com.evtara.media.sdk.viewmodel.components.StatusBarViewModel
import com.evtara.media.sdk.viewmodel.dialog.DialogButton
import com.evtara.media.sdk.viewmodel.dialog.DialogInput
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.ref.WeakProperty
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseSharedViewModelController<NavigationDelegate : BaseNavigationDelegate> :
    ViewModel(), MutableThemeProvider {

    /**
     * Held weakly so the controller never keeps the platform screen alive; calls through it are
     * skipped once it is collected.
     */
    private val navigationDelegateProperty: WeakProperty<NavigationDelegate?> = weakAtomicReference()
    var navigationDelegate by navigationDelegateProperty

    /**
     * Lives for the whole controller and is cancelled only in onCleared, unlike the per-visibility
     * manager below.
     */
    protected val cancellableManager = CancellableManager()
    protected val coroutineScope = MainScope()
    override val isDark = MutableStateFlow(false)

    private val cancellableManagerProvider = CancellableManagerProvider()
    /**
     * Per-visibility manager handed to onVisible; replaced on every onHidden, which cancels work
     * started while visible.
     */
    private val cancellableManagerRef = AtomicReference(
        cancellableManagerProvider.cancelPreviousAndCreate()
    )

    private val currentCancellableManager: CancellableManager
        get() = cancellableManagerRef.value

    /**
     * Starts false so subscribers see hidden until onVisible is called.
     */
    private val visiblePublisher: MutablePublisher<Boolean> = Publishers.behaviorSubject(false)
    val analyticsContextPublisher: MutablePublisher<AnalyticsContext> = Publishers.behaviorSubject()

    open val statusBarViewModel: StatusBarViewModel = MutableStatusBarViewModel()

    val isVisible: MutablePublisher<Boolean>
        get() = visiblePublisher

    open fun onReady() {
    }

    fun onVisible() {
        onVisible(currentCancellableManager)
    }

    protected open fun onVisible(cancellableManager: CancellableManager) {
        visiblePublisher.value = true
    }

    open fun handleDialogAction(actionId: String?, extra: Map<String, Any?> = emptyMap<String, Any?>()) {
    }

    override fun onCleared() {
        super.onCleared()
        cancellableManager.cancel()
        coroutineScope.cancel()
    }

    open fun onHidden() {
        visiblePublisher.value = false
        // Compare-and-set against the current manager; throws if another thread replaced it
        // between the read and the swap.
        cancellableManagerRef.setOrThrow(
            currentCancellableManager,
            cancellableManagerProvider.cancelPreviousAndCreate()
        )
    }

    /**
     * Dialog content is serialized to JSON before crossing to the platform delegate.
     */
    fun showDialog(title: String, message: String, buttons: Array<DialogButton>, input: DialogInput? = null) {
        navigationDelegate?.showDialog(
            DialogViewData(title, message, buttons.toList(), input).toJson()
        )
    }

    fun showMessage(message: String) {
        navigationDelegate?.showMessage(message)
    }
}
