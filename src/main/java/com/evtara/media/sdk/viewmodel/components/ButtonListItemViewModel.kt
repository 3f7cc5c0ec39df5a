package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * A list item that is also a button, for tappable rows.
 */
interface ButtonListItemViewModel : ListItemViewModel, ButtonViewModel
