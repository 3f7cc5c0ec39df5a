package com.evtara.media.sdk.usecase.favourites

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class FavouriteFloatingPanelUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val favouritesUseCase: FavouritesUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val i18n: I18N
) : FavouriteFloatingPanelUseCase {

    companion object {
        /**
         * Requested logo size in pixels for every item image.
         */
        private const val TEAM_LOGO_SIZE_PX = 150
    }

    override fun buildFloatingPanelFavourites(
        isExpanded: Publisher<Boolean>,
        themeProvider: ThemeProvider
    ): Publisher<List<DraggableFavouriteItemViewModel>> {
        // Nothing is emitted until both the logo type and the favourite ids have produced a value.
        return themeProvider.defaultLogoType().asPublisher()
            .safeCombine(favouritesUseCase.getFavouriteDatacrunchIds())
            .map { (logoType, favouritesDatacrunchIds) ->
                val teamsOrLeagues = configurationUseCase.getTeamsOrLeagues(favouritesDatacrunchIds)
                // Example: with 3 favourites only indexes 0 and 1 can swap, and only indexes 1 and
                // 2 can swipe left. A single favourite can do neither.
                val teamsOrLeaguesTotal = teamsOrLeagues.size
                // List order follows what getTeamsOrLeagues returns, so swap and swipe flags
                // depend on that order.
                teamsOrLeagues.mapIndexed { index: Int, teamOrLeague: TeamEntity ->
                    DraggableFavouriteItemViewModelImpl(
                        teamOrLeague = teamOrLeague,
                        teamEntityLogoUrl = imageProviderUseCase.getRemoteImageTeamEntityUrl(
                            teamOrLeague,
                            TEAM_LOGO_SIZE_PX,
                            logoType
                        ),
                        league = configurationUseCase.currentConfiguration?.getMainLeagueForTeamId(teamOrLeague.id),
                        isExpanded = isExpanded,
                        i18N = i18n,
                        canIncreaseIndex = index < teamsOrLeaguesTotal - 1,
                        canDecreaseIndex = index != 0
                    )
                }
            }
    }
}
