package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Row for one team, league or group in the leagues list.
 */
interface LeagueListItemViewModel : ListItemViewModel {
    val title: LabelViewModel
    val subtitle: LabelViewModel
    val icon: ImageViewModel
}
