package com.evtara.media.um.viewmodel.component

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Button with a fixed, non-reactive bar style.
 */
interface UmNavigationBarButtonViewModel : ButtonViewModel {
    val style : UmNavigationBarButtonStyle
}
