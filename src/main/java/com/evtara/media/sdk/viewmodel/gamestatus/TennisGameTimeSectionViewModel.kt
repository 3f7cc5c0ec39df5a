package com.evtara.media.sdk.viewmodel.gamestatus

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Time and broadcaster section of a tennis game row.
 */
interface TennisGameTimeSectionViewModel : ViewModel {
    val time: LabelViewModel
    val broadcasterLogo: ImageViewModel
    /**
     * Lets the view skip the whole section without subscribing.
     */
    val isAlwayHidden: Boolean
}
