package com.evtara.media.articles.ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

@Immutable
class PauseableScope(private val pauseables: SnapshotStateMap<Any, Pauseable> = mutableStateMapOf()) {
    internal fun add(key: Any, pauseable: Pauseable) {
        pauseables[key] = pauseable
    }

    internal fun pauseAll(except: Any? = null) {
        pauseables.forEach { (key, pauseable) ->
            if (key != except) {
                pauseable.pause()
            }
        }
    }

    internal fun remove(key: Any) {
        pauseables.remove(key)
    }
}
