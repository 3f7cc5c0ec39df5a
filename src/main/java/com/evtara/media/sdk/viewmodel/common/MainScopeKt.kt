package com.evtara.media.sdk.viewmodel.common

import com.dralanor.trikot.streams.cancellable.CancellableManager
import kotlinx.coroutines.cancel

/**
 * The returned scope is cancelled together with this manager.
 */
fun CancellableManager.createMainScope(): MainScope = MainScope().also {
    add { it.cancel() }
}

/**
 * The same scope as [CancellableManager.createMainScope], for callers that pass the manager.
 */
@JvmName("createMainScopeFor")
fun createMainScope(cancellableManager: CancellableManager): MainScope = cancellableManager.createMainScope()
