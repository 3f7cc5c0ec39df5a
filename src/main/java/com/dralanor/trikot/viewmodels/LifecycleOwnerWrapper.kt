package com.dralanor.trikot.viewmodels

import androidx.lifecycle.LifecycleOwner

/**
 * Carries the lifecycle owner that binders observe view models with into data binding layouts.
 */
class LifecycleOwnerWrapper(val lifecycleOwner: LifecycleOwner)
