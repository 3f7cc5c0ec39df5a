package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * While the screen is shown, [viewScope] is a child scope of the view model's scope, cancelled when
 * it disappears. Subclasses hook [onAppear] (every appearance) and [onAppearSubsequent] (every
 * appearance after the first).
 */
open class VMDLifecycleViewModelImpl(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), VMDLifecycleViewModel {
    var viewScope: CoroutineScope? = null
        private set

    private var hasAppeared = false

    override fun onAppear() {
        // A SupervisorJob parented to the view model's job: a failing child doesn't cancel its
        // siblings, and cancelling the view model's scope cancels this one too.
        val scope = CoroutineScope(coroutineScope.coroutineContext + SupervisorJob(coroutineScope.coroutineContext[Job]))
        viewScope = scope
        // The subsequent hook runs before onAppear, and only from the second appearance on.
        if (hasAppeared) onAppearSubsequent(scope)
        hasAppeared = true
        onAppear(scope)
    }

    override fun onDisappear() {
        viewScope?.cancel()
        viewScope = null
    }

    open fun onAppear(coroutineScope: CoroutineScope) {}

    open fun onAppearSubsequent(coroutineScope: CoroutineScope) {}
}
