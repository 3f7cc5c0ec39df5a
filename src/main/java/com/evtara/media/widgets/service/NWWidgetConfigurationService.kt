package com.evtara.media.widgets.service

import com.evtara.media.widgets.factory.defaultWidgetConfig
import com.evtara.media.widgets.model.NWConfiguration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.util.Locale

object NWWidgetConfigurationService {

    const val NEWS_FEED_ID_TOP_STORIES = "TOP_STORIES"
    const val NEWS_FEED_ID_FAVOURITES = "FAVOURITES"

    private val json = Json { configureJson(this) }

    fun getGameStatusWidgetConfiguration(
        configurationJson: String?,
        favouriteSectionTitle: String,
    ): List<NWNewsConfigurationNavigationData> {
        val configuration = configurationJson?.let {
            // A malformed string throws the decoder's exception rather than producing an empty
            // result. Only a null string yields an empty list.
            json.decodeFromString(NWConfiguration.serializer(), configurationJson)
        }
        return configuration?.let {
            getGameStatusWidgetConfiguration(configuration = it, favouriteSectionTitle = favouriteSectionTitle)
        } ?: emptyList()
    }

    @Suppress("LongParameterList")
    fun getNewsFeedWidgetConfiguration(
        configurationJson: String?,
        generalSectionTitle: String,
        topStoriesItemTitle: String,
        favouritesItemTitle: String,
        favouriteSectionTitle: String,
        leaguesSectionTitle: String,
        includeGeneralSection: Boolean,
    ): List<NWNewsConfigurationNavigationData> {
        val configuration = configurationJson?.let {
            json.decodeFromString(NWConfiguration.serializer(), configurationJson)
        }
        return configuration?.let {
            getNewsFeedWidgetConfiguration(
                configuration = configuration,
                generalSectionTitle = generalSectionTitle,
                topStoriesItemTitle = topStoriesItemTitle,
                favouritesItemTitle = favouritesItemTitle,
                favouriteSectionTitle = favouriteSectionTitle,
                leaguesSectionTitle = leaguesSectionTitle,
                includeGeneralSection = includeGeneralSection,
            )
        } ?: emptyList()
    }

    fun getGameStatusWidgetConfiguration(
        configuration: NWConfiguration,
        favouriteSectionTitle: String,
    ): List<NWNewsConfigurationNavigationData> {
        // The game status widget identifies teams by competitor id. The news feed builds the same
        // kinds of sections keyed by dapi instead, so the two results' ids are not
        // interchangeable.
        val favouriteSection = createFavouriteSection(configuration, favouriteSectionTitle = favouriteSectionTitle, fromDapi = false)
        val teamSections = createTeamSections(configuration)

        // Order is favourites first, then one section per league. A missing favourites section is
        // simply skipped.
        return mutableListOf<NWNewsConfigurationNavigationData>().apply {
            favouriteSection?.let(::add)
            addAll(teamSections)
        }
    }

    @Suppress("LongParameterList")
    fun getNewsFeedWidgetConfiguration(
        configuration: NWConfiguration,
        generalSectionTitle: String,
        topStoriesItemTitle: String,
        favouritesItemTitle: String,
        favouriteSectionTitle: String,
        leaguesSectionTitle: String,
        includeGeneralSection: Boolean,
    ): List<NWNewsConfigurationNavigationData> {
        val generalSection = createGeneralSection(
            generalSectionTitle = generalSectionTitle,
            topStoriesItemTitle = topStoriesItemTitle,
            favouritesItemTitle = favouritesItemTitle,
            includeGeneralSection = includeGeneralSection,
        )
        // The general section is included only when requested, and favourites only when at least
        // one team is favourite. The leagues section is always present, even when every league is
        // a favourite and its item list is empty.
        val favouriteSection = createFavouriteSection(configuration, favouriteSectionTitle = favouriteSectionTitle, fromDapi = true)
        val leaguesSection = createLeaguesSection(configuration = configuration, leaguesSectionTitle = leaguesSectionTitle)
        val teamSections = createTeamSectionsFromDapi(configuration)

        // The output order general, favourites, leagues, then per-league teams is the order the
        // sections are shown in.
        return mutableListOf<NWNewsConfigurationNavigationData>().apply {
            generalSection?.let(::add)
            favouriteSection?.let(::add)
            leaguesSection.let(::add)
            addAll(teamSections)
        }
    }

    private fun configureJson(builder: JsonBuilder) {
        builder.defaultWidgetConfig()
    }

