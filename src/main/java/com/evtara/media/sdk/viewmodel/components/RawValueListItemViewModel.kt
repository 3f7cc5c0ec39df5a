package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Marks a list item that also exposes its raw action and hidden values.
 */
interface RawValueListItemViewModel : RawValueViewModel, ListItemViewModel
