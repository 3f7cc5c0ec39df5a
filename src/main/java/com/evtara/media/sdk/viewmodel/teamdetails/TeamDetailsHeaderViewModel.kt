package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import org.reactivestreams.Publisher

/**
 * Header of the team details screen: record info, logo, featured stats and team color, with retry
 * and refresh support.
 */
interface TeamDetailsHeaderViewModel : ViewModel, RetryableViewModel, RefreshableViewModel {
    val info: LabelViewModel
    val logo: ImageViewModel
    /**
     * Its hidden state feeds into the header's own hidden state.
     */
    val statsViewModel: StatsViewModel
    val teamColor: Publisher<Color>
}
