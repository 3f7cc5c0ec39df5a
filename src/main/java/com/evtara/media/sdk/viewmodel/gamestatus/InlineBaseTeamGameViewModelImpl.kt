package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.localization.KWordTranslation.VIDEO_HIGHLIGHT_TYPE_REGULAR_WATCH
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.SealedTeamEventStatus
import com.evtara.media.sdk.model.nextgensports.TeamResult
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME_BOLD
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME_LIGHT
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME_LIGHT_BOLD
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_BOLD
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_INLINE
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_INLINE_LIGHT
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_LIGHT
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_LIGHT_BOLD
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_AM_PM_INLINE
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_AM_PM_INLINE_LIGHT
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_HOURS_MINUTES_INLINE
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_HOURS_MINUTES_INLINE_LIGHT
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.labelHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.mutable.MutableBaseballDiamondsViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardButtonViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardImageViewModel
import com.evtara.media.sdk.viewmodel.components.scoreboardImageHidden
import com.evtara.media.sdk.viewmodel.components.scoreboardImageResource
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelHidden
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelRichTextHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.scoreboardListHidden
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme.AR_COMPATIBLE
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme.DEFAULT
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelType.INLINE
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.GameStatusVideoHighlightViewModel
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModelFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform

import org.reactivestreams.Publisher

