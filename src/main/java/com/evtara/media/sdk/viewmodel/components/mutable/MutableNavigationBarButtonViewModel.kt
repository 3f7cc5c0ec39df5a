package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.NavigationBarButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

/**
 * Adds no behaviour of its own; it only gives button view models the navigation-bar button type.
 */
open class MutableNavigationBarButtonViewModel : MutableButtonViewModel(), NavigationBarButtonViewModel
