package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.viewmodel.eventdetails.EventTemplates
import com.evtara.media.sdk.viewmodel.gamestatus.BaseGameViewModelParams
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single

/**
 * Registered as a single instance, so the injected use cases and brand are shared by every row it
 * builds.
 */
@Single
class SinglePlayerGameViewModelFactoryImpl(
    private val gameStatusUseCases: GameStatusUseCases,
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val i18N: I18N
) : SinglePlayerGameViewModelFactory {
    override fun createViewModel(
        leagueSportType: Sport,
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
        action: ViewModelAction?,
        displayProjectedCutDivider: Boolean,
        horizontalHighlightList: HorizontalHighlightListViewModel,
        shouldHideMetadata: Boolean,
        identifier: String,
        titlePrefix: String?
    ): SinglePlayerGameViewModel {

        // The same params go to both rows; supportLightContrast is always true here, whatever the sport.
        val params = BaseGameViewModelParams(
            eventId = gameStatusEvent.eventId,
            leagueDatacrunchId = leagueDatacrunchId,
            brand = brand,
            supportLightContrast = true,
            userPreferencesUseCase = userPreferencesUseCase,
            timezoneOffsetProvider = timezoneOffsetProvider,
            i18N = i18N,
            horizontalHighlightList = horizontalHighlightList,
            titlePrefix = titlePrefix
        )

        // Only the RACING template picks the racing row; every other template, including sports
        // that are neither racing nor golf, gets a GolfingGameViewModelImpl.
        return when (EventTemplates.forLeagueSportType(leagueSportType)) {
            EventTemplates.RACING -> RacingGameViewModelImpl(
                params = params,
                racingGameUseCase = gameStatusUseCases.racingGameUseCase,
                configurationUseCase = configurationUseCase,
                gameStatusEvent = gameStatusEvent,
                action = action,
                shouldHideMetadata = shouldHideMetadata,
                identifier = identifier
            )

            else -> GolfingGameViewModelImpl(
                params = params,
                golfGameUseCase = gameStatusUseCases.golfGameUseCase,
                configurationUseCase = configurationUseCase,
                gameStatusEvent = gameStatusEvent,
                action = action,
                displayProjectedCutDivider = displayProjectedCutDivider,
                shouldHideMetadata = shouldHideMetadata,
                identifier = identifier
            )
        }
    }
}
