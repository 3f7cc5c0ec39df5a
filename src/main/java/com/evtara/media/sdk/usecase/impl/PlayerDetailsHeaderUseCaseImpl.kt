package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.nextgensports.response.NextGenLeaguePlayerBiosResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerBioResponse
import com.evtara.media.sdk.repository.mapper.sports.LeagueRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.PlayerRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderData
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderPlayerData
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class PlayerDetailsHeaderUseCaseImpl(
    private val playerRepositoryMapper: PlayerRepositoryMapper,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand,
    private val leagueRepositoryMapper: LeagueRepositoryMapper
) : PlayerDetailsHeaderUseCase {
    override fun getData(
        player: PlayerIdentifier,
        themeProvider: ThemeProvider
    ): Publisher<DataState<PlayerDetailsHeaderData, Throwable>> {
        // Parameters come from the current configuration at call time, so a configuration change
        // after this call is not reflected in the returned stream.
        val params = player.resolveParams()
        return playerRepositoryMapper.getBio(
            isNextGen = params.isNextGen,
            sportType = params.sportType,
            leagueDatacrunchId = params.leagueDatacrunchId,
            playerId = player.playerId
        )
            .safeCombine(themeProvider.defaultLogoType().asPublisher())
            .map { (playerBioResponse, logoType) ->
                playerBioResponse.mapData {
                    // The team resolved from the identifier's competitor wins; the bio's team
                    // identifier is only consulted when that lookup gives null.
                    buildHeaderData(
                        team = params.teamEntity,
                        impl = this@PlayerDetailsHeaderUseCaseImpl,
                        playerBioResponse = it,
                        logoType = logoType,
                        player = player,
                    )
                }
            }
    }

    override fun getPlayers(
        player: PlayerIdentifier,
        sorted: Boolean
    ): Publisher<DataState<List<PlayerDetailsHeaderPlayerData>, Throwable>> {
        val params =
            player.resolveParams()
        // The bio is fetched alongside the league list because the identifier may lack a
        // competitor id; a bio that is still loading or failed leaves the match to the identifier
        // alone.
        return leagueRepositoryMapper.getPlayerBios(
            isNextGen = params.isNextGen,
            sportType = params.sportType,
            leagueDatacrunchId = params.leagueDatacrunchId
        ).safeCombine(
            playerRepositoryMapper.getBio(
                isNextGen = params.isNextGen,
                sportType = params.sportType,
                leagueDatacrunchId = params.leagueDatacrunchId,
                playerId = player.playerId
            )
        ).map { (players, playerData) ->
            players.mapData { teams ->
                buildPlayerList(
                    player,
                    sorted,
                    playerData,
                    teams,
                )
            }
        }
    }

    private fun buildPlayerList(
        player: PlayerIdentifier,
        sorted: Boolean,
        playerBio: DataState<NextGenPlayerBioResponse, Throwable>,
        teams: List<NextGenLeaguePlayerBiosResponse>,
    ): List<PlayerDetailsHeaderPlayerData> =
        // Falls back to the bio's competitor when the identifier has none
        teams.firstOrNull {
            // If both the identifier and the bio give no competitor id, the comparison is against
            // null and no team matches unless a competitor id is itself null.
            it.competitor.competitorId ==
                (
                    player.competitorId ?: playerBio.value()?.competitorId
                )
        }?.let { leagePlayerBio ->
            val players = leagePlayerBio.players?.let { teamPlayers ->
                if (sorted) {
                    // Sorts by last name, then first name as tie-breaker; a null name sorts before
                    // non-null ones.
                    teamPlayers.sortedWith(compareBy({ it.lastName }, { it.firstName }))
                } else {
                    teamPlayers
                }
            }
            // A matched team with a null player list yields an empty list through the elvis below,
            // same as no matching team.
            players?.map {
                PlayerDetailsHeaderPlayerData(
                    playerId = it.playerId,
                    playerSeoIdentifier = it.seoIdentifier,
                    displayName = "${it.lastName}, ${it.firstName}"
                )
            }
        } ?: emptyList()

    internal data class Params(
        val isNextGen: Boolean,
        val sportType: Sport,
        val leagueDatacrunchId: String,
        val teamEntity: TeamEntity.Team?,
    )

    /**
     * An unknown or missing league abbreviation gives a non-next-gen call with empty sport and
     * league id rather than failing.
     */
    private fun PlayerIdentifier.resolveParams(): Params {
        val league = leagueAbbreviation?.let {
            configurationUseCase.currentConfiguration?.getLeagueByAbbreviation(it)
        }
        return Params(
            isNextGen = league?.useNextGenSportsApi == true,
            sportType = league?.sportType.orEmpty(),
            leagueDatacrunchId = league?.datacrunchId.orEmpty(),
            teamEntity = configurationUseCase.currentConfiguration?.getTeamByLeagueAndCompetitorId(
                league?.datacrunchId.orEmpty(),
                competitorId
            )
        )
    }

    private fun buildHeaderData(
        team: TeamEntity.Team?,
        playerBioResponse: NextGenPlayerBioResponse,
        logoType: LogoType,
        player: PlayerIdentifier,
        impl: PlayerDetailsHeaderUseCaseImpl
    ) = PlayerDetailsHeaderData(
        headshotUrl = impl.imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(
            seoId = player.playerSeoId,
            size = 256
        ),
        teamLogoUrl = impl.imageProviderUseCase.getRemoteImageTeamUrl(
            teamEntity = team ?: impl.configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(
                playerBioResponse.localizedTeamSeoIdentifier?.get(brand).orEmpty()
            ),
            size = 150,
            logoType = logoType
        ),
        displayName = buildFullName(playerBioResponse),
        baseInfo = buildDetailsLine(playerBioResponse),
        draftInfo = playerBioResponse.localizedDraftInfo?.get(brand).orEmpty()
    )

    /**
     * The number is always included, even when null, in which case the line starts with "#null";
     * position and birthplace are dropped when absent, e.g. "#23, C, Toronto".
     */
    private fun buildDetailsLine(playerBio: NextGenPlayerBioResponse): String = listOfNotNull(
        "#${playerBio.number}",
        playerBio.localizedPositionShort?.get(brand),
        playerBio.localizedBirthPlace?.get(brand)
    ).joinToString(", ")

    /**
     * A missing first or last name leaves just the other; both missing gives an empty string.
     */
    private fun buildFullName(playerBio: NextGenPlayerBioResponse): String = listOfNotNull(
        playerBio.firstName,
        playerBio.lastName
    ).joinToString(" ")

    override fun getTeamCompetitorId(
        player: PlayerIdentifier,
        sorted: Boolean
    ): Publisher<DataState<Int, Throwable>> {
        // The sorted flag plays no part here; only the bio's competitor id is emitted, 0 (no
        // competitor) when the bio has none.
        val params = player.resolveParams()
        return playerRepositoryMapper.getBio(
            isNextGen = params.isNextGen,
            sportType = params.sportType,
            leagueDatacrunchId = params.leagueDatacrunchId,
            playerId = player.playerId
        ).mapData { player ->
            player.competitorId ?: 0
        }
    }
}
