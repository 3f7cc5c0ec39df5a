package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.BaseballDiamondsViewModel
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

/**
 * Game view model with one set of labels, images and actions per team, plus game-wide status,
 * score and media controls.
 */
interface TeamGameViewModel : GameViewModel {
    val firstTeamLogo: ImageViewModel
    val firstTeamPlace: LabelViewModel
    val firstTeamName: LabelViewModel
    val firstTeamRecord: LabelViewModel
    val firstTeamScore: LabelViewModel
    /**
     * Meant to stay hidden when the team has no shootout result.
     */
    val firstTeamShootoutScore: LabelViewModel
    val firstTeamPossessionImage: ImageViewModel
    /**
     * Sports may use this for a severe team state, such as the red card count.
     */
    val firstTeamCriticalCondition: LabelViewModel
    val firstTeamSpecialCondition: LabelViewModel
    /**
     * Accessibility actions are publishers because their data can change while the game is
     * displayed.
     */
    val firstTeamAccessibilityAction: Publisher<AccessibilityViewData>
    val firstTeamButton: ButtonViewModel
    val firstTeamTimeouts: ListViewModel<TeamTimeoutViewModel>

    val secondTeamLogo: ImageViewModel
    val secondTeamPlace: LabelViewModel
    val secondTeamName: LabelViewModel
    val secondTeamRecord: LabelViewModel
    val secondTeamScore: LabelViewModel
    val secondTeamShootoutScore: LabelViewModel
    val secondTeamPossessionImage: ImageViewModel
    val secondTeamCriticalCondition: LabelViewModel
    val secondTeamSpecialCondition: LabelViewModel
    val secondTeamAccessibilityAction: Publisher<AccessibilityViewData>
    val secondTeamButton: ButtonViewModel
    val secondTeamTimeouts: ListViewModel<TeamTimeoutViewModel>

    val seriesStatus: LabelViewModel
    /**
     * Shared score between both teams, separate from each team's own score label.
     */
    val gameScore: LabelViewModel
    val gameStatus: LabelViewModel
    val watchLiveButton: ButtonViewModel
    val watchAccessibilityAction: Publisher<AccessibilityViewData>
    val highlightButton: VideoHighlightThumbnailViewModel
    val highlightAccessibilityAction: Publisher<AccessibilityViewData>

    val eventDate: LabelViewModel
    val eventOdds: LabelViewModel
    val venue: LabelViewModel
    val broadcasterLogo: ImageViewModel
    val baseballDiamondsContainer: BaseballDiamondsViewModel
    val gameSpecialCondition: LabelViewModel

    /**
     * Asks the underlying data to reload; the view models keep publishing new values afterwards.
     */
    fun refresh()
    /**
     * A plain value, not a publisher, so it cannot change after the view model is built.
     */
    val isFlagIcon: Boolean
}
