package ca.talveno.mobile.android.navigation

import com.evtara.media.sdk.model.configuration.navigation.page.HomePage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.navigation.page.StatisticsPage
import com.evtara.media.sdk.model.configuration.navigation.page.WebViewPage
import com.evtara.media.sdk.model.configuration.sports.DefaultPageForStatus
import com.evtara.media.sdk.model.configuration.sports.EventIdentifier
import com.evtara.media.sdk.model.configuration.sports.EventTemplateUrlParams
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.LeagueSeasonIdentifier
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.configuration.sports.TemplateEntity
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.eventdetails.EventTemplates
import io.reactivex.Observable

/**
 * Resolves which [TemplateEntity] applies to a given [SportIdentifier], then substitutes
 * entity fields into every page URL defined in that template.
 *
 * Template selection is driven by the style of the matching league or team:
 * - leagueTemplateId — LeagueIdentifier
 * - teamTemplateId   — TeamIdentifier
 * - playerTemplateId — PlayerIdentifier
 * - eventTemplateId  — EventIdentifier, LeagueSeasonIdentifier
 */
class TemplateResolver {

    private fun toSeasonIdentifier(sportIdentifier: SportIdentifier, league: TeamEntity.League?): SportIdentifier {
        // Only leagues with SEASON navigation are remapped, and a null league leaves the
        // identifier unchanged. A league identifier becomes a season identifier carrying its
        // datacrunch id. An event identifier becomes a season identifier carrying the league's
        // datacrunch id plus the event id.
        if (league?.eventNavigationType != TeamEntity.EventNavigationType.SEASON) return sportIdentifier
        return when (sportIdentifier) {
            is LeagueIdentifier -> LeagueSeasonIdentifier(sportIdentifier.datacrunchId)
            is EventIdentifier -> LeagueSeasonIdentifier(league.datacrunchId, sportIdentifier.eventId)
            else -> sportIdentifier
        }
    }

    /** Picks the template id from the league or team style that matches the identifier's kind. */
    private fun resolveTemplateId(sportIdentifier: SportIdentifier, team: TeamEntity.Team?, league: TeamEntity.League?): String? {
        // Season identifiers share the event template id, so a remapped league or event resolves
        // through eventTemplateId.
        return when (sportIdentifier) {
            is LeagueIdentifier -> league?.style?.leagueTemplateId
            is TeamIdentifier -> team?.style?.teamTemplateId
            is PlayerIdentifier -> league?.style?.playerTemplateId
            is EventIdentifier -> league?.style?.eventTemplateId
            is LeagueSeasonIdentifier -> league?.style?.eventTemplateId
        }
    }

    /**
     * League, event and season identifiers all build from league data, so event-specific values
     * can only come through params.
     */
    private fun buildPagesForIdentifier(
        sportIdentifier: SportIdentifier,
        template: TemplateEntity,
        team: TeamEntity.Team?,
        league: TeamEntity.League?,
        params: EventTemplateUrlParams?,
        competitorId: Int?,
    ): List<Page> = when (sportIdentifier) {
        is LeagueIdentifier, is EventIdentifier, is LeagueSeasonIdentifier -> buildLeaguePages(template, league, params)
        is TeamIdentifier -> buildTeamPages(template, team, params, league, competitorId)
        is PlayerIdentifier -> buildPlayerPages(template, sportIdentifier, params, league)
    }

    // ---- URL substitution ----

    private fun buildLeaguePages(
        template: TemplateEntity,
        league: TeamEntity.League?,
        params: EventTemplateUrlParams?,
    ): List<Page> {
        // Without a league the template pages are returned as defined, with their URL placeholders
        // left unsubstituted.
        if (league == null) return template.pages
        return template.pages.map { page ->
            when (page) {
                is WebViewPage -> page.copy(url = league.buildUrlFromTemplate(page.url, params))
                is HomePage -> page.copy(url = league.buildUrlFromTemplate(page.url, params))
                is StatisticsPage -> page.copy(statisticsTableConfigurations = page.statisticsTableConfigurations.map { config ->
                    config.copy(url = league.buildUrlFromTemplate(config.url ?: "", params))
                })
                else -> page
            }
        }
    }

