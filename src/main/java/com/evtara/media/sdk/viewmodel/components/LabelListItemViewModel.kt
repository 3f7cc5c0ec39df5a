package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * A label that can also be placed in a list.
 */
interface LabelListItemViewModel : LabelViewModel, ListItemViewModel
