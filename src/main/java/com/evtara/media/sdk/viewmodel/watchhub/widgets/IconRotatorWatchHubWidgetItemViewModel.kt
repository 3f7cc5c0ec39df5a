package com.evtara.media.sdk.viewmodel.watchhub.widgets

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One tappable entry of the icon rotator widget, pairing a button with its own accessibility
 * label.
 */
public interface IconRotatorWatchHubWidgetItemViewModel : VMDViewModel {
    public val item: VMDButtonViewModel<VMDTextImageDescriptorPairContent>
    public val accessibility: AccessibilityViewData
}
