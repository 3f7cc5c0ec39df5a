package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.TeamResult
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.buttonHidden
import com.evtara.media.sdk.viewmodel.components.imageHidden
import com.evtara.media.sdk.viewmodel.components.imageResource
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.labelHidden
import com.evtara.media.sdk.viewmodel.components.labelRichTextHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.listHidden
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.evtara.media.sdk.viewmodel.components.mutable.MutableBaseballDiamondsViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.HiddenVideoHighlightViewModel
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

/**
 * Team game view model built on one stream of team event status. Every team, result and text
 * publisher below is derived from gameStatusEventData, so they all re-emit together on each new
 * event. Slots a subclass does not fill are hidden by default.
 */
abstract class BaseTeamGameViewModelImpl(
    params: BaseGameViewModelParams,
    private val gameStatusNavigationData: GameStatusNavigationData,
    protected val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val type: TeamGameViewModelType,
    gameStatusEvent: Publisher<DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>>,
    watchAction: ViewModelAction?,
    hasTextOverThumbnail: Boolean,
    lightContrast: Boolean = false,
    private val themeProvider: ThemeProvider,
    private val logoType: LogoType? = null
) : BaseGameViewModelImpl<SealedGameEventStatus.SealedTeamEventStatus>(
    params = params,
    genericGameStatusUseCase = genericTeamGameStatusUseCase,
    gameStatusEvent = gameStatusEvent,
    hasTextOverThumbnail = hasTextOverThumbnail,
    watchAction = watchAction,
    lightContrastFlag = lightContrast
), TeamGameViewModel {
    /**
     * Backs gameStatusEventValue. Updated with each event that reaches the first team publisher.
     */
    private var latestGameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus? = null

    private val timeHoursMinutesTextAppearance = getTextAppearanceResource(
        normalResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_HOURS_MINUTES,
        lightContrastAppearanceResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_HOURS_MINUTES_LIGHT
    )
    private val timeAmPmTextAppearance = getTextAppearanceResource(
        normalResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_AM_PM,
        lightContrastAppearanceResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_AM_PM_LIGHT
    )

    protected open fun getTimeHoursMinutesTextAppearance(): Publisher<ZenvaZoTextAppearanceResource> =
        timeHoursMinutesTextAppearance

    protected open fun getTimeAmPmTextAppearance(): Publisher<ZenvaZoTextAppearanceResource> = timeAmPmTextAppearance

    protected val firstTeam: Publisher<TeamEntity> =
        gameStatusEventData.map {
            latestGameStatusEvent = it
            genericTeamGameStatusUseCase.getFirstTeam(gameStatusNavigationData.leagueDatacrunchId, it)
        }
    protected val secondTeam: Publisher<TeamEntity> =
        gameStatusEventData.map { genericTeamGameStatusUseCase.getSecondTeam(gameStatusNavigationData.leagueDatacrunchId, it) }

    protected val firstTeamResult: Publisher<TeamResult> =
        gameStatusEventData.map { genericTeamGameStatusUseCase.getFirstTeamResult(gameStatusNavigationData.leagueDatacrunchId, it) }
    protected val secondTeamResult: Publisher<TeamResult> =
        gameStatusEventData.map { genericTeamGameStatusUseCase.getSecondTeamResult(gameStatusNavigationData.leagueDatacrunchId, it) }

    /**
     * Hidden while the first load is pending and whenever the event stream reports an error.
     * Passing false to isPending means a refresh that is still carrying earlier data does not hide
     * the view.
     */
    private var hiddenPublisher: Publisher<Boolean> = gameStatusEvent.map { it.isPending(false) || it.isError() }

    /**
     * Callers may swap in a different hidden publisher. Only reads made after the swap see the new
     * one.
     */
    override var hidden: Publisher<Boolean>
        get() = hiddenPublisher
        set(value) {
            hiddenPublisher = value
        }

    /**
     * The first non-empty source wins: the team abbreviation, then the competitor's abbreviation
     * in the brand locale, then a placeholder. For example, an empty abbreviation and a competitor
     * abbreviation of "tor" give "TOR".
     */
    protected open fun getTeamName(teamEntity: TeamEntity, competitor: Competitor?): String =
        (
            teamEntity.abbreviation.takeIf(String::isNotEmpty)
                ?: competitor?.localizedAbbreviation?.getTranslatedValue(brand.locale)?.takeIf(String::isNotEmpty)
                ?: i18N.get(KWordTranslation.SCOREBOARD_TEAM_PLACEHOLDER_NAME)
            ).uppercase()

    protected open fun getTeamNameRichText(teamName: String, teamWon: Boolean): Publisher<RichText> =
        getLightContrastResourceTransform(
            ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME,
            ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_NAME_LIGHT
        ).map { richText(teamName, it) }

    /**
     * Returns null when the result has no competitor.
     */
    protected fun getTeamRecordFrom(teamResultValue: TeamResult): String? {
        return teamResultValue.competitor?.recordOverall
    }

    /**
     * This overload takes a publisher and rebuilds on every event or result change. The String
     * overload below does the styling. When the use case rules the record out, or it is null or
     * empty, an empty RichText is emitted, which hides labels built with
     * labelRichTextHiddenWhenEmpty.
     */
    protected fun getTeamRecordRichText(teamResult: Publisher<TeamResult>): Publisher<RichText> =
        gameStatusEventData.safeCombine(teamResult).switchMap {
            val (gameStatusEvent, teamResultValue) = it

            val teamRecord = getTeamRecordFrom(teamResultValue)
            // shouldDisplayTeamRecord has already ruled out null here, so toString() below never
            // produces the text "null".
            if (shouldDisplayTeamRecord(gameStatusEvent, teamRecord)) {
                getTeamRecordRichText(
                    if (includeParenthesisAroundTeamRecord(gameStatusEvent)) {
                        "($teamRecord)"
                    } else {
                        teamRecord.toString()
                    }
                )
            } else {
                just(richText())
            }
        }

    /**
     * Subclasses return false to show a bare record such as "10-5" instead of "(10-5)".
     */
    protected open fun includeParenthesisAroundTeamRecord(gameStatusEvent: SealedGameEventStatus): Boolean =
        true

    protected open fun getTeamRecordRichText(teamRecord: String): Publisher<RichText> {
        return getLightContrastResourceTransform(
            normalResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD,
            lightContrastAppearanceResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TEAM_RECORD_LIGHT
        ).map { richText(teamRecord, it) }
    }

    /**
     * The text shape depends on which status type the event carries. A linked odds value gives
     * "<abbr> <favoritePoints>" plus " <total label> <total>" when a total exists. Next-gen
     * betting data gives "<line> <total>". Anything else gives empty text, which hides the label.
     */
    protected fun getEventOddsRichText(i18N: I18N): Publisher<RichText> {
        return gameStatusEventData.safeCombine(
            getLightContrastResourceTransform(
                ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS,
                ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS_LIGHT
            )
        ).map {
            val (gameStatusEvent, resourceTransform) = it
            richText(
                when (gameStatusEvent) {
                    is SealedGameEventStatus.GameStatusEvent -> {
                        when (gameStatusEvent.sealedEventOdds) {
                            is SealedGameEventStatus.GameStatusEvent.SealedEventOdds.EventOddsLinkedValue -> {
                                // The when branch above has already checked the type, so this cast
                                // cannot fail. It is repeated because sealedEventOdds cannot be
                                // smart-cast here.
                                val eventOdds =
                                    gameStatusEvent.sealedEventOdds as SealedGameEventStatus
                                        .GameStatusEvent
                                        .SealedEventOdds
                                        .EventOddsLinkedValue

                                val moneyLineOdd = eventOdds.favoritePoints
                                val totalOdd = eventOdds.total?.let { total -> " ${i18N.get(KWordTranslation.GAME_EVENT_ODDS_TOTAL)} $total" }
                                "${eventOdds.competitor.localizedAbbreviation.getTranslatedValue(brand.locale)} $moneyLineOdd${totalOdd ?: ""}"
                            }
                            else -> ""
                        }
                    }
                    is SealedGameEventStatus.NextGenGameStatus -> {
                        val bettingData = gameStatusEvent.event.bettingData
                        when (bettingData) {
                            null -> ""
                            else -> "${bettingData.line} ${bettingData.total}"
                        }
                    }
                },
                resourceTransform
            )
        }
    }

    /**
     * A getter, so every read builds a new publisher chain. Read it once and keep the result.
     */
    protected val seriesStatusRichText: Publisher<RichText>
        get() = gameStatusEventData.safeCombine(
            getLightContrastResourceTransform(
                normalResource = ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS,
                lightContrastAppearanceResource = ZenvaZoTextAppearanceResource.GAME_STATUS_SERIES_STATUS_LIGHT
            )
        ).map {
            val (gameStatusEvent, resourceTransform) = it
            richText(
                text = gameStatusEvent.localizedSeriesStatus.getTranslatedValue(brand.locale),
                transform = resourceTransform
            )
        }

    /**
     * Combines the hours/minutes and AM/PM appearances, so the time re-renders when either one
     * changes, for example on a contrast switch.
     */
    fun getTimeRichText(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Publisher<RichText> =
        getTimeHoursMinutesTextAppearance().safeCombine(
            getTimeAmPmTextAppearance()
        ).map {
            val (hmTextAppearance, amPmTextAppearance) = it
            genericTeamGameStatusUseCase.getTimeRichText(gameStatusEvent, hmTextAppearance, amPmTextAppearance)
        }

    fun isBroadcasterTextDisplayed(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus) =
        genericTeamGameStatusUseCase.shouldDisplayBroadcaster(gameStatusEvent, brand)

    /**
     * Leagues whose competitors show flag icons instead of team logos. The match is exact, so ids
     * in any other spelling or case fall through to false.
     */
    override val isFlagIcon get() = when (gameStatusNavigationData.leagueDatacrunchId) {
        "nascar" -> true
        "iihf_juniors" -> true
        "iihf_women" -> true
        "iihf_men" -> true
        "form1" -> true
        "olympics" -> true
        "curling" -> true
        else -> false
    }

    /**
     * A getter, so each read builds a new chain. Game time is checked before game status, so when
     * both rules hold, the "not ended" styling is used. When neither holds, empty text is emitted
     * and the label is hidden.
     */
    protected val gameStatusRichText: Publisher<RichText>
        get() = gameStatusEventData.switchMap {
            when {
                isGameTimeDisplayed(it) -> getLightContrastResourceTransform(
                    normalResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_NOT_ENDED,
                    lightContrastAppearanceResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_NOT_ENDED_LIGHT
                ).map { resourceTransform ->
                    richText(
                        transform = resourceTransform,
                        text = it.localizedGameStatus.getTranslatedValue(brand.locale).uppercase()
                    )
                }
                isGameStatusDisplayed(it) -> getLightContrastResourceTransform(
                    normalResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_ENDED,
                    lightContrastAppearanceResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_ENDED_LIGHT
                ).map { resourceTransform ->
                    richText(
                        transform = resourceTransform,
                        text = it.localizedGameStatus.getTranslatedValue(brand.locale).uppercase()
                    )
                }
                else -> just(richText())
            }
        }

    /**
     * Also requires non-empty localized status text, so a status with no translation for the brand
     * locale is not displayed.
     */
    open fun isGameStatusDisplayed(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean =
        genericTeamGameStatusUseCase.shouldDisplayGameStatus(gameStatusEvent) &&
            gameStatusEvent.localizedGameStatus.getTranslatedValue(brand.locale).isNotEmpty()

    /**
     * Uses the same empty-text guard as isGameStatusDisplayed, so an untranslated status hides the
     * time as well.
     */
    fun isGameTimeDisplayed(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean =
        genericTeamGameStatusUseCase.shouldDisplayGameTime(gameStatusEvent) &&
            gameStatusEvent.localizedGameStatus.getTranslatedValue(brand.locale).isNotEmpty()

    // region TeamGameViewModel

    override val gameStatus: LabelViewModel = labelRichTextHiddenWhenEmpty(gameStatusRichText)
    /**
     * Slots from here on that use hidden factories are empty by default. Subclasses override the
     * ones they display.
     */
    override val gameScore: LabelViewModel = labelHidden()
    override val seriesStatus: LabelViewModel = labelRichTextHiddenWhenEmpty(seriesStatusRichText)
    /**
     * getEventOddsRichText is called while this property is initialized, so i18N must already be
     * set by the base class at that point.
     */
    override val eventOdds: LabelViewModel = labelRichTextHiddenWhenEmpty(getEventOddsRichText(i18N))
    override val venue: LabelViewModel = labelHidden()
    override val gameSpecialCondition: LabelViewModel = labelHidden()
    override val broadcasterLogo: MutableImageViewModel = imageResource(
        gameStatusEventData.map { genericTeamGameStatusUseCase.getBroadcasterImageResource(it, brand) }
    ) {
        // The when has only an else branch, so the logo is hidden exactly when the use case says
        // not to show the broadcaster.
        hidden = gameStatusEventData.map { gameStatusEventData ->
            when (gameStatusEventData) {
                else ->
                    !genericTeamGameStatusUseCase.shouldDisplayBroadcaster(
                        gameStatusEvent = gameStatusEventData,
                        brand = brand
                    )
            }
        }
    }
    override var accessibilityLabel: Publisher<String> = gameStatusEventData.map {
        genericTeamGameStatusUseCase.accessibilityValue(
            leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
            gameStatusEvent = it,
            type = type
        )
    }

    override val gameStatusEventValue
        get() = latestGameStatusEvent

    /**
     * Retry only works when the event publisher supports it. With any other publisher this call
     * does nothing.
     */
    override fun refresh() {
        (gameStatusEvent as? IRetryablePublisher<*>)?.retry()
    }

    override val firstTeamAccessibilityAction: Publisher<AccessibilityViewData> = just(AccessibilityViewData())
    override val firstTeamButton: ButtonViewModel = buttonHidden()

    override val secondTeamAccessibilityAction: Publisher<AccessibilityViewData> = just(AccessibilityViewData())
    override val secondTeamButton: ButtonViewModel = buttonHidden()

    /**
     * Logos are created during construction, so themeProvider and the fallback URLs must be usable
     * here.
     */
    override val firstTeamLogo: ImageViewModel = createTeamLogo(
        teamResultPublisher = firstTeamResult,
        fallbackUrl = genericTeamGameStatusUseCase.getFirstTeamImageFallbackUrl(gameStatusNavigationData.leagueDatacrunchId)
    )
    override val secondTeamLogo: ImageViewModel = createTeamLogo(
        teamResultPublisher = secondTeamResult,
        fallbackUrl = genericTeamGameStatusUseCase.getSecondTeamImageFallbackUrl(gameStatusNavigationData.leagueDatacrunchId)
    )

    protected fun getWatchLiveButton(
        watchAction: ViewModelAction?,
        i18N: I18N,
        styleTheme: Publisher<GameViewStyleTheme> = just(GameViewStyleTheme.DEFAULT)
    ): MutableButtonViewModel = button {
        // With no watch action, the button falls back to ViewModelAction.none, so a tap does
        // nothing.
        action = watchAction?.let(::just) ?: PropertyFactory.create(ViewModelAction.none)
        text = just(i18N.get(KWordTranslation.GAME_WATCH))
        imageResource = styleTheme.map { theme ->
            val resource = when (theme) {
                GameViewStyleTheme.DEFAULT -> ZenvaZoImageResources.RED_RIGHT_ARROW
                GameViewStyleTheme.AR_COMPATIBLE -> ZenvaZoImageResources.WHITE_RIGHT_ARROW
            }
            StateSelector(resource)
        }
        imageAlignment = just(Alignment.RIGHT)
        // Starts hidden until the first event arrives, then shows only while the inline stream is
        // live.
        hidden = gameStatusEventData
            .map { gameStatusEvent -> !genericTeamGameStatusUseCase.isInlineStreamLive(gameStatusEvent, brand) }
            .startWith(true)
    }

    override val watchLiveButton: ButtonViewModel = getWatchLiveButton(watchAction, i18N)
    override val watchAccessibilityAction: Publisher<AccessibilityViewData> = gameStatusEventData.map {
        AccessibilityViewData(
            label = when {
                // Gives no accessibility text unless the stream is live and a real action exists,
                // matching when a tap would actually do something.
                !genericTeamGameStatusUseCase.isInlineStreamLive(it, brand) || (watchAction ?: ViewModelAction.none) == ViewModelAction.none -> {
                    null
                }
                else -> i18N.get(KWordTranslation.GAME_WATCH)
            }
        )
    }
    override val highlightButton: VideoHighlightThumbnailViewModel = HiddenVideoHighlightViewModel().apply {
        hidden = just(true)
    }
    override val highlightAccessibilityAction: Publisher<AccessibilityViewData> = just(AccessibilityViewData())

    override val eventDate: LabelViewModel = labelHidden()

    /**
     * Team names are never hidden. getTeamName always falls back to a placeholder, so some text is
     * always shown.
     */
    override val firstTeamName: LabelViewModel = label {
        hidden = just(false)
        richText = buildTeamNamePublisher(
            team = firstTeam,
            teamResult = firstTeamResult,
            opponentTeamResult = secondTeamResult
        )
    }

    /**
     * Reuses the result-driven record text, so a team with no record produces no empty label.
     */
    override val firstTeamRecord: LabelViewModel =
        labelRichTextHiddenWhenEmpty(getTeamRecordRichText(firstTeamResult))

    override val firstTeamPlace: MutableLabelViewModel = labelHidden()

    override val firstTeamScore: MutableLabelViewModel = labelHidden()

    override val firstTeamShootoutScore: MutableLabelViewModel = labelHidden()

    override val firstTeamSpecialCondition: LabelViewModel = labelHidden()

    override val firstTeamCriticalCondition: LabelViewModel = labelHidden()

    override val firstTeamPossessionImage: ImageViewModel = imageHidden()
    override val firstTeamTimeouts: ListViewModel<TeamTimeoutViewModel> = listHidden()

    override val secondTeamName: LabelViewModel = label {
        hidden = just(false)
        // The arguments are the same as for the first team with the roles swapped, so hasTeamWon
        // is judged from this team's side.
        richText = buildTeamNamePublisher(
            team = secondTeam,
            teamResult = secondTeamResult,
            opponentTeamResult = firstTeamResult
        )
    }

    override val secondTeamRecord: LabelViewModel =
        labelRichTextHiddenWhenEmpty(getTeamRecordRichText(secondTeamResult))

    override val secondTeamPlace: MutableLabelViewModel = labelHidden()

    override val secondTeamScore: MutableLabelViewModel = labelHidden()

    override val secondTeamShootoutScore: MutableLabelViewModel = labelHidden()

    override val secondTeamSpecialCondition: LabelViewModel = labelHidden()
    override val secondTeamCriticalCondition: LabelViewModel = labelHidden()

    override val secondTeamPossessionImage: ImageViewModel = imageHidden()
    override val secondTeamTimeouts: ListViewModel<TeamTimeoutViewModel> = listHidden()

    override val baseballDiamondsContainer: MutableBaseballDiamondsViewModel =
        MutableBaseballDiamondsViewModel().apply {
            hidden = just(true)
        }

    // endregion

    // region Helpers

    private fun createTeamLogo(teamResultPublisher: Publisher<TeamResult>, fallbackUrl: String?): MutableImageViewModel =
        remoteImage(
            themeProvider.defaultLogoType().asPublisher().safeCombine(lightContrast).switchMap {
                // Both the theme default and light contrast are read here. The team result is then
                // switched in, so any of the three changing re-resolves the URL.
                val (defaultLogoType, isLightContrast) = it
                teamResultPublisher.map { teamResult ->
                    genericTeamGameStatusUseCase.getTeamImageUrl(
                        teamResult.competitor,
                        fallbackUrl,
                        // An explicit logo type wins over the light contrast and theme defaults
                        logoType ?: if (isLightContrast) LogoType.HIGH_CONTRAST else defaultLogoType
                    )
                }
            },
            ZenvaZoImageResources.TEAM_PLACEHOLDER
        )

    private fun buildTeamNamePublisher(
        team: Publisher<TeamEntity>,
        teamResult: Publisher<TeamResult>,
        opponentTeamResult: Publisher<TeamResult>
    ): Publisher<RichText> =
        gameStatusEventData.safeCombine(team, teamResult, opponentTeamResult).switchMap {
            // The name is rebuilt on every event so the won/lost styling follows the current score
            // and status.
            val (gameStatusEvent, teamEntity, teamResultValue, opponentTeamResultValue) = it
            val hasTeamWon = genericTeamGameStatusUseCase.hasTeamWon(gameStatusEvent, teamResultValue, opponentTeamResultValue)
            getTeamNameRichText(getTeamName(teamEntity, teamResultValue.competitor), hasTeamWon)
        }

    /**
     * True only when none of broadcaster text, game time or game status would be shown.
     */
    protected fun shouldHideGameStatus(event: SealedGameEventStatus.SealedTeamEventStatus) = !isBroadcasterTextDisplayed(event) &&
        !isGameTimeDisplayed(event) &&
        !isGameStatusDisplayed(event)

    protected fun shouldDisplayTeamRecord(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        teamRecord: String?
    ): Boolean {
        // Both conditions are required: the use case must allow a record for this event and view
        // type, and the record must be non-null and non-empty.
        return genericTeamGameStatusUseCase.shouldDisplayTeamRecord(
            gameStatusEvent,
            type
        ) && teamRecord?.isNotEmpty() == true
    }

    // endregion
}
