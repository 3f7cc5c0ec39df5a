package com.evtara.media.sdk.viewmodel.leagues

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Advertisement row in a league list, with a disclaimer label.
 */
interface LeagueAdListItemViewModel : ListItemViewModel {
    val disclaimer: LabelViewModel

    /**
     * Slot name and optional tag override identify the ad placement.
     */
    val slotName: String
    val tagOverride: String?
}