internal class InlineBaseTeamGameViewModelImpl(
    params: BaseGameViewModelParams,
    gameStatusNavigationData: GameStatusNavigationData,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    gameStatusEventValue: SealedTeamEventStatus,
    private val watchAction: ViewModelAction?,
    lightContrast: Boolean,
    highlightListener: HighlightListener?,
    playbackAuthenticationListener: PlaybackAuthenticationListener,
    cancellableManager: CancellableManager,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    videoHighlightThumbnailViewModelFactory: VideoHighlightThumbnailViewModelFactory,
    private val showEventDateText: Boolean,
    themeProvider: ThemeProvider,
    logoType: LogoType? = null,
    leagueEventDetailsNavigationData: LeagueEventDetailsNavigationData?
) : BaseTeamGameViewModelImpl(
    params = params,
    gameStatusNavigationData = gameStatusNavigationData,
    genericTeamGameStatusUseCase = genericTeamGameStatusUseCase,
    type = INLINE,
    gameStatusEvent = just(gameStatusEventValue.dataStateValue),
    watchAction = watchAction,
    hasTextOverThumbnail = false,
    lightContrast = lightContrast,
    themeProvider = themeProvider,
    logoType = logoType
) {
    /**
     * Keeps the raw value passed to the constructor so properties that need a synchronous answer
     * (hidden flags, alwaysHidden, date text) can read it without subscribing; the base class only
     * receives it wrapped as a single-value publisher through just(...dataStateValue).
     */
    override val gameStatusEventValue: SealedTeamEventStatus = gameStatusEventValue

    override fun getTimeHoursMinutesTextAppearance() = getTextAppearanceResource(
        GAME_STATUS_TIME_HOURS_MINUTES_INLINE,
        GAME_STATUS_TIME_HOURS_MINUTES_INLINE_LIGHT
    )

    override fun getTimeAmPmTextAppearance() = getTextAppearanceResource(
        GAME_STATUS_TIME_AM_PM_INLINE,
        GAME_STATUS_TIME_AM_PM_INLINE_LIGHT
    )

    companion object {
        private fun broadcasterImageResource(
            genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
            viewModel: InlineBaseTeamGameViewModelImpl,
            gameStatusEventData: SealedTeamEventStatus,
        ) = genericTeamGameStatusUseCase.getBroadcasterImageResource(gameStatusEventData, viewModel.brand)

        private fun setBroadcasterLogoHidden(
            viewModel: InlineBaseTeamGameViewModelImpl,
            genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
            model: MutableScoreboardImageViewModel
        ) {
            model.hidden = viewModel.gameStatusEventData.map { gameStatusEventData ->
                isBroadcasterHidden(genericTeamGameStatusUseCase, viewModel, gameStatusEventData)
            }
        }

        private fun isBroadcasterHidden(
            genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
            viewModel: InlineBaseTeamGameViewModelImpl,
            gameStatusEventData: SealedTeamEventStatus
        ) = !genericTeamGameStatusUseCase.shouldDisplayBroadcaster(gameStatusEventData, viewModel.brand)

        // Same lookup as secondTeamPlaceFor; both delegate to getTeamPlace with the league id from
        // the navigation data.
        private fun firstTeamPlaceFor(
            genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
            data: GameStatusNavigationData,
            result: TeamResult
        ) = genericTeamGameStatusUseCase.getTeamPlace(result, data.leagueDatacrunchId).map { it.orEmpty() }

        // The AR-compatible theme uses the light styles and the default theme the regular ones; a
        // winning team gets the bold variant of either.
        private fun buildTeamNameRichText(teamWon: Boolean, text: String, theme: GameViewStyleTheme): RichText {
            val appearance = when (theme) {
                AR_COMPATIBLE -> {
                    if (teamWon) {
                        GAME_STATUS_TEAM_NAME_LIGHT_BOLD
                    } else {
                        GAME_STATUS_TEAM_NAME_LIGHT
                    }
                }

                DEFAULT -> {
                    if (teamWon) {
                        GAME_STATUS_TEAM_NAME_BOLD
                    } else {
                        GAME_STATUS_TEAM_NAME
                    }
                }
            }
            return richText(text, appearance)
        }

        // Records do not depend on the result and only switch between the inline and inline-light
        // styles.
        private fun buildTeamRecordRichText(text: String, theme: GameViewStyleTheme): RichText {
            val appearance = when (theme) {
                AR_COMPATIBLE -> TextAppearanceResourceTransform(GAME_STATUS_TEAM_RECORD_INLINE_LIGHT)
                DEFAULT -> TextAppearanceResourceTransform(GAME_STATUS_TEAM_RECORD_INLINE)
            }
            return richText(text, appearance)
        }

        // Emits an empty rich text when scores should not be shown, which lets the
        // hidden-when-empty label hide itself. A null score is shown as "0".
        private fun buildScorePublisher(
            viewModel: InlineBaseTeamGameViewModelImpl,
            triple: Triple<SealedTeamEventStatus, TeamResult, TeamResult>
        ): Publisher<RichText> {
            val (gameStatusEventValue, firstTeamResult, secondTeamResult) = triple

            return if (viewModel.genericTeamGameStatusUseCase.shouldDisplayScore(gameStatusEventValue)) {
                val hasTeamWon = viewModel.genericTeamGameStatusUseCase
                    .hasTeamWon(gameStatusEventValue, firstTeamResult, secondTeamResult)
                // Only the first element of the triple is printed; for the second team's label
                // that element is already the second team's result because of the swapped
                // arguments.
                viewModel.scoreTextPublisher((firstTeamResult.score ?: 0).toString(), hasTeamWon)
            } else {
                just(richText())
            }
        }

        // Scores reuse the team-record text styles, picking bold for the winner in the same way as
        // team names.
        private fun buildScoreRichText(teamWon: Boolean, text: String, theme: GameViewStyleTheme): RichText {
            val appearance = when (theme) {
                AR_COMPATIBLE -> {
                    if (teamWon) {
                        GAME_STATUS_TEAM_RECORD_LIGHT_BOLD
                    } else {
                        GAME_STATUS_TEAM_RECORD_LIGHT
                    }
                }

                DEFAULT -> {
                    if (teamWon) {
                        GAME_STATUS_TEAM_RECORD_BOLD
                    } else {
                        GAME_STATUS_TEAM_RECORD
                    }
                }
            }
            return richText(text, appearance)
        }

        // With the highlight hidden, the accessibility label is null so no watch action is
        // announced for an invisible button.
        private fun buildHighlightAccessibility(viewModel: InlineBaseTeamGameViewModelImpl, hidden: Boolean) =
            AccessibilityViewData(
                if (hidden) {
                    null
                } else {
                    viewModel.i18N.get(VIDEO_HIGHLIGHT_TYPE_REGULAR_WATCH)
                }
            )

        private fun secondTeamPlaceFor(
            genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
            data: GameStatusNavigationData,
            result: TeamResult
        ) = genericTeamGameStatusUseCase.getTeamPlace(result, data.leagueDatacrunchId).map { it.orEmpty() }
    }

    /**
     * The image is rebuilt from the event stream, while alwaysHidden below is decided once from
     * the constructor value, so a broadcaster the use case rejects at construction stays hidden
     * even if later stream values would allow it.
     */
    override val broadcasterLogo = scoreboardImageResource(gameStatusEventData.map { gameStatusEventData ->
        broadcasterImageResource(genericTeamGameStatusUseCase, this, gameStatusEventData)
    }) {
        setBroadcasterLogoHidden(this@InlineBaseTeamGameViewModelImpl, genericTeamGameStatusUseCase, this)
    }.apply {
        isAlwaysHidden = !genericTeamGameStatusUseCase.shouldDisplayBroadcaster(gameStatusEventValue, brand)
    }

    /**
     * Hidden only when both the translated event title is empty and there is no title prefix; a
     * prefix alone is enough to keep the label visible.
     */
    override val eventTitle: LabelViewModel =
        scoreboardLabelRichTextHiddenWhenEmpty(
            eventTitleRichText,
            gameStatusEventValue.localizedEventTitle.getTranslatedValue(brand.locale)
                .isEmpty() && params.titlePrefix.isNullOrEmpty()
        )

    override val gameStatus: LabelViewModel =
        scoreboardLabelRichTextHiddenWhenEmpty(
            gameStatusRichText,
            shouldHideGameStatus(gameStatusEventValue)
        )

    override val seriesStatus: LabelViewModel =
        scoreboardLabelRichTextHiddenWhenEmpty(
            seriesStatusRichText,
            gameStatusEventValue.localizedSeriesStatus.getTranslatedValue(brand.locale).isEmpty()
        )

    override val eventOdds: LabelViewModel =
        scoreboardLabelRichTextHiddenWhenEmpty(
            getEventOddsRichText(i18N),
            !genericTeamGameStatusUseCase.shouldDisplayEventOdds(gameStatusEventValue, brand)
        )

    /**
     * The publisher emits an empty rich text when the event time should not be shown, and the
     * static hidden flag also hides the label when dateGMT is null, so a missing date never
     * reaches getTimeRichText through this flag.
     */
    override val gameScore: LabelViewModel =
        scoreboardLabelRichTextHiddenWhenEmpty(
            gameStatusEventData.switchMap { gameStatusEventData ->
                if (genericTeamGameStatusUseCase.shouldDisplayEventTime(gameStatusEventData)) {
                    getTimeRichText(gameStatusEventData)
                } else {
                    richText().just()
                }
            },
            gameStatusEventValue.dateGMT == null || !genericTeamGameStatusUseCase.shouldDisplayEventTime(
                gameStatusEventValue
            )
        )

    /**
     * Inline layouts always hide the venue, special conditions, shootout scores, possession images
     * and timeouts.
     */
    override val venue: LabelViewModel = scoreboardLabelHidden()

    override val eventDate: LabelViewModel = formatEventDate().labelHiddenWhenEmpty()

    override val gameSpecialCondition: LabelViewModel = scoreboardLabelHidden()

    /**
     * An empty place string hides the label.
     */
    override val firstTeamPlace = firstTeamResult.switchMap { firstTeamResult ->
        firstTeamPlaceFor(genericTeamGameStatusUseCase, gameStatusNavigationData, firstTeamResult)
    }.labelHiddenWhenEmpty()

    override val secondTeamPlace = secondTeamResult.switchMap { secondTeamResult ->
        secondTeamPlaceFor(genericTeamGameStatusUseCase, gameStatusNavigationData, secondTeamResult)
    }.labelHiddenWhenEmpty()

    override val highlightButton: GameStatusVideoHighlightViewModel =
        videoHighlightThumbnailViewModelFactory.buildGameStatusVideoHighlight(
            gameStatusEventValue,
            highlightListener,
            playbackAuthenticationListener,
            cancellableManager,
            onUserLocationPermissionRequested,
        )

    override val highlightAccessibilityAction = highlightButton.hidden.map { hidden ->
        buildHighlightAccessibility(this, hidden)
    }

    /**
     * Each team's score combines its own result with the opponent's, because hasTeamWon needs
     * both; the second team passes the arguments swapped so "won" is judged from its own side.
     */
    override val firstTeamScore = scoreboardLabelRichTextHiddenWhenEmpty(
        scorePublisher(firstTeamResult, secondTeamResult),
        !genericTeamGameStatusUseCase.shouldDisplayScore(gameStatusEventValue)
    )

    override val secondTeamScore = scoreboardLabelRichTextHiddenWhenEmpty(
        scorePublisher(secondTeamResult, firstTeamResult),
        !genericTeamGameStatusUseCase.shouldDisplayScore(gameStatusEventValue)
    )

    /**
     * The hidden flag is computed once from the team result fetched synchronously from the
     * constructor value, while the text itself follows the firstTeamResult stream.
     */
    override val firstTeamRecord = scoreboardLabelRichTextHiddenWhenEmpty(
        getTeamRecordRichText(firstTeamResult),
        !shouldDisplayTeamRecord(
            gameStatusEventValue,
            getTeamRecordFrom(
                genericTeamGameStatusUseCase
                    .getFirstTeamResult(gameStatusNavigationData.leagueDatacrunchId, gameStatusEventValue)
            )
        )
    )

    override val secondTeamRecord = scoreboardLabelRichTextHiddenWhenEmpty(
        getTeamRecordRichText(secondTeamResult),
        !shouldDisplayTeamRecord(
            gameStatusEventValue,
            getTeamRecordFrom(
                genericTeamGameStatusUseCase
                    .getSecondTeamResult(gameStatusNavigationData.leagueDatacrunchId, gameStatusEventValue)
            )
        )
    )

    override val firstTeamShootoutScore = scoreboardLabelHidden()

    override val secondTeamShootoutScore = scoreboardLabelHidden()

    override val firstTeamSpecialCondition: LabelViewModel = scoreboardLabelHidden()

    override val secondTeamSpecialCondition: LabelViewModel = scoreboardLabelHidden()

    override val firstTeamCriticalCondition: LabelViewModel = scoreboardLabelHidden()

    override val secondTeamCriticalCondition: LabelViewModel = scoreboardLabelHidden()

    override val firstTeamPossessionImage: ImageViewModel = scoreboardImageHidden()

    override val secondTeamPossessionImage: ImageViewModel = scoreboardImageHidden()

    override val firstTeamTimeouts: ListViewModel<TeamTimeoutViewModel> = scoreboardListHidden()

    override val secondTeamTimeouts: ListViewModel<TeamTimeoutViewModel> = scoreboardListHidden()

    /**
     * A custom getter, so every read builds a new MutableScoreboardButtonViewModel and calls
     * getWatchLiveButton again; callers that compare instances or keep one reference will not see
     * the same object twice.
     */
    override val watchLiveButton: ButtonViewModel
        get() = MutableScoreboardButtonViewModel().apply {
            val liveStreamButtonViewModel = getWatchLiveButton(watchAction, i18N, styleTheme)
            action = liveStreamButtonViewModel.action
            text = liveStreamButtonViewModel.text
            imageResource = liveStreamButtonViewModel.imageResource
            imageAlignment = liveStreamButtonViewModel.imageAlignment
            hidden = liveStreamButtonViewModel.hidden
            // The live button is forced hidden unless the use case reports an inline stream as
            // live, regardless of the hidden publisher copied from the watch-live button above.
            isAlwaysHidden = !genericTeamGameStatusUseCase.isInlineStreamLive(gameStatusEventValue, brand)
        }

    /**
     * Inline layouts never show baseball diamonds; both the stream and alwaysHidden are fixed to
     * hidden.
     */
    override val baseballDiamondsContainer = MutableBaseballDiamondsViewModel().apply {
        hidden = true.just()
        isAlwaysHidden = true
    }

    /**
     * When the date text is turned off the label gets an empty string, which labelHiddenWhenEmpty
     * turns into a hidden label.
     */
    private fun formatEventDate(): Publisher<String> = if (showEventDateText) {
        genericTeamGameStatusUseCase.formatEventDate(gameStatusEventValue, brand, timezoneOffsetProvider).just()
    } else {
        "".just()
    }

    @Suppress("SimplifiableCallChain")
    private fun teamNamePublisher(
        text: String,
        teamWon: Boolean
    ) = styleTheme.map { theme -> buildTeamNameRichText(teamWon, text, theme) }

    @Suppress("SimplifiableCallChain")
    private fun scorePublisher(
        teamResult: Publisher<TeamResult>,
        otherTeamResult: Publisher<TeamResult>
    ) = gameStatusEventData.safeCombine(teamResult, otherTeamResult).switchMap { triple ->
        buildScorePublisher(this, triple)
    }

    @Suppress("SimplifiableCallChain")
    private fun scoreTextPublisher(
        text: String,
        teamWon: Boolean
    ) = styleTheme.map { theme -> buildScoreRichText(teamWon, text, theme) }

    /**
     * Falls back in order: the entity short name unless empty, then the competitor's localized
     * short name, then the translated placeholder. An empty translated competitor name is still
     * returned, since only null moves on to the placeholder.
     */
    override fun getTeamName(teamEntity: TeamEntity, competitor: Competitor?): String {
        val eventTeamName = teamEntity.shortName.ifEmpty { null }
        val competitorTeamName = competitor?.localizedShortName?.let { it.getTranslatedValue(brand.locale) }
        val placeholderName = i18N.get(KWordTranslation.SCOREBOARD_TEAM_PLACEHOLDER_NAME)
        return eventTeamName ?: competitorTeamName ?: placeholderName
    }

    override fun getTeamNameRichText(
        teamName: String,
        teamWon: Boolean
    ) = teamNamePublisher(teamName, teamWon)

    override fun getTeamRecordRichText(teamRecord: String) = styleTheme.map { theme ->
        buildTeamRecordRichText(teamRecord, theme)
    }

    /**
     * Inline records are shown without surrounding parentheses, unlike what the base class may
     * add.
     */
    override fun includeParenthesisAroundTeamRecord(gameStatusEvent: SealedGameEventStatus) = false

    /**
     * Postponed events never show the game status here, whatever the base class decides. The check
     * reads the constructor value rather than the gameStatusEvent argument.
     */
    override fun isGameStatusDisplayed(gameStatusEvent: SealedTeamEventStatus): Boolean =
        gameStatusEventValue.status != EventStatus.POSTPONED && super.isGameStatusDisplayed(gameStatusEvent)
}
