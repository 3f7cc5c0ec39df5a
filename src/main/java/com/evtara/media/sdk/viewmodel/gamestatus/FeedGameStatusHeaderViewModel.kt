package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.viewmodel.components.ContrastButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Header shown above a feed game status: league logo, league title and a live button.
 */
interface FeedGameStatusHeaderViewModel : ViewModel {
    val leagueLogo: ImageViewModel
    val leagueTitle: LabelViewModel
    val liveButton: ContrastButtonViewModel
}