    private fun buildTeamPages(
        template: TemplateEntity,
        team: TeamEntity.Team?,
        params: EventTemplateUrlParams?,
        league: TeamEntity.League?,
        competitorId: Int?,
    ): List<Page> {
        // Without a team the template pages are returned as defined, with their URL placeholders
        // left unsubstituted.
        if (team == null) return template.pages
        return template.pages.map { page ->
            when (page) {
                is WebViewPage -> page.copy(url = team.buildUrlFromTemplate(page.url, params, league))
                is HomePage -> page.copy(url = team.buildUrlFromTemplate(page.url, params, league))
                is StatisticsPage -> page.copy(statisticsTableConfigurations = page.statisticsTableConfigurations.map { config ->
                    if (competitorId != null) {
                        // Statistics URLs are built from a copy of the team whose competitor list
                        // holds only this one id. Web view and home pages still use the team's
                        // full list.
                        config.copy(url = team.copy(competitorIds = listOf(competitorId)).buildUrlFromTemplate(config.url ?: "", params, league))
                    } else {
                        config.copy(url = team.buildUrlFromTemplate(config.url ?: "", params, league))
                    }
                })
                else -> page
            }
        }
    }

    /**
     * Player pages are always substituted, even when the league is null. Home pages are left
     * unchanged here, unlike for leagues and teams.
     */
    private fun buildPlayerPages(
        template: TemplateEntity,
        player: PlayerIdentifier,
        params: EventTemplateUrlParams?,
        league: TeamEntity.League?,
    ): List<Page> = template.pages.map { page ->
        when (page) {
            is WebViewPage -> page.copy(url = player.buildUrlFromTemplate(page.url, params, league))
            is StatisticsPage -> page.copy(statisticsTableConfigurations = page.statisticsTableConfigurations.map { config ->
                config.copy(url = player.buildUrlFromTemplate(config.url ?: "", params, league))
            })
            else -> page
        }
    }

    // ---- Public API ----

    /**
     * Resolves [DetailedSportIdentifier] by finding the matching [TemplateEntity] for [sportIdentifier],
     * substituting all entity fields into its page URLs, and resolving event templates.
     * Errors if the identifier is null or no matching template is found.
     */
    fun resolveStyleTemplate(
        templates: List<TemplateEntity?>,
        sportIdentifier: SportIdentifier?,
        eventTemplateUrlParams: EventTemplateUrlParams?,
        configurationUseCase: ConfigurationUseCase,
    ): Observable<DetailedSportIdentifier> {
        // A null identifier fails the stream at once, before any configuration lookup.
        sportIdentifier ?: return Observable.error(Throwable("Provided identifier is invalid!"))
        val team = configurationUseCase.getTeam(sportIdentifier)
        // A team identifier that names its league's datacrunch id looks that league up directly in
        // the current configuration. A null configuration gives a null league here.
        val league = if (sportIdentifier is TeamIdentifier && sportIdentifier.leagueDatacrunchId != null) {
            configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(sportIdentifier.leagueDatacrunchId!!)
        } else {
            configurationUseCase.getLeague(sportIdentifier)
        }
        // The team is merged with league data only for team identifiers and only when both were
        // found. Otherwise the raw team, possibly null, is passed on.
        val enrichedTeam = if (sportIdentifier is TeamIdentifier && team != null && league != null) {
            team.fromLeague(league)
        } else {
            team
        }
        // When the team or its league opts into the league template, a team identifier is swapped
        // for the league's own identifier. The league template id and league pages are then used
        // instead of team ones, and season remapping is skipped.
        val identifierToMatch = if (sportIdentifier is TeamIdentifier && (enrichedTeam?.teamUsesLeagueTemplate == true || league?.teamUsesLeagueTemplate == true) && league != null) {
            league.toIdentifier()
        } else {
            toSeasonIdentifier(sportIdentifier, league)
        }
        val templateId = resolveTemplateId(identifierToMatch, enrichedTeam, league)
        // A null templateId also matches a null entry or a template with a null id. If the first
        // match is a null entry, firstOrNull yields null and the result is "Template not found".
        if (templates.any { templateId == it?.id }) {
            val template = templates.firstOrNull { templateId == it?.id }
                ?: return Observable.error(Throwable("Template not found"))
            // Team identifiers carry their own competitor id; otherwise fall back to the team's main league one.
            val teamCompetitorId = if (sportIdentifier is TeamIdentifier) {
                // This value is taken from the identifier even when it is null. In that case the
                // statistics URLs use the unfiltered team, and the team's main league competitor
                // id is not used.
                sportIdentifier.competitorId
            } else {
                team?.mainLeagueCompetitorId
            }
            return Observable.just(
                DetailedSportIdentifier(
                    sportIdentifier = identifierToMatch,
                    pages = buildPagesForIdentifier(identifierToMatch, template, enrichedTeam, league, eventTemplateUrlParams, teamCompetitorId),
                    defaultPageForStatus = DefaultPageForStatus.buildMap(template.defaultPageForStatus),
                    templateId = EventTemplates.forLeague(league),
                )
            )
        }
        // Reached when no template's id equals templateId, including when no style supplied an id.
        return Observable.error(Throwable("Could not find a matching template for [id: $templateId]"))
    }
}
