package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsListener
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface SectionsUseCase {
    /**
     * competitorId is an Int, while the league is identified by a String id.
     */
    fun getSectionViewModels(url: String,
                             sportType: Sport,
                             leagueDatacrunchId: String,
                             competitorId: Int,
                             teamDetailsListener: TeamDetailsListener): Publisher<DataState<List<SectionViewModel>, Throwable>>
}
