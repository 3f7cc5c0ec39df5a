package com.evtara.media.sdk.viewmodel.common

import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A root screen model that always exposes its navigation bar model.
 */
interface RootViewModel : ViewModel {
    val navigationBarViewModel: NavigationBarViewModel
}
