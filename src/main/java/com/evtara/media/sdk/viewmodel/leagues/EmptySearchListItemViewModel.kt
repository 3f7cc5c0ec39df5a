package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * List row shown when a favourites search returns no results.
 */
interface EmptySearchListItemViewModel : ListItemViewModel {
    val title: LabelViewModel
}
