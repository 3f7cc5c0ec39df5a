package com.evtara.media.sdk.usecase.widgets.bettingrecord

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingRecordConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingRecordsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordValue
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import org.koin.core.annotation.Single

@Single
internal class BettingRecordsWidgetUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val brand: Brand,
) : BettingRecordsWidgetUseCase {
    /**
     * Content counts as valid when at least one of the three record groups is present; a response
     * with only competitors is rejected.
     */
    override fun isContentValid(bettingRecordsResponse: NextGenBettingRecordsResponse?): Boolean = bettingRecordsResponse != null &&
            (
                bettingRecordsResponse.moneyLine != null ||
                    bettingRecordsResponse.spread != null ||
                    bettingRecordsResponse.overUnder != null
                )

    private fun createColumnViewData(
        bettingRecordsResponse: NextGenBettingRecordsResponse,
        isFirst: Boolean,
        logoType: LogoType,
        selectedType: BettingRecordConfiguration.SportConfiguration.Tab.ApiKey,
    ): BettingRecordWidgetViewData.BettingRecordColumnViewData {
        val competitorViewData = if (isFirst) bettingRecordsResponse.topCompetitor else bettingRecordsResponse.bottomCompetitor
        val teamEntity = competitorViewData
            ?.seoIdentifier
            ?.let {
                configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(datacrunchId = it)
            }
        val teamsRecord = when (selectedType) {
            BettingRecordConfiguration.SportConfiguration.Tab.ApiKey.MONEY_LINE -> bettingRecordsResponse.moneyLine
            BettingRecordConfiguration.SportConfiguration.Tab.ApiKey.SPREAD -> bettingRecordsResponse.spread
            BettingRecordConfiguration.SportConfiguration.Tab.ApiKey.OVER_UNDER -> bettingRecordsResponse.overUnder
            BettingRecordConfiguration.SportConfiguration.Tab.ApiKey.UNKNOWN -> null
        }
        // The top competitor reads the top records and the bottom competitor the bottom ones, so
        // the column order matches the competitor order. An unknown tab or a missing group gives
        // an empty list.
        val recordEntities = (if (isFirst) teamsRecord?.top else teamsRecord?.bottom).orEmpty()
        val records = recordEntities.values.map {
            // Over/under records carry over and under counts instead of wins and losses, so those
            // counts stand in for them in the same comparison.
            val win = it.nbWins ?: it.nbOver
            val losses = it.nbLosses ?: it.nbUnder
            // Example: 7 wins and 5 losses is positive, 5 and 5 is neutral, and any missing count
            // is neutral.
            val style = when {
                win == null || losses == null -> BettingRecordValue.Style.NEUTRAL
                win == losses -> BettingRecordValue.Style.NEUTRAL
                win > losses -> BettingRecordValue.Style.POSITIVE
                else -> BettingRecordValue.Style.NEGATIVE
            }
            BettingRecordValue(
                identifier = it.id,
                title = it.localizeLabel.get(brand),
                value = it.bettingRecord,
                style = style,
            )
        }
        val teamLogoUrl = imageProviderUseCase.getRemoteImageTeamUrl(
            teamEntity = teamEntity,
            size = 256,
            logoType = logoType,
        )

        // A blank short name becomes null so the view can treat it as absent; the full name is
        // used only for the spoken description.
        val teamName = competitorViewData?.localizeShortName?.get(brand)?.takeIf { it.isNotEmpty() }
        val teamFullName = competitorViewData?.localizeName?.get(brand)
        return BettingRecordWidgetViewData.BettingRecordColumnViewData(
            team = teamEntity,
            logoUrl = teamLogoUrl,
            teamName = teamName,
            records = records,
            accessibilityViewData = AccessibilityViewData(
                label = listOfNotNull(
                    teamFullName,
                    records.joinToString(", ") { formatRecordText(it) },
                ).joinToString(", "),
            ),
        )
    }

    private fun formatRecordText(record: BettingRecordValue): CharSequence = "${record.title}: ${record.value}"

    private fun createTabViewData(
        tabs: List<BettingRecordConfiguration.SportConfiguration.Tab>,
        selectedTabId: String?,
    ): List<BettingRecordWidgetViewData.BettingRecordTabViewData> = tabs.mapIndexed { index, tab ->
        val title = tab.title.uppercase()
        val accessibilityDescription = tab.accessibilityLabel.orDefault(tab.title)
        BettingRecordWidgetViewData.BettingRecordTabViewData(
            id = index.toString(),
            text = title,
            accessibilityViewData = AccessibilityViewData(label = accessibilityDescription),
            isSelected = selectedTabId?.let { it == index.toString() } ?: (index == 0),
        )
    }

    override fun createBettingRecordWidgetViewData(
        selectedTabId: String?,
        bettingRecordsResponse: DataState<NextGenBettingRecordsResponse, Throwable>,
        leagueDatacrunchId: String,
        logoType: LogoType,
    ): BettingRecordWidgetViewData? = bettingRecordsResponse.value()?.run {
            val competition = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)
            val bettingRecordSportConfiguration = competition
                ?.let { configurationUseCase.getBettingRecordSportConfiguration(it.sportType) }
                ?: return@run null
            return@run BettingRecordWidgetViewData(
                tabs = createTabViewData(
                    tabs = bettingRecordSportConfiguration.tabs,
                    selectedTabId = selectedTabId,
                ),
                firstColumn = createColumnViewData(
                    bettingRecordsResponse = this,
                    isFirst = true,
                    logoType = logoType,
                    selectedType = bettingRecordSportConfiguration.tabs.getOrNull(selectedTabId?.toIntOrNull() ?: 0)?.apiKey
                        ?: BettingRecordConfiguration.SportConfiguration.Tab.ApiKey.UNKNOWN,
                ),
                secondColumn = createColumnViewData(
                    bettingRecordsResponse = this,
                    isFirst = false,
                    logoType = logoType,
                    selectedType = bettingRecordSportConfiguration.tabs.getOrNull(selectedTabId?.toIntOrNull() ?: 0)?.apiKey
                        ?: BettingRecordConfiguration.SportConfiguration.Tab.ApiKey.UNKNOWN,
                ),
            )
        }
            ?: if (bettingRecordsResponse is DataState.Pending) BettingRecordWidgetViewData.PENDING else null
}
