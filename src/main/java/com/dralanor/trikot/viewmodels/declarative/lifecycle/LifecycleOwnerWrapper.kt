package com.dralanor.trikot.viewmodels.declarative.lifecycle

import androidx.lifecycle.LifecycleOwner

/**
 * Equality and hashCode follow the wrapped lifecycleOwner, as with any data class.
 */
data class LifecycleOwnerWrapper(val lifecycleOwner: LifecycleOwner)
