package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Player card contract where the logos and the player image are never all visible at once.
 */
interface WidgetPlayerDetailsViewModel : ViewModel {
    val bigTeamLogo: ImageViewModel
    val smallTeamLogo: ImageViewModel
    val playerImage: ImageViewModel

    val teamColor: Color

    val playerName: LabelViewModel

    val highlightedStat: LabelViewModel

    val playerStats: ListViewModel<LabelListItemViewModel>

    /**
     * Shown only when there is no player name, replacing the name, highlighted stat and stats
     * list.
     */
    val emptyLabel: LabelViewModel
}
