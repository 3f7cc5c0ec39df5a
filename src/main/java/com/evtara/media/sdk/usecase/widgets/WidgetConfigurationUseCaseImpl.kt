package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.WidgetConfigurationUseCase
import com.evtara.media.widgets.model.NWConfiguration
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class WidgetConfigurationUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    @Named("JSON_CONFIG")
    private val json: Json,
    private val favouritesUseCase: FavouritesUseCase,
    private val userPreferencesUseCase: UserPreferencesUseCase
) : WidgetConfigurationUseCase {

    companion object {
        private const val LOGO_LINK_WIDTH = 150
    }

    override suspend fun generateWidgetConfiguration(): String {
        // Suspends until a configuration is emitted; first() throws if the publisher completes
        // empty.
        val configuration = configurationUseCase.configuration.asFlow().first()
        // Missing favourites fall back to an empty list, so no league or team is marked favourite.
        val favourites = favouritesUseCase.favourites.asFlow().firstOrNull() ?: emptyList()
        return generateWidgetConfiguration(configuration, favourites, storeConfiguration = true)
    }

    override fun generateWidgetConfiguration(
        configuration: Configuration,
        favourites: List<Favourite>,
        storeConfiguration: Boolean
    ): String {
        val favouriteIds = favourites.map { it.id }
        val filteredLeagues = configuration.leagues.filter { it.useAsNativeWidget }

        val nwLeagues = filteredLeagues.map { league ->
            NWConfiguration.NWLeague(
                league.datacrunchId,
                league.cmsIdentifiers?.dapi.orDefault(league.datacrunchId),
                league.abbreviation,
                league.sportType.customKey,
                league.rollOverTime.split(":").getOrNull(0)?.toIntOrNull(),
                favouriteIds.contains(league.id),
                league.useNextGenSportsApi
            )
        }

        // Teams without a main league competitor id are dropped, since that id is the team key.
        val nwTeams = filteredLeagues.flatMap { league ->
            league.teams.orEmpty().mapNotNull { team ->
                team.mainLeagueCompetitorId?.let {
                    NWConfiguration.NWTeam(
                        it,
                        team.datacrunchId,
                        team.cmsIdentifiers?.dapi.orDefault(team.datacrunchId),
                        team.fullName,
                        league.datacrunchId,
                        team.style?.logo?.getUrl(LOGO_LINK_WIDTH, LogoType.REGULAR),
                        team.style?.logo?.getUrl(LOGO_LINK_WIDTH, LogoType.HIGH_CONTRAST),
                        favouriteIds.contains(team.id)
                    )
                }
            }
        }.distinctBy { it.competitorId }

        val result = json.encodeToString(NWConfiguration.serializer(), NWConfiguration(nwLeagues, nwTeams))
        // The stored configuration is only overwritten when encoding produced text
        // and storeConfiguration is set.
        if (storeConfiguration && result.isNotEmpty()) {
            userPreferencesUseCase.setWidgetConfiguration(result)
        }
        return result
    }
}
