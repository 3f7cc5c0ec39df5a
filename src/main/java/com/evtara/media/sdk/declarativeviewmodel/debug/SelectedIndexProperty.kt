package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.declarativeviewmodel.components.VMDSportsPickerViewModel

/**
 * Returns a bound property reference, so reads and writes go through this picker's selectedIndex.
 */
internal fun VMDSportsPickerViewModel.selectedIndexProperty() = this::selectedIndex
