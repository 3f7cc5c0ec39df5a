package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Drawer row contract: a title, thumbnail, optional channel tag and an action icon, with selection
 * and loading state the view reads to render and announce the row.
 */
interface MultiplexDrawerItemViewModel : VMDIdentifiableContent, VMDViewModel {
    val accessibilityLabel: AccessibilityViewData
    val accessibilityHint: AccessibilityViewData
    val selected: Boolean
    val isLoading: Boolean
    val actionBlock: () -> Unit
    val title: VMDTextViewModel
    val thumbnail: VMDImageViewModel
    val channelTag: VMDImageViewModel
    val actionIcon: VMDImageViewModel
}
