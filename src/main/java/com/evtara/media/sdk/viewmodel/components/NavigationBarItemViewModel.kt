package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Shared base type for all navigation bar items the factory returns.
 */
interface NavigationBarItemViewModel : ViewModel
