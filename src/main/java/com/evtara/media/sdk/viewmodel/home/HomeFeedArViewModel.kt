package com.evtara.media.sdk.viewmodel.home

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Feed widget that opens a league's details; the button and the tap on the item share one action.
 */
interface HomeFeedArViewModel : HomeFeedItemViewModel {
    val title: LabelViewModel
    val subtitle: LabelViewModel
    val logo: ImageViewModel
    val backgroundImage: ImageViewModel
    val liveButton: ButtonViewModel
}
