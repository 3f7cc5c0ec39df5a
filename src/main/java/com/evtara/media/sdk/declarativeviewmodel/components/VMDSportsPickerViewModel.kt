package com.evtara.media.sdk.declarativeviewmodel.components

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Picker (from a list) of sports ids.
 *
 * @see VMDListViewModel
 */
abstract class VMDSportsPickerViewModel(
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), VMDListViewModel<SportsPickerItemData>,
    BaseDeclarativeViewModel {

    /**
     * The currently selected index.
     */
    abstract var selectedIndex: Int

    /**
     * Adds nothing to the parent; subclasses that override it should still call super.onReady().
     */
    override fun onReady() {
        super.onReady()
    }
}
