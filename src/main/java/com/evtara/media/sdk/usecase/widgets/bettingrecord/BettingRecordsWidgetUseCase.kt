package com.evtara.media.sdk.usecase.widgets.bettingrecord

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingRecordsResponse
import com.dralanor.trikot.datasources.DataState

/**
 * Builds the betting record widget from a sports response and the league's tab configuration.
 */
interface BettingRecordsWidgetUseCase {
    fun isContentValid(bettingRecordsResponse: NextGenBettingRecordsResponse?): Boolean

    /**
     * Returns null when there is no value and the state is not pending, or when the league or its
     * sport configuration cannot be found.
     */
    fun createBettingRecordWidgetViewData(
        selectedTabId: String?,
        bettingRecordsResponse: DataState<NextGenBettingRecordsResponse, Throwable>,
        leagueDatacrunchId: String,
        logoType: LogoType,
    ): BettingRecordWidgetViewData?
}
