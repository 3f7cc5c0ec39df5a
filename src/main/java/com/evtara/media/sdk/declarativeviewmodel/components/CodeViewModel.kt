package com.evtara.media.sdk.declarativeviewmodel.components

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Exposes one observable Code for the view to display.
 */
interface CodeViewModel : VMDViewModel {

    val displayCode: Code
}
