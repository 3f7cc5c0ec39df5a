package com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.SeasonStatsPerPeriodTeamData
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single

/**
 * One shared instance; every team row it builds uses the same use case for logo URLs.
 */
@Single
class SeasonStatsPerPeriodViewModelFactoryImpl(
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase
) : SeasonStatsPerPeriodViewModelFactory {
    override fun createTeamViewModel(
        competitor: Competitor?,
        teamData: SeasonStatsPerPeriodTeamData,
        action: ViewModelAction,
        hidden: Boolean,
        logoType: LogoType
    ): SeasonStatsPerPeriodTeamViewModel {
        // Passes the injected use case through so callers only supply per-row data.
        return SeasonStatsPerPeriodTeamViewModelImpl(
            competitor = competitor,
            teamData = teamData,
            genericTeamGameStatusUseCase = genericTeamGameStatusUseCase,
            action = action,
            hidden = hidden,
            logoType = logoType
        )
    }
}
