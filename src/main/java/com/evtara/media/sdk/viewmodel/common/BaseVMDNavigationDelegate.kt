package com.evtara.media.sdk.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

/**
 * Navigation callbacks for declarative view model screens, on top of the base declarative
 * delegate.
 */
interface BaseVMDNavigationDelegate : VMDNavigationDelegate {

    fun navigateBack()

    fun showMessage(message: String)

    fun showDialog(serializedData: String)

    fun getLatestUserLocation()
}
