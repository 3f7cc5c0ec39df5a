package com.evtara.media.um.bootstrap

import com.evtara.media.um.servicelocator.UmServiceLocator
import com.evtara.media.um.servicelocator.UmServiceLocatorImpl

object UmBootstrapper {
    /**
     * Returns a new locator on every call; callers keep the one passed to UmApp.initialize.
     */
    fun createUmServiceLocator(): UmServiceLocator {
        return UmServiceLocatorImpl()
    }
}
