package com.evtara.media.sdk.viewmodel.widgets.leaders

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * One leader row: player, team logo, accent colour and a single stat.
 */
interface LeaderViewModel : ListItemViewModel {
    val image: ImageViewModel

    val teamLogo: ImageViewModel

    val color: Color

    val position: LabelViewModel

    val playerNumber: LabelViewModel

    val firstName: LabelViewModel

    val lastName: LabelViewModel

    val statName: LabelViewModel

    val statValue: LabelViewModel
}
