package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.nextgensports.response.BettingPlayerFuturesResponse
import com.evtara.media.sdk.model.nextgensports.response.BettingTeamsFuturesResponse
import com.evtara.media.sdk.repository.BettingFuturesRepository
import com.evtara.media.sdk.usecase.BettingFuturesResults
import com.evtara.media.sdk.usecase.BettingFuturesUseCase
import com.evtara.media.sdk.usecase.BettingFuturesViewData
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTileTextStyle
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.kword.I18N

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import org.koin.core.annotation.Factory

@Factory
class BettingFuturesUseCaseImpl(
    private val i18N: I18N,
    private val bettingFuturesRepository: BettingFuturesRepository,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val brand: Brand,
    private val configurationUseCase: ConfigurationUseCase,
) : BettingFuturesUseCase {

    /**
     * Headers are uppercased with Locale.ROOT so the result does not depend on the device locale.
     */
    private fun columnHeaders(): List<String> = listOf(
        i18N.get(KWordTranslation.FUTURES_COLUMN_NAME).uppercase(Locale.ROOT),
        i18N.get(KWordTranslation.FUTURES_COLUMN_OPENING).uppercase(Locale.ROOT),
        i18N.get(KWordTranslation.FUTURES_COLUMN_CURRENT).uppercase(Locale.ROOT),
    )

    /**
     * Keys are localized labels, so two odds with the same label collapse into one entry, and the
     * later one wins.
     */
    private fun buildBetItems(
        odds: List<BettingTeamsFuturesResponse.TeamOdds>,
    ) = odds.associate { odds ->
        odds.localizeLabel.get(brand) to BetItem.Value(
            first = odds.localizeCurrentLine.get(brand),
            second = "",
            betCategoryId = "",
            betData = BetData(odds.marketId, odds.betId),
            isSelectionEnabled = true,
            style = BettingTileTextStyle.SELECTABLE,
        )
    }

    private fun createCallToAction(
        fanDuelLinksConfiguration: FanDuelLinksConfiguration?,
        enabled: Boolean,
    ): AdvancedBettingWidgetViewData.CallToAction {
        // universalLinkUrl is called with null, so the link carries no bet selection; a null
        // configuration yields a null url and a disabled button.
        val callToActionUrl = fanDuelLinksConfiguration?.universalLinkUrl(null)
        return AdvancedBettingWidgetViewData.CallToAction(
            text = i18N.get(KWordTranslation.WIDGET_ADVANCED_BETTING_EMPTY_SELECTION_CALL_TO_ACTION).uppercase(),
            url = callToActionUrl,
            dialogType = BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR,
            // The sponsor link is disabled while the bet slip is enabled or when no link is available
            hidden = enabled || callToActionUrl == null,
        )
    }

    private fun getPlayerFutures(
        section: FuturesPage.Section,
        category: String,
        sport: Sport,
        leagueDatacrunchId: String,
        themeProvider: ThemeProvider,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration?,
    ): Flow<BettingFuturesResults> {
        // The category is lowercased before it reaches the repository, so mixed-case values map to
        // the same request.
        return bettingFuturesRepository.getBettingPlayerFutures(
            section.url,
            category.lowercase(),
            sport,
            leagueDatacrunchId,
            FlowDataSourceRequest.Type.REFRESH_CACHE
        ).map { response ->
            when (response) {
                is DataState.Data -> {
                    mapPlayerResult(
                        section = section,
                        response = response,
                        logoTypeFlow = themeProvider.defaultLogoType(),
                        fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                        leagueDatacrunchId = leagueDatacrunchId,
                    )
                }
                is DataState.Error -> BettingFuturesResults.Error(response.error)
                is DataState.Pending -> response.value?.let {
                    mapPlayerResult(
                        section = section,
                        response = response,
                        logoTypeFlow = themeProvider.defaultLogoType(),
                        fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                        leagueDatacrunchId = leagueDatacrunchId,
                    )
                } ?: BettingFuturesResults.Loading
            }
        }
    }

    private fun getTeamFutures(
        section: FuturesPage.Section,
        sport: Sport,
        leagueDatacrunchId: String,
        themeProvider: ThemeProvider,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration?,
    ): Flow<BettingFuturesResults> {
        return bettingFuturesRepository.getBettingTeamFutures(
            section.url,
            sport,
            leagueDatacrunchId,
            FlowDataSourceRequest.Type.REFRESH_CACHE,
        ).map { response ->
            when (response) {
                is DataState.Data -> {
                    mapResult(
                        section = section,
                        response = response,
                        logoTypeFlow = themeProvider.defaultLogoType(),
                        fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                    )
                }
                is DataState.Error -> BettingFuturesResults.Error(response.error)
                is DataState.Pending -> response.value?.let {
                    mapResult(
                        section = section,
                        response = response,
                        logoTypeFlow = themeProvider.defaultLogoType(),
                        fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                    )
                } ?: BettingFuturesResults.Loading
            }
        }
    }

    /**
     * Builds results even from an empty or missing response: a null value gives no items, with
     * types falling back to the section's initial future type.
     */
    internal fun mapPlayerResult(
        section: FuturesPage.Section,
        response: DataState<BettingPlayerFuturesResponse, Throwable>,
        logoTypeFlow: Flow<LogoType>,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration?,
        leagueDatacrunchId: String,
    ): BettingFuturesResults.Results {
        val futuresResponse = response.value()

        val playerAwards = futuresResponse?.playerAwards ?: emptyList()

        // League lookup can be null when there is no configuration or the id is unknown; the
        // next-gen check then fails and no PlayerIdentifier is set.
        val league = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)
        val types = buildFutureTypes(section = section, labels = futuresResponse?.labels)
        val columnHeaders = columnHeaders()

        val items = playerAwards.mapNotNull { response ->
            val teamIdentifier = response.player?.teamSeoIdentifier?.let {
                configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(it)?.toIdentifier()
            }
            val playerName = response.player?.displayName ?: ""
            val openingLine = response.bettingLines.opening?.moneyline ?: ""
            val markedId = response.marketId
            val betId = response.betId
            val rawCurrentLine = response.bettingLines.current?.moneyline
            // Awards without a player are dropped by mapNotNull, so the item list can be shorter
            // than playerAwards.
            response.player?.let {
                val playerId = it.playerId
                // The numeric playerId is preferred as the item id; without it the seoIdentifier
                // is used, and an empty string when both are missing.
                val id = playerId?.toString().orDefault(it.seoIdentifier ?: "")

                // A PlayerIdentifier is built only when the league uses the next-gen sports API
                // and the player has both a seoIdentifier and a playerId; otherwise it stays null.
                val playerIdentifier = it.seoIdentifier.takeIf { league?.useNextGenSportsApi == true }?.let { seoIdentifier ->
                    playerId?.let { playerId ->
                        PlayerIdentifier(
                            playerId = playerId,
                            playerSeoId = seoIdentifier,
                            competitorId = it.competitorId,
                            leagueAbbreviation = league?.abbreviation,
                        )
                    }
                }
                BettingFuturesViewData.ItemViewData.Player(
                    id = id,
                    playerSportIdentifier = playerIdentifier,
                    teamSportIdentifier = teamIdentifier,
                    playerLogoUrl = it.seoIdentifier?.let {
                        imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(it, size = 150)
                    },
                    teamLogoUrl = logoTypeFlow.map { logoType ->
                        imageProviderUseCase.getRemoteImageTeamUrl(
                            seoIdentifier = it.teamSeoIdentifier,
                            competitorId = it.competitorId,
                            size = 150,
                            logoType = logoType,
                        )
                    },
                    playerName = playerName,
                    openingLine = openingLine,
                    betItem = rawCurrentLine?.let {
                        BetItem.Value(
                            first = rawCurrentLine,
                            second = "",
                            betCategoryId = "",
                            betData = BetData(markedId, betId),
                            isSelectionEnabled = true,
                            style = BettingTileTextStyle.SELECTABLE,
                        )
                    } ?: BetItem.Blank,
                    isLoading = false,
                )
            }
        }

        val callToAction = createCallToAction(
            fanDuelLinksConfiguration = fanDuelLinksConfiguration,
            enabled = configurationUseCase.currentConfiguration?.betSlip?.enabled ?: false,
        )

        return BettingFuturesResults.Results(
            viewData = BettingFuturesViewData(
                pickers = types,
                columns = columnHeaders,
                items = items,
                seeMoreOdds = callToAction,
            )
        )
    }

    internal fun mapResult(
        section: FuturesPage.Section,
        response: DataState<List<BettingTeamsFuturesResponse>, Throwable>,
        logoTypeFlow: Flow<LogoType>,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration?,
    ): BettingFuturesResults.Results {
        val teamsFuturesResponse = response.value() ?: emptyList()

        // Team responses carry no labels, so the types always come from the section configuration.
        val types = buildFutureTypes(section, null)
        val columnHeaders = columnHeaders()

        val items = teamsFuturesResponse.map { response ->
            BettingFuturesViewData.ItemViewData.Team(
                id = response.competitor.competitorId.toString(),
                sportIdentifier = configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(response.competitor.localizeSeoIdentifier.en)?.toIdentifier(),
                teamLogoUrl = logoTypeFlow.map { logoType ->
                    imageProviderUseCase.getRemoteImageTeamUrl(
                        seoIdentifier = response.competitor.localizeSeoIdentifier.get(brand),
                        competitorId = response.competitor.competitorId,
                        size = 150,
                        logoType = logoType,
                    )
                },
                teamName = response.competitor.name ?: "",
                conferenceName = response.competitor.localizeConferenceName.get(brand),
                divisionName = response.competitor.localizeDivisionName.get(brand),
                openingLineMap = response.odds.associate { odds ->
                    odds.localizeLabel.get(brand) to odds.localizeOpeningLine.get(brand)
                },
                betMap = buildBetItems(response.odds),
                isLoading = false,
            )
        }

        val callToAction = createCallToAction(
            fanDuelLinksConfiguration = fanDuelLinksConfiguration,
            enabled = configurationUseCase.currentConfiguration?.betSlip?.enabled ?: false,
        )

        return BettingFuturesResults.Results(
            viewData = BettingFuturesViewData(
                pickers = types,
                columns = columnHeaders,
                items = items,
                seeMoreOdds = callToAction,
            )
        )
    }

    /**
     * Team sections list their configured future types, with each label used as both key and
     * display text. Player sections prefer the labels from the response; before any labels arrive,
     * only the configured initial type is shown, as a key to label pair.
     */
    private fun buildFutureTypes(
        section: FuturesPage.Section,
        labels: Map<String, String>?
    ): List<Pair<String, String>> = when (section) {
        is FuturesPage.Section.TeamSection ->
            section.futureType.map { it.label to it.label }
        is FuturesPage.Section.PlayerSection ->
            labels?.map { it.key to it.value }
                ?: listOf(section.initialFutureType.run { key to label })
    }

    /**
     * Chooses team or player fetching from the section type; category is only used for player
     * sections.
     */
    override fun getFutures(
        section: FuturesPage.Section,
        category: String,
        sport: Sport,
        leagueDatacrunchId: String,
        themeProvider: ThemeProvider,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration?,
    ): Flow<BettingFuturesResults> {
        return when(section) {
            is FuturesPage.Section.TeamSection -> {
                getTeamFutures(
                    section = section,
                    sport = sport,
                    leagueDatacrunchId = leagueDatacrunchId,
                    themeProvider = themeProvider,
                    fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                )
            }
            is FuturesPage.Section.PlayerSection -> {
                getPlayerFutures(
                    section = section,
                    category = category,
                    sport = sport,
                    leagueDatacrunchId = leagueDatacrunchId,
                    themeProvider = themeProvider,
                    fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                )
            }
        }.onStart { emit(BettingFuturesResults.Loading) }
    }

    override suspend fun refreshFutures(
        section: FuturesPage.Section,
        category: String,
        sport: Sport,
        leagueDatacrunchId: String,
        logoType: LogoType,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration?,
    ) {
        // Fetches team or player futures according to the section type; category is used only for
        // player sections, and logoType and fanDuelLinksConfiguration are ignored. Suspends until
        // the first emission that is not pending, so the caller resumes once the refresh has
        // produced data or an error; the value itself is discarded.
        when (section) {
            is FuturesPage.Section.TeamSection -> bettingFuturesRepository
                .getBettingTeamFutures(section.url, sport, leagueDatacrunchId, FlowDataSourceRequest.Type.REFRESH_CACHE)
            is FuturesPage.Section.PlayerSection -> bettingFuturesRepository
                .getBettingPlayerFutures(section.url, category.lowercase(), sport, leagueDatacrunchId, FlowDataSourceRequest.Type.REFRESH_CACHE)
        }
            .filter { !it.isPending() }
            .first()
    }

}
