package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Navigation bar item that also behaves as a regular button.
 */
interface NavigationBarButtonViewModel : NavigationBarItemViewModel, ButtonViewModel
