package com.evtara.media.sdk.viewmodel.teamscoreboard

import com.evtara.media.sdk.viewmodel.components.LottieImageViewModel
import com.evtara.media.sdk.viewmodel.components.buttonHidden
import com.evtara.media.sdk.viewmodel.components.imageHidden
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.labelHidden
import com.evtara.media.sdk.viewmodel.components.mutable.HiddenLottieImageViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Section header row for the team schedule list, showing only a title; every other part stays
 * hidden and it never collapses.
 */
class TeamScoreboardSectionViewModelImpl(
    private val titleText: String,
    override var comparableId: String = titleText
) : MutableViewModel(), ScoreboardSectionViewModel {
    /**
     * The title text doubles as the default comparableId, so two sections with the same title
     * compare equal unless an id is passed.
     */
    override val title: MutableLabelViewModel = label {
        text = titleText.just()
    }
    override val subTitle: LabelViewModel = labelHidden()
    override val collapsedIndicator: LottieImageViewModel = HiddenLottieImageViewModel()
    override val deepLinkButton: MutableButtonViewModel = buttonHidden()
    private val collapsed = false.just() // Never collapsed
    override val backgroundImage: ImageViewModel = imageHidden()
    override val styleTheme: GameViewStyleTheme = GameViewStyleTheme.DEFAULT
    override val brandButton: MutableButtonViewModel = buttonHidden()
    /**
     * Screen readers get the same text as the visible title.
     */
    override var accessibilityLabel: Publisher<String> = titleText.just()

    override fun isCollapsed(): Publisher<Boolean> = collapsed
}
