package com.evtara.media.sdk.usecase.notifications

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.LeagueTab
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSettingUseCase
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
internal class SportEventsNotificationsUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val localNotificationSettingUseCase: LocalNotificationSettingUseCase,
    private val i18n: I18N
) : SportEventsNotificationsUseCase {

    /**
     * An unknown league id gives an empty list. Teams with an empty shortName are hidden, and the
     * rest are sorted by that name.
     */
    override fun getLeagueItemList(selectedLeagueDatacrunchId: String, themeProvider: ThemeProvider): Flow<List<SportItemTabViewData>> {
        // Rebuilt whenever the configuration or the logo type emits.
        val asFlow = combine(
            configurationUseCase.configuration.asFlow(),
            themeProvider.defaultLogoType()
        ) { configuration, logoType ->
            configuration.getLeagueByDatacrunchId(selectedLeagueDatacrunchId)?.teams.orEmpty()
                .filter { it.shortName.isNotEmpty() }
                .map { team ->
                    SportItemTabViewData(
                        id = team.id,
                        teamName = team.shortName,
                        selected = localNotificationSettingUseCase.isEnabled(team, null).asFlow(),
                        sportIdentifier = team.toIdentifier(),
                        logoUrl = imageProviderUseCase.getRemoteImageTeamUrl(team.datacrunchId, 150, logoType)
                    )
                }
                .sortedBy { it.teamName }
        }
        return asFlow
    }

    override fun getLeagues(
        selectedLeagueDatacrunchId: Flow<String>,
        themeProvider: ThemeProvider
    ): Flow<List<LeagueTabViewData>> {
        // The "MY_NOTIFICATIONS_TAB_ID" tab always comes first, even when no league is configured.
        // Its selection flow matches that same string, so a league datacrunchId equal to it would
        // select both tabs.
        return themeProvider.defaultLogoType().combine(
            configurationUseCase.configuration.asFlow().map { configuration ->
                configuration.localNotifications.leagues.mapNotNull { notificationLeague ->
                    configuration.getLeagueById(notificationLeague.id)
                }
            }) { logoType, leagues ->
            listOf(
                LeagueTabViewData(
                    LeagueTab("MY_NOTIFICATIONS_TAB_ID", i18n.get(KWordTranslation.SPORT_EVENTS_NOTIFICATIONS_ACTIVE)),
                    selectedLeagueDatacrunchId.map { it == "MY_NOTIFICATIONS_TAB_ID" }
                )
            ) + leagues.map { league ->
                LeagueTabViewData(
                    LeagueTab(league.datacrunchId, league.shortName),
                    selectedLeagueDatacrunchId.map { it == league.datacrunchId },
                    league,
                    imageProviderUseCase.getRemoteImageLeagueUrl(league, 150, logoType)
                        .takeIf { it.isNotEmpty() }
                        ?.let { url ->
                            PilotRemoteImage(
                                url = url,
                                placeholderImageResource = ZenvaZoImageResources.BRAND_FALLBACK_SMALL_THUMBNAIL
                            )
                        }
                )
            }
        }
    }

    override fun getMyNotificationsItemList(
        currentNotificationList: List<SportItemTabViewData>,
        themeProvider: ThemeProvider
    ): Flow<List<SportItemTabViewData>> {
        // Only items that map to a league in localNotifications.leagues survive the final flatMap.
        // Teams with no main league, and other identifier types, are dropped.
        return combine(
            configurationUseCase.configuration.asFlow(),
            localNotificationSettingUseCase.getSettings().first().asFlow(),
            themeProvider.defaultLogoType()
        ) { configuration, notifications, logoType ->
            val leagues = configuration.localNotifications.leagues.map { it.id }

            // A notification whose identifier resolves to no team or league is skipped.
            val notificationItems: List<SportItemTabViewData> = notifications.mapNotNull { notification ->
                val identifier = notification.toSportIdentifier()
                configurationUseCase.getTeamOrLeague(identifier)?.let { teamOrLeague ->
                    SportItemTabViewData(
                        id = notification.id,
                        teamName = teamOrLeague.shortName,
                        selected = localNotificationSettingUseCase.isEnabled(teamOrLeague, null).asFlow(),
                        sportIdentifier = identifier,
                        logoUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                            teamOrLeague.datacrunchId,
                            150,
                            logoType
                        )
                    )
                }
            }
            // distinctBy keeps the first item for each id. Entries already in
            // currentNotificationList therefore win over rebuilt ones with the same id, and they
            // stay listed even if their setting is no longer in notifications.
            val distinctList: List<SportItemTabViewData> = (currentNotificationList + notificationItems).distinctBy { it.id }

            // Group items by league id, then emit them in the configured league order
            distinctList.groupBy { data ->
                when (val identifier = data.sportIdentifier) {
                    is TeamIdentifier -> configuration.getMainLeagueForTeamId(data.id)?.id
                    is LeagueIdentifier -> identifier.id
                    else -> null
                }
            }.let { map ->
                leagues.flatMap { leagueId ->
                    (map[leagueId] ?: emptyList()).sortedBy { it.teamName }
                }
            }
        }
    }

}
