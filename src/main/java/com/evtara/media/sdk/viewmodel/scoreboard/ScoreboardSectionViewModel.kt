package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.viewmodel.components.LottieImageViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * A collapsible scoreboard section header row in a list, with optional deep link, brand button and
 * themed background.
 */
interface ScoreboardSectionViewModel : ListItemViewModel {
    /**
     * Emits whether the section is currently collapsed.
     */
    fun isCollapsed(): Publisher<Boolean>
    val title : LabelViewModel
    val subTitle : LabelViewModel
    val collapsedIndicator: LottieImageViewModel
    val deepLinkButton: ButtonViewModel
    val brandButton: ButtonViewModel

    val styleTheme: GameViewStyleTheme

    val backgroundImage: ImageViewModel
}
