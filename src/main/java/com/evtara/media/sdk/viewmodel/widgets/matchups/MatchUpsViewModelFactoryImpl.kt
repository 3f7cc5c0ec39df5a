package com.evtara.media.sdk.viewmodel.widgets.matchups

import com.evtara.media.sdk.usecase.widgets.MatchUpsData
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
class MatchUpsViewModelFactoryImpl(
    private val i18N: I18N
) : MatchUpsViewModelFactory {
    override fun createMatchUpsStatsHeader(matchUpsData: MatchUpsData?, hidden: Boolean): MatchUpsHeaderStatsViewModel {
        return MatchUpsHeaderStatsViewModelImpl(
            matchUpsData,
            i18N,
            hidden
        )
    }

    /**
     * The first team's stats go to the left label and the second team's to the right, matching the
     * header's logo sides.
     */
    override fun createMatchUpsStats(matchUpsItemData: MatchUpsData.MatchUpsItemData): MatchUpsStatsViewModel {
        return MatchUpsStatsViewModelImpl(
            matchUpsItemData.name,
            matchUpsItemData.firstTeamStats,
            matchUpsItemData.secondTeamStats
        )
    }
}
