package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.evtara.media.sdk.repository.TeamRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenTeamRepository
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsResponse
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsResponse
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
public class TeamRepositoryMapperImpl(
    private val teamRepository: TeamRepository,
    private val nextGenTeamRepository: NextGenTeamRepository,
    private val brand: Brand
) : TeamRepositoryMapper {

    /**
     * Converts the older team details into the next-gen shape so both branches of getTeamDetails
     * return one type.
     */
    private fun TeamDetailsResponse.createNextGenTeamDetailsResponse(): NextGenTeamDetailsResponse {
        return NextGenTeamDetailsResponse(
            this.id,
            this.competitor,
            this.stats.entries.mapIndexed { index, it ->
                NextGenTeamDetailsResponse.Stat(
                    index = index,
                    id = it.value.name,
                    value = it.value.statData.value,
                    ranking = it.value.statData.ranking,
                    statName = LocalizeText(
                        fr = it.key,
                        en = it.key
                    ),
                    shortName = LocalizeText(
                        fr = it.value.name,
                        en = it.value.name
                    )
                )
            }
        )
    }

    public override fun getInjuries(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<InjuriesResponse, Throwable>> {
        return teamRepository.getInjuries(
            url = url,
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        )
    }

    public override fun getTeamDetails(
        useNextGenSportsApi: Boolean,
        sport: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<NextGenTeamDetailsResponse, Throwable>> {
        // The next-gen call takes the sport's customKey rather than the Sport itself, and its
        // value needs no conversion, hence the identity mapping.
        return if (useNextGenSportsApi) {
            nextGenTeamRepository
                .fetchTeamDetails(
                    sportType = sport.customKey,
                    leagueDatacrunchId = leagueDatacrunchId,
                    competitorId = competitorId
                )
                .asPublisher().mapDataStateValue { it }
        } else {
            // The older repository result is converted per emitted value, so loading and error
            // states pass through as they are.
            teamRepository
                .getTeamDetails(
                    sport = sport,
                    leagueDatacrunchId = leagueDatacrunchId,
                    competitorId = competitorId
                )
                .mapDataStateValue { it.createNextGenTeamDetailsResponse() }
        }
    }

    public override fun getTransactions(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<TransactionsResponse, Throwable>> {
        return teamRepository.getTransactions(
            url = url,
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            competitorId = competitorId
        )
    }
}
