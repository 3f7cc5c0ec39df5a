package com.evtara.media.sdk.usecase.favourites

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.FavouritesRepository
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.LeagueTabViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.LeaguesTabViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class FavouriteLeaguesTabsUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val favouritesRepository: FavouritesRepository,
    private val i18n: I18N,
    private val imageProviderUseCase: ImageProviderUseCase
) : FavouriteLeaguesTabsUseCase {

    companion object {}

    private fun createLeaguesTab(
        config: Configuration,
        selectedTab: MutablePublisher<SelectedTab>
    ): LeaguesTabViewModel {
        // Shared so that the count shown in the tab and its accessibility label use one
        // subscription to the favourites.
        val favouriteLeagueCountPublisher: Publisher<Int> = favouriteLeagueCountPublisher(config).shared()
        val leaguesTab = LeaguesTabViewModel(
            titleText = just(i18n.get(KWordTranslation.MANAGE_LEAGUES_LEAGUE_TAB).uppercase()),
            favoriteCount = favouriteLeagueCountPublisher,
            id = i18n.get(KWordTranslation.MANAGE_LEAGUES_LEAGUE_TAB)
        )

        // Tapping the tab writes to the caller's selectedTab, which in turn drives the selected
        // state of every tab.
        leaguesTab.action = just(ViewModelAction { selectedTab.value = SelectedTab.Leagues })
        leaguesTab.selected = selectedTab.map { it == SelectedTab.Leagues }
        // The accessibility label includes the live favourite count.
        leaguesTab.accessibilityLabel = favouriteLeagueCountPublisher.map { favouriteLeagueCount ->
            i18n.t(
                KWordTranslation.MANAGE_LEAGUES_HEADER_ACCESSIBILITY,
                favouriteLeagueCount,
                "filter" to i18n.get(KWordTranslation.MANAGE_LEAGUES_LEAGUE_TAB)
            )
        }
        return leaguesTab
    }

    private fun createLeagueTabs(
        config: Configuration,
        selectedTab: MutablePublisher<SelectedTab>,
        logoType: LogoType
    ): List<LeagueTabViewModel> {
        // Leagues with null or empty teams get no tab.
        return config.leagues.mapNotNull { league ->
            if (league.teams.isNullOrEmpty()) {
                null
            } else {
                // One instance is used for both the action and the comparison, so selection relies
                // on SelectedTab equality.
                val selectedLeague = SelectedTab.League(league)
                // Shared so the badge count and the accessibility label do not each subscribe
                // separately.
                val favouriteTeamCountPublisher: Publisher<Int> = favouriteTeamCountPublisher(league).shared()
                val leagueTab = LeagueTabViewModel(
                    league,
                    favouriteTeamCountPublisher,
                    logoType = logoType,
                    imageProviderUseCase = imageProviderUseCase
                )
                leagueTab.action = just(ViewModelAction {
                    selectedTab.value = selectedLeague
                })
                leagueTab.selected = selectedTab.map { it == selectedLeague }
                leagueTab.accessibilityLabel = favouriteTeamCountPublisher.map { favouriteTeamCount ->
                    i18n.t(
                        KWordTranslation.MANAGE_LEAGUES_HEADER_ACCESSIBILITY,
                        favouriteTeamCount,
                        "filter" to league.abbreviation
                    )
                }
                leagueTab
            }
        }
    }

    private fun favouriteLeagueCountPublisher(config: Configuration): Publisher<Int> =
        favouritesRepository.favourites.map { favourites ->
            val favouriteIds = favourites.map { it.id }
            // Counts only leagues present in this configuration, so a favourite whose id matches
            // no league is ignored.
            config.leagues.count { favouriteIds.contains(it.id) }
        }

    private fun favouriteTeamCountPublisher(league: TeamEntity.League): Publisher<Int> =
        favouritesRepository.favourites.map { favourites ->
            val favouriteTeamIds = favourites.map { it.id }
            // A league without teamIds counts as zero favourites.
            league.teamIds?.count { favouriteTeamIds.contains(it) } ?: 0
        }

    override fun buildTabs(
        selectedTab: MutablePublisher<SelectedTab>,
        themeProvider: ThemeProvider
    ): Publisher<List<TextAndIconTabViewModel>> =
        configurationRepository.configuration.safeCombine(themeProvider.defaultLogoType().asPublisher()).map { (configuration, logoType) ->
            listOf(createLeaguesTab(configuration, selectedTab)) + createLeagueTabs(configuration, selectedTab, logoType)
        }
}
