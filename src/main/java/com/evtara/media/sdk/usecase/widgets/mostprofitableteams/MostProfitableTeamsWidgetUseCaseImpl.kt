package com.evtara.media.sdk.usecase.widgets.mostprofitableteams

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.MostProfitableTeamsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.ProfitableTeam
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.MostProfitableTeamsWidgetViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
internal class MostProfitableTeamsWidgetUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val i18N: I18N,
    private val brand: Brand,
) : MostProfitableTeamsWidgetUseCase {
    override fun isContentValid(selectedPickerItem: Map<String, String>?): Boolean {
        // A null map falls back to false, so content is invalid until the picker has a value.
        return selectedPickerItem?.any() ?: false
    }
    
    override fun createMostProfitableTeamsWidgetViewData(
        widgetId: String,
        mostProfitableTeamsResponse: DataState<Pair<String, List<ProfitableTeam>>, Throwable>,
        leagueDatacrunchId: String,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration,
        logoType: LogoType,
        selectedTabValue: String?,
        selectedPageIndex: Int,
        selectedPickerItem: Map<String, String>?,
    ): MostProfitableTeamsWidgetViewData {
        // Without a current configuration, a matching league or a sport configuration for its
        // type, the widget shows the ERROR state.
        return configurationUseCase.currentConfiguration?.run {
            val sportConfiguration = getLeagueByDatacrunchId(leagueDatacrunchId)?.let {
                configurationUseCase.getMostProfitableTeamsSportConfiguration(
                    it.sportType
                )
            } ?: return MostProfitableTeamsWidgetViewData.ERROR
            
            // Only the first picker value is used as the category; an empty or null selection
            // returns ERROR.
            val currentCategory =
                selectedPickerItem?.values?.firstOrNull() ?: return MostProfitableTeamsWidgetViewData.ERROR
            
            MostProfitableTeamsWidgetViewData(
                selectedTabId = selectedTabValue.orEmpty(),
                selectedPickerValue = currentCategory,
                selectedPageIndex = selectedPageIndex,
                maxTeamsPerPage = sportConfiguration.maxTeamsPerPage,
                tabs = createTabs(sportConfiguration.tabs, selectedTabValue),
                pickers = sportConfiguration.categories,
                columns = buildColumnHeaders(isOverUnderSelected = selectedTabValue == MostProfitableTeamsConfiguration.SportConfiguration.Tab.ApiKey.OVER_UNDER.customKey),
                teams = when (val responseValue = mostProfitableTeamsResponse.value()) {
                    // No value yet: while pending reuse the PENDING placeholder rows so the layout
                    // keeps its shape, otherwise show no teams.
                    null ->
                        if (mostProfitableTeamsResponse is DataState.Pending) {
                            MostProfitableTeamsWidgetViewData.PENDING.teams
                        } else {
                            emptyList()
                        }
                
                    else -> {
                        // Rows are split into pages of maxTeamsPerPage, e.g. 23 teams with 10 per
                        // page give pages of 10, 10 and 3.
                        createTeamItems(
                            response = responseValue.second,
                            selectedTabId = selectedTabValue ?: "",
                            logoType = logoType,
                        ).chunked(sportConfiguration.maxTeamsPerPage)
                    }
                },
                isLoading = isLoading(mostProfitableTeamsResponse, currentCategory, selectedTabValue),
            )
        } ?: return MostProfitableTeamsWidgetViewData.ERROR
    }
    
    // Loading while the request is pending or while the loaded data belongs to another category/wager
    private fun isLoading(
        mostProfitableTeamsResponse: DataState<Pair<String, List<ProfitableTeam>>, Throwable>,
        currentCategory: String,
        selectedTabValue: String?,
    ) =
        mostProfitableTeamsResponse.isPending(false) || mostProfitableTeamsResponse.value()?.let {
            // The response carries the key it was fetched for; a mismatch means stale data from
            // another category or tab, so keep showing loading.
            it.first != generateKey(
                currentCategory,
                selectedTabValue
            )
        } ?: false
    
    private fun createTeamItems(
        response: List<ProfitableTeam>,
        selectedTabId: String?,
        logoType: LogoType,
    ): List<MostProfitableTeamsWidgetViewData.TeamItem> {
        return response.map { profitableTeam ->
            val team = configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(
                profitableTeam.competitor.localizedSeoIdentifier.get(brand)
            )
            
            // Any tab other than over/under, including a null tab, falls back to money line rows.
            when (selectedTabId) {
                MostProfitableTeamsConfiguration.SportConfiguration.Tab.ApiKey.OVER_UNDER.customKey -> {
                    createOverUnderItem(profitableTeam, team, logoType)
                }
                
                else -> {
                    createMoneyLineItem(profitableTeam, team, logoType)
                }
            }
        }
    }
    
    private fun createMoneyLineItem(
        profitableTeam: ProfitableTeam,
        team: TeamEntity.Team?,
        logoType: LogoType,
    ): MostProfitableTeamsWidgetViewData.TeamItem {
        val rank = profitableTeam.rank.toString()
        val teamLogoUrl = buildTeamLogoUrl(profitableTeam.competitor, logoType)
        val teamName = profitableTeam.competitor.localizedShortName.get(brand)
        val bettingRecord = profitableTeam.bettingRecord
        val winPercentage = "${profitableTeam.winPercent}%"
        val winPercentageStyle = when {
            // The Elvis binds looser than the comparison, so this reads winPercent ?: (0.0 >= 55);
            // a number parses and is compared to 55, while an unparsable value yields false and
            // falls through.
            profitableTeam.winPercent.toDoubleOrNull()
                ?: 0.0 >= 55 -> MostProfitableTeamsWidgetViewData.WinPercentageStyle.POSITIVE
            
            // Same precedence: an unparsable value yields 100.0 < 45, i.e. false, so non-numeric
            // percentages end up NEUTRAL.
            profitableTeam.winPercent.toDoubleOrNull()
                ?: 100.0 < 45 -> MostProfitableTeamsWidgetViewData.WinPercentageStyle.NEGATIVE
            
            else -> MostProfitableTeamsWidgetViewData.WinPercentageStyle.NEUTRAL
        }
        // A missing profitability is shown as a dash rather than an empty cell.
        val unitProfitability = profitableTeam.unitProfitability ?: "-"
        val isPlaying = profitableTeam.isPlaying
        
        return MostProfitableTeamsWidgetViewData.TeamItem.MoneyLineSpreadItem(
            rank = rank,
            teamLogoUrl = teamLogoUrl,
            teamName = teamName,
            record = bettingRecord,
            team = team,
            winPercentage = winPercentage,
            winPercentageStyle = winPercentageStyle,
            unitProfitability = unitProfitability,
            highlighted = isPlaying,
        )
    }
    
    private fun createOverUnderItem(
        profitableTeam: ProfitableTeam,
        team: TeamEntity.Team?,
        logoType: LogoType,
    ): MostProfitableTeamsWidgetViewData.TeamItem {
        val rank = profitableTeam.rank.toString()
        val teamLogoUrl = buildTeamLogoUrl(profitableTeam.competitor, logoType)
        val teamName = profitableTeam.competitor.localizedShortName.get(brand)
        val bettingRecord = profitableTeam.bettingRecord
        val overUnitProfitability = profitableTeam.overUnitProfitability ?: "-"
        val underUnitProfitability = profitableTeam.underUnitProfitability ?: "-"
        val isPlaying = profitableTeam.isPlaying
        
        return MostProfitableTeamsWidgetViewData.TeamItem.OverUnderItem(
            rank = rank,
            teamLogoUrl = teamLogoUrl,
            teamName = teamName,
            record = bettingRecord,
            team = team,
            overPourcentage = overUnitProfitability,
            underPourcentage = underUnitProfitability,
            highlighted = isPlaying
        )
    }
    
    /**
     * Logo lookup uses both the brand-localized SEO identifier and the competitor id at a fixed
     * width.
     */
    private fun buildTeamLogoUrl(
        competitor: ProfitableTeam.Competitor?,
        logoType: LogoType
    ) = imageProviderUseCase.getRemoteImageTeamUrl(
        seoIdentifier = competitor?.localizedSeoIdentifier?.get(brand),
        competitorId = competitor?.competitorId,
        size = WIDGET_LOGOS_SIZE,
        logoType = logoType
    )
    
    /**
     * Headers follow the row type: rank and team always, then record/win/unit profitability for
     * money line, or over record/over/under for over/under, in that column order.
     */
    private fun buildColumnHeaders(isOverUnderSelected: Boolean): List<String> {
        return listOfNotNull(
            i18N.get(KWordTranslation.WIDGET_MOST_PROFITABLE_TEAM_RANK),
            i18N.get(KWordTranslation.WIDGET_MOST_PROFITABLE_TEAM_TEAM),
            i18N.get(KWordTranslation.WIDGET_MOST_PROFITABLE_TEAM_RECORD).takeIf { !isOverUnderSelected },
            i18N.get(KWordTranslation.WIDGET_MOST_PROFITABLE_TEAM_WIN).takeIf { !isOverUnderSelected },
            i18N.get(KWordTranslation.WIDGET_MOST_PROFITABLE_TEAM_UNIT_PROFITABILITY).takeIf { !isOverUnderSelected },
            i18N.get(KWordTranslation.WIDGET_MOST_PROFITABLE_TEAM_OVER_RECORD).takeIf { isOverUnderSelected },
            i18N.get(KWordTranslation.WIDGET_MOST_PROFITABLE_TEAM_OVER).takeIf { isOverUnderSelected },
            i18N.get(KWordTranslation.WIDGET_MOST_PROFITABLE_TEAM_UNDER).takeIf { isOverUnderSelected }
        )
    }
    
    private fun createTabs(
        tabs: List<MostProfitableTeamsConfiguration.SportConfiguration.Tab>,
        selectedTabId: String?
    ): List<MostProfitableTeamsWidgetViewData.Tab> {
        // With no tab selected the first tab is marked selected so one tab is always highlighted,
        // assuming the list is not empty.
        return tabs.mapIndexed { index, configTab ->
            MostProfitableTeamsWidgetViewData.Tab(
                id = configTab.id,
                text = configTab.title.uppercase(),
                accessibilityViewData = AccessibilityViewData(configTab.accessibilityLabel.orDefault(configTab.title)),
                isSelected = if (selectedTabId != null) {
                    selectedTabId == configTab.id
                } else {
                    index == FIRST_ITEM_INDEX
                }
            )
        }
    }
    
    
    companion object {
        private const val WIDGET_LOGOS_SIZE = 150
        private const val FIRST_ITEM_INDEX = 0
        /**
         * Key matched against the response's first element in isLoading; nulls render as the text
         * "null", e.g. category "wins" and no tab give "wins-null".
         */
        fun generateKey(category: String?, wager: String?): String = "$category-$wager"
    }
}
