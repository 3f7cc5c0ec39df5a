package com.evtara.media.sdk.viewmodel.gamestatus

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * A tennis game row: two players, a time section and header logos.
 */
interface TennisGameViewModel : GameViewModel {
    val firstPlayer: TennisGamePlayerViewModel
    val secondPlayer: TennisGamePlayerViewModel
    val timeSection: TennisGameTimeSectionViewModel
    val liveLogo: ImageViewModel
    val gameStatus: LabelViewModel
    val brandLogo: ImageViewModel
    /**
     * Tells the view whether header data such as logos and status exists to show.
     */
    val hasHeaderData: Boolean
}
