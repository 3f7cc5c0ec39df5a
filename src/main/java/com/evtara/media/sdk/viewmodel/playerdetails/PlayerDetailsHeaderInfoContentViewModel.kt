package com.evtara.media.sdk.viewmodel.playerdetails

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import org.reactivestreams.Publisher

/**
 * Header content for one player; every label and image is driven by the same data stream.
 */
interface PlayerDetailsHeaderInfoContentViewModel : ViewModel {
    val headshot: ImageViewModel
    val teamLogo: ImageViewModel
    val baseInfo: LabelViewModel
    val name: LabelViewModel
    val draftInfo: LabelViewModel
    /**
     * Accent colour is passed in rather than taken from the data.
     */
    val colorAccent: Publisher<Color>
}
