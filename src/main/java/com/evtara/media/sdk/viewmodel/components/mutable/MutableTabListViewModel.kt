package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ButtonListItemViewModel
import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel

/**
 * Tab list whose items are button list items.
 */
open class MutableTabListViewModel : MutableListViewModel<ButtonListItemViewModel>(), TabListViewModel
