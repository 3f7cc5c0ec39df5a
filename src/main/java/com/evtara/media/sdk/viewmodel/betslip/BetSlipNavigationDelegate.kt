package com.evtara.media.sdk.viewmodel.betslip

import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

/**
 * Navigation targets the bet slip controller can request from the host.
 */
interface BetSlipNavigationDelegate : VMDNavigationDelegate {
    fun openBetSlip()

    fun navigateToBetSlipTutorial()
}
