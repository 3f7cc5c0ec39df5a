package com.evtara.media.sdk.viewmodel.components

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Navigation bar with a required left button and optional title, image and right button.
 */
interface VMDNavigationBarViewModel: VMDViewModel {
    val title: VMDTextViewModel?
    val image: VMDImageViewModel?
    val titleAccessibility: AccessibilityViewData?
    val leftButton: VMDButtonViewModel<VMDImageContent>
    val leftButtonAccessibility: AccessibilityViewData
    /**
     * Null when the right button was not configured; its accessibility data may still be set on
     * its own.
     */
    val rightButton: VMDButtonViewModel<VMDImageContent>?
    val rightButtonAccessibility: AccessibilityViewData?
}
