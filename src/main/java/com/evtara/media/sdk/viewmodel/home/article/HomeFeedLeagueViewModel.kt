package com.evtara.media.sdk.viewmodel.home.article

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * League or team header row: logo, name and navigation arrow.
 */
interface HomeFeedLeagueViewModel : ViewModel {
    val arrow: ImageViewModel
    val logo: ImageViewModel
    val name: LabelViewModel
}
