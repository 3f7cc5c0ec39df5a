package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.BaseballDiamondsViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Open view model that implements TeamGameViewModel by forwarding every member to the given
 * BaseTeamGameViewModelImpl, so a subclass can override only the parts a given sport shows
 * differently and inherit the rest.
 */
open class GenericGameStatusViewModelImpl(
    private val baseImplementation: BaseTeamGameViewModelImpl
) : TeamGameViewModel {

    /**
     * Read once at construction, so this holds the publisher the base exposed at that moment; a
     * later change to the base's property is not seen here.
     */
    private val gameStatusEventData: Publisher<SealedGameEventStatus.SealedTeamEventStatus> = baseImplementation.gameStatusEventData

    /**
     * A snapshot taken once at construction, unlike the getters below, which read the base on
     * every access; it stays null if the base had no value yet and is never refreshed.
     */
    private val gameStatusEventValue: SealedGameEventStatus.SealedTeamEventStatus? = baseImplementation.gameStatusEventValue

    /**
     * Exposed to subclasses under a team-specific name; it returns the field captured at
     * construction, not a fresh read of the base.
     */
    protected val teamGameStatusEventData: Publisher<SealedGameEventStatus.SealedTeamEventStatus> get() = gameStatusEventData
    /**
     * Public counterpart of the snapshot value; callers must handle null.
     */
    val teamGameStatusEventValue: SealedGameEventStatus.SealedTeamEventStatus? get() = gameStatusEventValue

    /**
     * The remaining members are getters, so each access goes to the base and returns whatever
     * instance it currently holds rather than a cached copy.
     */
    override val backgroundColor: Publisher<StateSelector<Color>> get() = baseImplementation.backgroundColor
    override val accessibilityLabel: Publisher<String> get() = baseImplementation.accessibilityLabel
    override val accessibilityHint: Publisher<ViewModelAccessibilityHint> get() = baseImplementation.accessibilityHint
    override val isAccessibilityElement: Publisher<Boolean> get() = baseImplementation.isAccessibilityElement
    override val action: Publisher<ViewModelAction> get() = baseImplementation.action

    override val broadcasterLogo: ImageViewModel get() = baseImplementation.broadcasterLogo

    override val firstTeamLogo: ImageViewModel get() = baseImplementation.firstTeamLogo
    override val firstTeamName: LabelViewModel get() = baseImplementation.firstTeamName
    override val firstTeamRecord: LabelViewModel get() = baseImplementation.firstTeamRecord
    override val firstTeamScore: LabelViewModel get() = baseImplementation.firstTeamScore
    override val firstTeamShootoutScore: LabelViewModel get() = baseImplementation.firstTeamShootoutScore
    override val firstTeamCriticalCondition: LabelViewModel get() = baseImplementation.firstTeamCriticalCondition
    override val firstTeamSpecialCondition: LabelViewModel get() = baseImplementation.firstTeamSpecialCondition
    override val firstTeamPlace: LabelViewModel get() = baseImplementation.firstTeamPlace
    override val firstTeamTimeouts: ListViewModel<TeamTimeoutViewModel> get() = baseImplementation.firstTeamTimeouts
    override val firstTeamButton: ButtonViewModel get() = baseImplementation.firstTeamButton
    override val firstTeamAccessibilityAction: Publisher<AccessibilityViewData> get() = baseImplementation.firstTeamAccessibilityAction
    override val firstTeamPossessionImage: ImageViewModel get() = baseImplementation.firstTeamPossessionImage

    override val secondTeamLogo: ImageViewModel get() = baseImplementation.secondTeamLogo
    override val secondTeamName: LabelViewModel get() = baseImplementation.secondTeamName
    override val secondTeamRecord: LabelViewModel get() = baseImplementation.secondTeamRecord
    override val secondTeamScore: LabelViewModel get() = baseImplementation.secondTeamScore
    override val secondTeamShootoutScore: LabelViewModel get() = baseImplementation.secondTeamShootoutScore
    override val secondTeamCriticalCondition: LabelViewModel get() = baseImplementation.secondTeamCriticalCondition
    override val secondTeamSpecialCondition: LabelViewModel get() = baseImplementation.secondTeamSpecialCondition
    override val secondTeamPlace: LabelViewModel get() = baseImplementation.secondTeamPlace
    override val secondTeamTimeouts: ListViewModel<TeamTimeoutViewModel> get() = baseImplementation.secondTeamTimeouts
    override val secondTeamButton: ButtonViewModel get() = baseImplementation.secondTeamButton
    override val secondTeamAccessibilityAction: Publisher<AccessibilityViewData> get() = baseImplementation.secondTeamAccessibilityAction
    override val secondTeamPossessionImage: ImageViewModel get() = baseImplementation.secondTeamPossessionImage

    override val alpha: Publisher<Float> get() = baseImplementation.alpha
    override val hidden: Publisher<Boolean> get() = baseImplementation.hidden
    override val lightContrast: Publisher<Boolean>  get() = baseImplementation.lightContrast
    override val styleTheme: Publisher<GameViewStyleTheme> get() = baseImplementation.styleTheme
    override val isLive: Publisher<Boolean> get() = baseImplementation.isLive
    override val highlightAccessibilityAction: Publisher<AccessibilityViewData> get() = baseImplementation.highlightAccessibilityAction
    override val highlightButton: VideoHighlightThumbnailViewModel get() = baseImplementation.highlightButton
    override val eventTitle: LabelViewModel get() = baseImplementation.eventTitle
    override val eventDate: LabelViewModel get() = baseImplementation.eventDate
    override val venue: LabelViewModel get() = baseImplementation.venue
    override val gameStatus: LabelViewModel get() = baseImplementation.gameStatus
    override val baseballDiamondsContainer: BaseballDiamondsViewModel get() = baseImplementation.baseballDiamondsContainer
    override val gameScore: LabelViewModel get() = baseImplementation.gameScore
    override val gameSpecialCondition: LabelViewModel get() = baseImplementation.gameSpecialCondition
    override val seriesStatus: LabelViewModel get() = baseImplementation.seriesStatus
    override val eventOdds: LabelViewModel get() = baseImplementation.eventOdds
    override val horizontalHighlightList: HorizontalHighlightListViewModel get() = baseImplementation.horizontalHighlightList
    override val watchLiveButton: ButtonViewModel get() = baseImplementation.watchLiveButton
    override val watchAccessibilityAction: Publisher<AccessibilityViewData> get() = baseImplementation.watchAccessibilityAction

    /**
     * Both directions go to the base, so setting the id here also changes it for anything else
     * that holds the same base instance.
     */
    override var comparableId: String
        get() = baseImplementation.comparableId
        set(value) {
            // There is no local copy, so a read right after this returns what the base stores, not
            // necessarily the value passed in.
            baseImplementation.comparableId = value
        }

    /**
     * The comparison is made by the base, so this wrapper and its base are treated alike; a
     * subclass that adds content of its own must override this to take it into account.
     */
    override fun isTheSame(other: ListItemViewModel): Boolean {
        return baseImplementation.isTheSame(other)
    }

    /**
     * A subclass that shows extra fields must override this too, or list diffing may skip updates
     * to those fields.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return baseImplementation.haveTheSameContent(other)
    }

    override val isFlagIcon: Boolean
        get() = baseImplementation.isFlagIcon

    /**
     * Refreshes only the base; the snapshot of the game status value taken at construction is not
     * updated.
     */
    override fun refresh() {
        baseImplementation.refresh()
    }
}
