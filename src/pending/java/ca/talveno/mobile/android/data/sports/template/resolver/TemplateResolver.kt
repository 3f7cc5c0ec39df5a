package ca.talveno.mobile.android.data.sports.template.resolver

import ca.talveno.mobile.android.data.sports.template.entity.DetailedSportEntity

import com.evtara.media.sdk.model.configuration.navigation.page.NewsPage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.navigation.page.ScoresPage
import com.evtara.media.sdk.model.configuration.navigation.page.StatisticsPage
import com.evtara.media.sdk.model.configuration.navigation.page.VideosPage
import com.evtara.media.sdk.model.configuration.navigation.page.WebViewPage
import com.evtara.media.sdk.model.configuration.sports.DefaultPageForStatus
import com.evtara.media.sdk.model.configuration.sports.PlayerEntity
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TemplateEntity

import io.reactivex.r_2

import model.EventWebViewData
import model.SportEntity

/**
 * Turns a configured template into pages whose urls are resolved for one league, team or player.
 */
internal class TemplateResolver {

    //region Public functions
    fun resolveEventTemplate(
        templates: List<TemplateEntity?>,
        league: TeamEntity.League,
        eventWebViewData: EventWebViewData?
    ): r_2<DetailedSportEntity> =
        resolveEventTemplate(
            templates,
            league.style?.eventTemplateId,
            league,
            eventWebViewData
        )

    /**
     * Emits exactly one DetailedSportEntity or one error; the template list is scanned twice, so
     * the first entry with a matching id wins.
     */
    fun resolveStyleTemplate(
        templates: List<TemplateEntity?>,
        team: SportEntity?,
        leagueEntity: TeamEntity.League?,
        eventWebViewData: EventWebViewData?
    ): r_2<DetailedSportEntity> {
        return when (team) {
            // A null team fails through the returned stream instead of throwing, so callers see
            // every failure as an error signal.
            null -> r_2.error(Throwable("Provided team was invalid!"))
            else -> {
                // A player has no style of its own, so its template id comes from the league
                // passed in; with no league it stays null and only matches a null id.
                val teamStyleId = when (team) {
                    is TeamEntity.League -> team.style?.leagueTemplateId
                    is TeamEntity.Team -> team.style?.teamTemplateId
                    is PlayerEntity -> leagueEntity?.style?.playerTemplateId
                    else -> null
                }

                when {
                    // An id of null matches a null list entry as well as a template whose id is
                    // null, so a missing style id does not fail here if the list holds a null.
                    templates.any {
                        teamStyleId == it?.id
                    }.not() -> r_2.error(Throwable("Could not find a matching template for [id: $teamStyleId]"))
                    else -> templates.firstOrNull {
                        teamStyleId == it?.id
                    }?.let { template ->
                        r_2.just(
                            createDetailedTeam(
                                team = team,
                                template = TemplateEntity(
                                    template.id,
                                    template.defaultPageForStatus,
                                    template.pages
                                ),
                                eventWebViewData = eventWebViewData,
                                league = leagueEntity
                            )
                        )
                    } ?: r_2.error(Throwable("Template not found"))
                }
            }
        }
    }

    /**
     * The league serves as both the subject and the league context, so pages are built with the
     * league rules.
     */
    fun resolveEventTemplate(
        templates: List<TemplateEntity?>,
        templateId: String?,
        league: TeamEntity.League,
        eventWebViewData: EventWebViewData?
    ): r_2<DetailedSportEntity> =
        when {
            // Same lookup as the team path: an error names the missing id, and a null templateId
            // behaves as described there.
            templates.any {
                templateId == it?.id
            }.not() -> r_2.error(Throwable("Could not find a matching template for [id: $templateId]"))
            else -> templates.firstOrNull {
                templateId == it?.id
            }?.let { template ->
                r_2.just(
                    createDetailedTeam(
                        team = league,
                        template = TemplateEntity(
                            id = template.id,
                            defaultPageForStatus = template.defaultPageForStatus,
                            pages = template.pages
                        ),
                        eventWebViewData = eventWebViewData,
                        league = league
                    )
                )
            } ?: r_2.error(Throwable("Template not found"))
        }

    //endregion

    //region Private functions
    private fun createDetailedTeam(
        team: SportEntity,
        template: TemplateEntity,
        eventWebViewData: EventWebViewData?,
        league: TeamEntity.League? = null
    ) = DetailedSportEntity(
        team, when (team) {
            is TeamEntity.League -> buildLeagueTemplatePages(template, team, eventWebViewData)
            is TeamEntity.Team -> buildTeamTemplatePages(template, team, eventWebViewData, league)
            is PlayerEntity -> buildPlayerTemplatePages(template, team, eventWebViewData, league)
            else -> listOf()
        },
        DefaultPageForStatus.from(template.defaultPageForStatus),
        com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsType.fromLeague(league)
    )

    /**
     * Page order follows the template; an empty page list yields an empty result, not an error.
     */
    private fun buildLeagueTemplatePages(
        template: TemplateEntity,
        team: TeamEntity.League,
        eventWebViewData: EventWebViewData?
    ) = template.pages.map {
        // Only the url fields are rewritten; any other page type passes through unchanged, and the
        // cast keeps the list typed as Page.
        when (it) {
            is NewsPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData)
            )
            is VideosPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData)
            )
            is WebViewPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData)
            )
            is ScoresPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData)
            )
            is StatisticsPage -> it.copy(
                tables = it.tables.map { table ->
                    table.copy(
                        url = team.resolveUrl(table.url ?: "", eventWebViewData)
                    )
                }
            )
            else -> it
        } as Page
    }

    /**
     * Same mapping as the league variant, but the league is passed on so urls can be resolved in
     * the league's context; it may be null.
     */
    private fun buildTeamTemplatePages(
        template: TemplateEntity,
        team: TeamEntity.Team,
        eventWebViewData: EventWebViewData?,
        league: TeamEntity.League?
    ) = template.pages.map {
        // Statistics pages hold urls per table, so each table is rewritten and a missing table url
        // is resolved from an empty string.
        when (it) {
            is NewsPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData, league)
            )
            is VideosPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData, league)
            )
            is WebViewPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData, league)
            )
            is ScoresPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData, league)
            )
            is StatisticsPage -> it.copy(
                tables = it.tables.map { table ->
                    table.copy(
                        url = team.resolveUrl(table.url ?: "", eventWebViewData, league)
                    )
                }
            )
            else -> it
        } as Page
    }

    /**
     * Mirrors the team variant for players, with the same optional league.
     */
    private fun buildPlayerTemplatePages(
        template: TemplateEntity,
        team: PlayerEntity,
        eventWebViewData: EventWebViewData?,
        league: TeamEntity.League?
    ) = template.pages.map {
        // Same per-page rules as the team variant.
        when (it) {
            is NewsPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData, league)
            )
            is VideosPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData, league)
            )
            is WebViewPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData, league)
            )
            is ScoresPage -> it.copy(
                url = team.resolveUrl(it.url, eventWebViewData, league)
            )
            is StatisticsPage -> it.copy(
                tables = it.tables.map { table ->
                    table.copy(
                        url = team.resolveUrl(table.url ?: "", eventWebViewData, league)
                    )
                }
            )
            else -> it
        } as Page
    }
    //endregion
}
