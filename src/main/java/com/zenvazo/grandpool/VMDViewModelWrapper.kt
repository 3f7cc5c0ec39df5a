package com.zenvazo.grandpool

import androidx.lifecycle.ViewModel
import com.zenvazo.grandpool.viewmodel.GPMainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent

/**
 * Owns one coroutine scope per Android ViewModel; the wrapped object gets that scope, so its work
 * stops when this ViewModel is cleared.
 */
class VMDViewModelWrapper<T>(
    creator: (CoroutineScope) -> T
): ViewModel(), KoinComponent {

    private val mainScope = GPMainScope()
    /**
     * The creator runs once during construction, after mainScope exists, so it always receives a
     * live scope.
     */
    val wrapped: T = creator(mainScope)

    /**
     * Cancelling here ends every coroutine launched in the scope passed to creator; the wrapped
     * object must not launch into it afterwards.
     */
    override fun onCleared() {
        mainScope.cancel()
    }

}
