package com.evtara.media.sdk.viewmodel.tutorial.base

/**
 * Callbacks by which tutorial pages report finish or skip, each with an optional deep link.
 */
interface TutorialListener {
    fun didCompleteTutorial(deepLinkUrl: String?)
    fun skipTutorial(deepLinkUrl: String?)
}
