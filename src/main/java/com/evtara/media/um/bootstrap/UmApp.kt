package com.evtara.media.um.bootstrap

import com.evtara.media.um.servicelocator.UmServiceLocator
import com.dralanor.trikot.foundation.concurrent.AtomicReference

/*
The object used to access the service locator application wide
 */
class UmApp private constructor(val umServiceLocator: UmServiceLocator) {

    companion object {
        private val instanceReference = AtomicReference<UmApp?>(null)

        /**
         * Throws until initialize has run, so callers must not reach the locator before bootstrap.
         */
        fun getInstance(): UmApp = instanceReference.value
            ?: throw IllegalStateException("UmApp is not initialised yet")

        fun initialize(umServiceLocator: UmServiceLocator) {
            val app = UmApp(umServiceLocator)
            // Compares against the value just read, so a later call normally replaces the earlier
            // instance.
            instanceReference.compareAndSet(instanceReference.value, app)
        }
    }
}
