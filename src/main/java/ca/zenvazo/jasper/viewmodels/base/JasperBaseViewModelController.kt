package ca.zenvazo.jasper.viewmodels.base

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ViewModel

abstract class JasperBaseViewModelController <ND: JasperNavigationDelegate, out VM: ViewModel> : JasperViewModelController() {

    /**
     * Held weakly, so the controller never keeps the delegate alive; it reads null once the
     * delegate is collected.
     */
    var navigationDelegate: ND? by weakAtomicReference()
    var focusDelegate: JasperFocusDelegate? by weakAtomicReference()

    abstract val viewModel: VM

    private var presentationCount by atomic(0)

    val cancellableManager: CancellableManager = CancellableManager()

    /**
     * True before the first onPresented call too, since the count starts at zero.
     */
    protected fun isFirstPresentation() = this.presentationCount <= 1

    /**
     * Cancels every subscription registered on cancellableManager; the manager is not recreated,
     * so this controller is not reused after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        this.cancellableManager.cancel()
    }

    /**
     * Overrides must call super, or isFirstPresentation stays true forever.
     */
    open fun onPresented() {
        this.presentationCount ++
    }
}
