package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.ScheduleWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

/**
 * Kept as a single instance, so every schedule widget shares these use cases, the brand and the
 * date formatter factory.
 */
@Single
class ScheduleWidgetViewModelFactoryImpl(
    private val i18N: I18N,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val scheduleWidgetUseCase: ScheduleWidgetUseCase,
    private val brand: Brand,
    private val dateFormatterFactory: DateFormatterFactory
) : ScheduleWidgetViewModelFactory {
    /**
     * Passes the game event and widget context through unchanged and adds the shared dependencies.
     */
    override fun createMainGameViewModel(
        gameStatusEvent: SealedGameEventStatus.NextGenGameStatus,
        leagueDatacrunchId: String,
        competitorId: Int?,
        widgetsListener: WidgetsListener,
        logoType: LogoType
    ): ScheduleMainGameViewModel {
        // Arguments are positional and ordered differently from the other-game constructor, so
        // check each constructor's order before reordering here.
        return ScheduleMainGameViewModelImpl(
            gameStatusEvent,
            leagueDatacrunchId,
            competitorId,
            widgetsListener,
            i18N,
            genericTeamGameStatusUseCase,
            scheduleWidgetUseCase,
            brand,
            dateFormatterFactory,
            logoType
        )
    }

    override fun createOtherGameViewModel(
        gameStatusEvent: SealedGameEventStatus.NextGenGameStatus,
        leagueDatacrunchId: String,
        competitorId: Int?,
        widgetsListener: WidgetsListener,
        logoType: LogoType
    ): ScheduleOtherGameViewModel {
        // Here the use cases come before i18N and the listener, unlike the main-game call above.
        return ScheduleOtherGameViewModelImpl(
            gameStatusEvent,
            leagueDatacrunchId,
            competitorId,
            genericTeamGameStatusUseCase,
            scheduleWidgetUseCase,
            brand,
            i18N,
            widgetsListener,
            dateFormatterFactory,
            logoType
        )
    }
}
