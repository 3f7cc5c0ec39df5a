package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.EventTemplates
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Game view factory class builder. Provides default configuration for each implementation.
 */
@Single
internal class TeamGameViewModelFactoryImpl(
    private val gameStatusUseCases: GameStatusUseCases,
    private val brand: Brand,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val i18N: I18N,
    private val colorResourceProvider: ColorResourceProvider,
    private val videoHighlightThumbnailViewModelFactory: VideoHighlightThumbnailViewModelFactory,
    private val configurationUseCase: ConfigurationUseCase,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val dateFormatterFactory: DateFormatterFactory
) : TeamGameViewModelFactory {

    /**
     * The image URL flow is derived only from events that carry a value, so loading or error
     * states without data never replace the current image. getBackgroundImageFlow always goes
     * through the generic use case, whatever the sport.
     */
    override fun createBackgroundImageViewModel(
        gameStatusEvent: Publisher<out DataState<out SealedGameEventStatus, Throwable>>,
        gameVisible: Publisher<Boolean>,
        lightContrast: Publisher<Boolean>,
        shouldHideBackgroundImage: Boolean
    ): MutableImageViewModel = MutableImageViewModel { _, _ ->
        gameStatusEvent.filterNotNull { it.value() }
            .map {
                gameStatusUseCases.genericTeamGameStatusUseCase.getBackgroundImageFlow(it, brand)
            }
    }.apply {
        // The view starts hidden through startWith(true) and stays hidden until every combined
        // source has emitted. The thumbnail stream is seeded with "" so that it cannot hold back
        // the first combined emission before a status value arrives.
        hidden = safeCombine(
            gameStatusEvent,
            gameVisible,
            gameStatusEvent.filterNotNull { it.value() }
                .map { gameStatusUseCases.genericTeamGameStatusUseCase.getThumbnailUrl(it, brand) ?: "" }
                .startWith(""),
            lightContrast
        ).map {
            val eventStatus = it.component1()
            val isGameCurrentlyVisible = it.component2()
            val backgroundImageThumbnailUrl = it.component3()
            val hasLightContrast = it.component4()

            // The image can only show when the game is visible and light contrast is on. In every
            // other case it is hidden.
            if (isGameCurrentlyVisible && hasLightContrast) {
                // The background counts as present when there is a non-empty thumbnail URL or the
                // status is AR compatible. A status without a value is treated as not AR
                // compatible.
                val isBackgroundImageExists = backgroundImageThumbnailUrl.isNotEmpty() ||
                    eventStatus.value()?.let { status ->
                        gameStatusUseCases.genericTeamGameStatusUseCase.isArCompatible(status, brand)
                    } == true

                // shouldHideBackgroundImage forces the image hidden even when a background exists.
                !isBackgroundImageExists || shouldHideBackgroundImage
            } else true
        }.startWith(true)
    }

    private fun createGameStatusViewModel(
        eventTemplate: EventTemplates,
        leagueDatacrunchId: String,
        baseImplementation: BaseTeamGameViewModelImpl,
        type: TeamGameViewModelType,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus?,
    ): GenericGameStatusViewModelImpl {
        // Only baseball receives the initial status event, and only soccer receives the view model
        // type. Templates not listed fall back to the generic implementation around the same base.
        return when (eventTemplate) {
            EventTemplates.HOCKEY -> HockeyGameViewModelImpl(
                leagueDatacrunchId,
                gameStatusUseCases.hockeyGameStatusUseCase,
                i18N,
                colorResourceProvider,
                baseImplementation
            )
            EventTemplates.BASEBALL -> BaseballGameViewModelImpl(
                gameStatusUseCases.baseballGameStatusUseCase,
                brand,
                colorResourceProvider,
                baseImplementation,
                gameStatusEvent
            )
            EventTemplates.FOOTBALL -> FootballGameViewModelImpl(
                leagueDatacrunchId,
                gameStatusUseCases.footballGameStatusUseCase,
                brand,
                colorResourceProvider,
                baseImplementation
            )
            EventTemplates.SOCCER -> SoccerGameViewModelImpl(
                leagueDatacrunchId,
                gameStatusUseCases.soccerGameStatusUseCase,
                type,
                colorResourceProvider,
                baseImplementation
            )
            else -> GenericGameStatusViewModelImpl(baseImplementation)
        }
    }

    /**
     * Sports without a dedicated use case fall back to the generic team use case.
     */
    private fun genericUseCaseForSport(sport: Sport): GenericTeamGameStatusUseCase = when (sport) {
        Sport.HOCKEY -> gameStatusUseCases.hockeyGameStatusUseCase
        Sport.BASEBALL -> gameStatusUseCases.baseballGameStatusUseCase
        Sport.FOOTBALL -> gameStatusUseCases.footballGameStatusUseCase
        Sport.SOCCER -> gameStatusUseCases.soccerGameStatusUseCase
        else -> gameStatusUseCases.genericTeamGameStatusUseCase
    }

    /**
     * GameViewModel constructor with a gameStatusEvent publisher to observe, the ViewModel obtained
     * will provide the header team game information to observe the updates.
     */
    override fun createHeaderViewModel(
        gameStatusNavigationData: GameStatusNavigationData,
        supportLightContrast: Boolean,
        gameStatusEvent: Publisher<DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>>,
        supportHeaderInfo: Boolean,
        action: ViewModelAction?,
        lightContrast: Boolean,
        gameStatusListener: GameStatusListener?,
        teamNavigationEnabled: Boolean,
        themeProvider: ThemeProvider,
        leagueEventDetailsNavigationData: LeagueEventDetailsNavigationData?,
    ): TeamGameViewModel {
        // This is null when there is no current configuration or no league matches the id.
        // orEmpty() then selects the fallback use case.
        val sport = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(gameStatusNavigationData.leagueDatacrunchId)?.sportType
        val baseImplementation: BaseTeamGameViewModelImpl =
            HeaderBaseTeamGameViewModelImpl(
                BaseGameViewModelParams(
                    gameStatusNavigationData.eventId,
                    gameStatusNavigationData.leagueDatacrunchId,
                    brand,
                    supportLightContrast,
                    userPreferencesUseCase,
                    timezoneOffsetProvider,
                    i18N,
                    titlePrefix = null
                ),
                gameStatusNavigationData,
                genericUseCaseForSport(sport.orEmpty()),
                gameStatusEvent,
                action,
                lightContrast,
                supportHeaderInfo,
                gameStatusListener,
                teamNavigationEnabled,
                dateFormatterFactory,
                themeProvider,
                leagueEventDetailsNavigationData = leagueEventDetailsNavigationData
            )

        // This repeats the lookup above, so the use case and the template both come from the same
        // league sport type.
        val leagueSportType = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(gameStatusNavigationData.leagueDatacrunchId)?.sportType
        return createGameStatusViewModel(
            EventTemplates.forLeagueSportType(leagueSportType.orEmpty()),
            gameStatusNavigationData.leagueDatacrunchId,
            baseImplementation,
            TeamGameViewModelType.HEADER,
            null
        )
    }

    /**
     * GameViewModel constructor with a gameStatusEvent that represents the initial state of the game, the ViewModel obtained
     * will provide the inline team game information to observe the updates.
     */
    override fun createInlineViewModel(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        gameStatusNavigationData: GameStatusNavigationData,
        leagueSportType: Sport,
        highlightListener: HighlightListener?,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        action: ViewModelAction?,
        showEventDateText: Boolean,
        horizontalHighlightList: HorizontalHighlightListViewModel,
        themeProvider: ThemeProvider,
        logoType: LogoType?,
        titlePrefix: String?,
        leagueEventDetailsNavigationData: LeagueEventDetailsNavigationData?
    ): TeamGameViewModel {
        // Inline items always enable light-contrast support but pass lightContrast as false. Only
        // the inline variant receives the highlight list and the title prefix.
        val baseImplementation: BaseTeamGameViewModelImpl =
            InlineBaseTeamGameViewModelImpl(
                BaseGameViewModelParams(
                    gameStatusNavigationData.eventId,
                    gameStatusNavigationData.leagueDatacrunchId,
                    brand,
                    true,
                    userPreferencesUseCase,
                    timezoneOffsetProvider,
                    i18N,
                    horizontalHighlightList,
                    titlePrefix
                ),
                gameStatusNavigationData,
                genericUseCaseForSport(leagueSportType),
                gameStatusEvent,
                action,
                false,
                highlightListener,
                playbackAuthenticationListener,
                cancellableManager,
                onUserLocationPermissionRequested,
                videoHighlightThumbnailViewModelFactory,
                showEventDateText,
                themeProvider,
                logoType,
                leagueEventDetailsNavigationData
            )

        // The same initial status is given to both the base and the sport view model; only
        // baseball uses it there.
        return createGameStatusViewModel(
            EventTemplates.forLeagueSportType(leagueSportType),
            gameStatusNavigationData.leagueDatacrunchId,
            baseImplementation,
            TeamGameViewModelType.INLINE,
            gameStatusEvent
        )
    }
}
