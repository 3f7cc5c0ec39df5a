package com.evtara.media.sdk.viewmodel.tutorial.base

import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate

/**
 * Navigation to leave the tutorial, optionally going on to a deep link.
 */
interface TutorialNavigationDelegate : VMDNavigationDelegate {
    fun exitTutorial(deepLinkUrl: String?)
}
