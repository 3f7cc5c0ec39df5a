package com.evtara.media.sdk.viewmodel.multiplex

import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.evtara.media.sdk.viewmodel.multiplex.drawer.MultiplexDrawerViewModel
import com.evtara.media.sdk.viewmodel.multiplex.grid.MultiplexGridViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Groups the navigation bar, grid, drawer and manage-button view models under one declarative view
 * model.
 */
interface MultiplexViewModel : VMDViewModel {
    val navigationBar: VMDNavigationBarViewModel
    val grid: MultiplexGridViewModel
    val drawer: MultiplexDrawerViewModel
    val manageButton: VMDButtonViewModel<VMDTextImagePairContent>

    /**
     * Fullscreen state is set by the caller, not derived by this model.
     */
    fun setIsFullscreen(isMultiplexFullScreen: Boolean)
    fun showPerformanceWarning()
}
