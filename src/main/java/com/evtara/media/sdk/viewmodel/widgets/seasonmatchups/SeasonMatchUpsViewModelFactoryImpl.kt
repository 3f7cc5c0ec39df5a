package com.evtara.media.sdk.viewmodel.widgets.seasonmatchups

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.SeasonMatchUpsUseCase
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single

/**
 * A single shared instance; it keeps no per-event state, since each call builds a new row from its
 * arguments and the injected services.
 */
@Single
internal class SeasonMatchUpsViewModelFactoryImpl(
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val seasonMatchUpsUseCase: SeasonMatchUpsUseCase,
    private val dateFormatterFactory: DateFormatterFactory,
) : SeasonMatchUpsViewModelFactory {
    override fun createEvent(
        event: SealedGameEventStatus.SealedTeamEventStatus,
        action: ViewModelAction,
        leagueDatacrunchId: String,
        selected: Boolean,
        logoType: LogoType,
    ): SeasonMatchUpsEventViewModel {
        // Passes the shared services through unchanged; only event, action, league id, selection
        // and logo type differ per row.
        return SeasonMatchUpsEventViewModelImpl(
            event = event,
            action = action,
            leagueDatacrunchId = leagueDatacrunchId,
            genericTeamGameStatusUseCase = genericTeamGameStatusUseCase,
            brand = brand,
            dateFormatterFactory = dateFormatterFactory,
            seasonMatchUpsUseCase = seasonMatchUpsUseCase,
            selected = selected,
            logoType = logoType,
        )
    }
}