    /**
     * Sections follow the order of configuration.leagues, and items within a section are sorted by
     * name. Sorting uses plain String comparison, so it is case-sensitive.
     */
    private fun createTeamSections(configuration: NWConfiguration): List<NWNewsConfigurationNavigationData> {
        val sections = mutableListOf<NWNewsConfigurationNavigationData>()

        // Favourite teams are left out here because they already appear in the favourites section,
        // so each team is listed once. A team whose leagueDataCrunchId matches no league never
        // gets a team section.
        configuration.leagues.forEach { league ->
            val teams = configuration.teams
                .filter { team -> team.leagueDataCrunchId == league.datacrunchId && !team.isFavorite }
                .map { team ->
                    NWSelectable(
                        identifier = team.competitorId.toString(),
                        displayName = team.name,
                    )
                }
                .sortedBy { it.displayName }
            // A league whose teams are all favourites, or that has no teams, produces no section
            // rather than an empty one.
            if (teams.isNotEmpty()) {
                sections.add(
                    NWNewsConfigurationNavigationData(
                        sectionTitle = league.abbreviation.uppercase(),
                        items = teams,
                    ),
                )
            }
        }
        return sections
    }

    /**
     * This matches createTeamSections except that ids come from team.dapi.
     */
    private fun createTeamSectionsFromDapi(configuration: NWConfiguration): List<NWNewsConfigurationNavigationData> {
        val sections = mutableListOf<NWNewsConfigurationNavigationData>()

        configuration.leagues.forEach { league ->
            val teams = configuration.teams
                .filter { team -> team.leagueDataCrunchId == league.datacrunchId && !team.isFavorite }
                .map { team ->
                    NWSelectable(
                        identifier = team.dapi,
                        displayName = team.name,
                    )
                }
                .sortedBy { it.displayName }
            if (teams.isNotEmpty()) {
                sections.add(
                    NWNewsConfigurationNavigationData(
                        sectionTitle = league.abbreviation.uppercase(),
                        items = teams,
                    ),
                )
            }
        }
        return sections
    }

    private fun createLeaguesSection(
        configuration: NWConfiguration,
        leaguesSectionTitle: String,
    ): NWNewsConfigurationNavigationData {
        val leagues = configuration.leagues
            .filter { !it.isFavorite }
            .map { league -> createLeagueSelectable(league) }
            .sortedBy { it.displayName }

        return NWNewsConfigurationNavigationData(
            sectionTitle = leaguesSectionTitle,
            items = leagues,
        )
    }

    private fun createLeagueSelectable(league: NWConfiguration.NWLeague) = NWSelectable(
        identifier = league.dapi,
        displayName = league.abbreviation.uppercase(),
        subtitle = league.sport.replaceFirstChar { it.titlecase() },
    )

    private fun createGeneralSection(
        generalSectionTitle: String,
        topStoriesItemTitle: String,
        favouritesItemTitle: String,
        includeGeneralSection: Boolean,
    ): NWNewsConfigurationNavigationData? {
        // Both fixed items carry constant ids rather than team or league ids, so consumers can
        // tell them apart from dapi values.
        return if (includeGeneralSection) {
            NWNewsConfigurationNavigationData(
                sectionTitle = generalSectionTitle,
                items = listOf(
                    NWSelectable(
                        identifier = NEWS_FEED_ID_TOP_STORIES,
                        displayName = topStoriesItemTitle,
                    ),
                    NWSelectable(
                        identifier = NEWS_FEED_ID_FAVOURITES,
                        displayName = favouritesItemTitle,
                    ),
                ),
            )
        } else {
            null
        }
    }

    private fun createFavouriteSection(
        configuration: NWConfiguration,
        favouriteSectionTitle: String,
        fromDapi: Boolean,
    ): NWNewsConfigurationNavigationData? {
        // Favourites from all leagues are merged into one section sorted by team name. Each item's
        // league is shown in its description.
        val favouriteSelectables = configuration.teams
            .filter { it.isFavorite }
            .map { team -> createTeamSelectable(team = team, leagues = configuration.leagues, fromDapi = fromDapi) }
            .sortedBy { it.displayName }

        return if (favouriteSelectables.isNotEmpty()) {
            NWNewsConfigurationNavigationData(
                sectionTitle = favouriteSectionTitle,
                items = favouriteSelectables,
            )
        } else {
            null
        }
    }

    // The id is the team's dapi when fromDapi is set, otherwise its competitor id
    private fun createTeamSelectable(
        team: NWConfiguration.NWTeam,
        leagues: List<NWConfiguration.NWLeague>,
        fromDapi: Boolean
    ): NWSelectable {
        // If no league matches the team, the description is null rather than failing. When several
        // leagues share a datacrunchId, the first one wins.
        val data = leagues.firstOrNull { team.leagueDataCrunchId == it.datacrunchId }?.abbreviation
        val leagueCode = if (data != null) data.uppercase() else null
        return NWSelectable(
            identifier = if (fromDapi) team.dapi else team.competitorId.toString(),
            displayName = team.name,
            subtitle = leagueCode,
        )
    }
}
