package com.evtara.media.sdk.viewmodel.home

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Sponsor block shown in a widget header, with the sponsor image and its label.
 */
interface HomeFeedWidgetSponsorViewModel : ViewModel {

    /**
     * Image of the sponsor
     */
    val image: ImageViewModel

    /**
     * Title of the sponsor, i.e. Presented By
     */
    val title: LabelViewModel
}
