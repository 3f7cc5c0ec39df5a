package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Marker type shared by every row the stats list can hold.
 */
interface ComparativeStatListItemViewModel : ListItemViewModel
