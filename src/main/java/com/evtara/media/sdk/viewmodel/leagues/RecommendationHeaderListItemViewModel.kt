package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Header list item shown above recommended leagues while search is open and empty.
 */
interface RecommendationHeaderListItemViewModel : ListItemViewModel {

    val title: LabelViewModel
}
