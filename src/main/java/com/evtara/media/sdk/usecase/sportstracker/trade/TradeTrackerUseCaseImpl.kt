package com.evtara.media.sdk.usecase.sportstracker.trade

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.date.DateFormatter
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity.League
import com.evtara.media.sdk.model.configuration.sports.TeamEntity.Team
import com.evtara.media.sdk.model.nextgensports.response.NextGenTrade
import com.evtara.media.sdk.repository.TradeTrackerRepository
import com.evtara.media.sdk.repository.exception.NoContentException
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData.Action
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData.PlayerAcquisition
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData.SectionViewData
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData.TradeAcquisitions
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData.TradeViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import korlibs.time.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class TradeTrackerUseCaseImpl(
    internal val repository: TradeTrackerRepository,
    private val configuration: ConfigurationUseCase,
    private val translator: I18N,
    private val brand: Brand,
    dateFormatterFactory: DateFormatterFactory,
) : TradeTrackerUseCase {
    /**
     * One formatter with the abbreviated month, day and year pattern is shared by every section
     * header.
     */
    private val dateFormatter: DateFormatter = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.AbbreviatedMonthWithYearAndDay)

    private fun leagueFlow(leagueDataCrunchId: String): Flow<League?> {
        return configuration.configuration.asFlow()
            .map { config: Configuration ->
                config.getLeagueByDatacrunchId(leagueDataCrunchId)
            }
    }

    override fun getViewData(leagueDataCrunchId: String): Flow<DataState<TradeTrackerViewData, Throwable>> {
        // transformLatest cancels the trades flow of the previous league whenever the
        // configuration emits again. Only the repository flow for the latest resolved league keeps
        // emitting.
        return leagueFlow(leagueDataCrunchId).transformLatest { league: League? ->

            val value = if (league == null) {
                // An unknown league id becomes a single error state rather than an empty list. The
                // flow then waits for the next configuration emission.
                flowOf(DataState.error(Throwable(NoContentException())))
            } else {
                repository.getTrades(league, leagueDataCrunchId).map {
                    it.mapData { response ->
                        toViewData(response)
                    }
                }
            }

            emitAll(value)
        }
    }

    internal fun toViewData(trades: List<NextGenTrade>): TradeTrackerViewData {
        // Grouping keeps every trade, so each group holds at least one. The emptiness filter in
        // toSections therefore never removes a section.
        val sections = trades.groupBy({ it.tradeDate.local.date }, { it })

        val sections_converted = sections.toSections()

        return TradeTrackerViewData(sections = sections_converted)
    }

    private fun Map<Date, List<NextGenTrade>>.toSections(): List<SectionViewData> {
        return map {
            val sectionDate = it.key
            // The header is formatted from the start of the section's day, taken without time-zone
            // adjustment, so the label stays on the grouped date.
            val sectionText = dateFormatter.formatDate(sectionDate.dateTimeDayStart.localUnadjusted)
            // Trades within a day are ordered by tradeId, so the order inside a section does not
            // depend on the order the repository returns them in.
            val tradeViewData = it.value.sortedBy { it.tradeId }.map { toTradeViewData(it) }
            SectionViewData(sectionDate, sectionText, tradeViewData)
        }
            .filter {
                it.trades.isNotEmpty()
            }
            .sortedByDescending { it.date }
    }

    private fun NextGenTrade.TradeAcquisitions.toTradeAcquisitions(): TradeAcquisitions {
        val competitorOne = this.competitorOne.map { it.toPlayerAcquisition() }
        val competitorTwo = this.competitorTwo.map { it.toPlayerAcquisition() }

        return TradeAcquisitions(
            competitorOne = competitorOne,
            competitorTwo = competitorTwo,
        )
    }

    private fun NextGenTrade.Acquisition.toPlayerAcquisition(): PlayerAcquisition {
        return PlayerAcquisition(
            playerId = playerId,
            playerName = localizeConsideration(playerName),
            playerPosition = position.get(brand),
            draftPickRound = draftPickRound,
            draftPickYear = draftPickYear,
            isFutureConsideration = isFutureConsideration,
            isConditional = isConditional ?: false,
            searchTerms = listOfNotNull(
                localizeConsideration(playerName),
                position.get(brand),
            ),
        )
    }

    private fun localizeConsideration(consideration: String?): String? {
        // TSN keeps the raw consideration text. Other brands swap the two known English phrases,
        // matched without regard to case, for translated strings. Null passes through unchanged.
        if (brand == Brands.TSN) return consideration

        return when (consideration?.lowercase()) {
            "cash considerations" -> translator.get(KWordTranslation.TRADE_TRACKER_CASH_CONSIDERATION)
            "future considerations" -> translator.get(KWordTranslation.TRADE_TRACKER_FUTURE_CONSIDERATION)
            else -> consideration
        }
    }

    @Suppress("DuplicatedCode")
    private fun PlayerAcquisition.playerDisplayName(): String {
        val draftPickYear = draftPickYear
        val draftPickRound = draftPickRound

        // Display name precedence is the player name, then a draft pick, then future
        // considerations, and finally an empty string. A pick needs both year and round. A
        // conditional pick uses its own template.
        return when {
            !playerName.isNullOrEmpty() -> playerName
            draftPickYear != null && draftPickRound != null -> {
                translator.t(
                    if (isConditional) {
                        KWordTranslation.TRADE_TRACKER_CONDITIONAL_ROUND_PICK
                    } else {
                        KWordTranslation.TRADE_TRACKER_ROUND_PICK
                    },
                    ROUND_YEAR to draftPickYear.toString(),
                    ROUND_PICK to draftPickRound.toLocalizedOrdinalString(brand),
                )
            }
            isFutureConsideration == true -> translator.get(KWordTranslation.TRADE_TRACKER_FUTURE_CONSIDERATION)
            else -> ""
        }
    }

    @Suppress("DuplicatedCode")
    private fun toTradeViewData(trades: NextGenTrade): TradeViewData {
        // Teams are looked up in the current configuration snapshot at conversion time, not in the
        // one that emitted the league. Either team may be null, so the names below fall back to an
        // empty string.
        val competitorOne = configuration.currentConfiguration?.getTeamByCategory(trades.competitorOne.seoIdentifier)
        val competitorTwo = configuration.currentConfiguration?.getTeamByCategory(trades.competitorTwo.seoIdentifier)
        val tradeAcquisitions = trades.tradeAcquisitions.toTradeAcquisitions()
        // Acquisition terms are appended after the team names, first team first.
        val tradeAcquisitionSearchTerms = tradeAcquisitions.competitorOne.flatMap { it.searchTerms } +
            tradeAcquisitions.competitorTwo.flatMap { it.searchTerms }
        // An empty string is treated as no description. The same rule hides the call to action
        // when the url is empty.
        val description = trades.informations.get(brand).takeIf { it.isNotEmpty() }
        val url = trades.url.get(brand).takeIf { it.isNotEmpty() }
        // The call to action exists only when there is a url. Its presence is also announced in
        // the accessibility text.
        val action = url?.let {
            Action(
                title = translator.get(KWordTranslation.TRADE_TRACKER_CTA).uppercase(),
                url = it,
            )
        }

        val accessibilityText = buildAccessibilityText(
            competitorOne = competitorOne,
            competitorTwo = competitorTwo,
            tradeAcquisitions = tradeAcquisitions,
            isMajorTrade = trades.isMajorTrade.get(brand)!!,
            comments = description,
            hasCallToAction = action != null,
        )

        return TradeViewData(
            id = trades.id,
            tradeId = trades.tradeId,
            teamOne = competitorOne,
            teamTwo = competitorTwo,
            tradeAcquisitions = tradeAcquisitions,
            comments = trades.informations.get(brand).takeIf { it.isNotEmpty() },
            isMajorTrade = trades.isMajorTrade.get(brand)!!,
            isCanadianTrade = trades.isCanadianTrade,
            majorTrade = translator.get(KWordTranslation.TRADE_TRACKER_MAJOR).uppercase(),
            callToAction = action,
            searchTerms = listOfNotNull(
                competitorOne?.fullName,
                competitorOne?.shortName,
                competitorTwo?.fullName,
                competitorTwo?.shortName,
            ) + tradeAcquisitionSearchTerms,
            isLoading = false,
            accessibilityLabel = AccessibilityViewData(
                label = accessibilityText,
            ),
            openFirstTeamPageAccessibility = AccessibilityViewData(
                label = translator.t(KWordTranslation.TRACKER_OPEN_TEAM_PAGE_ACCESSIBILITY, "team_name" to (competitorOne?.fullName ?: "")),
            ),
            openSecondTeamPageAccessibility = AccessibilityViewData(
                label = translator.t(KWordTranslation.TRACKER_OPEN_TEAM_PAGE_ACCESSIBILITY, "team_name" to (competitorTwo?.fullName ?: "")),
            ),
        )
    }

    @Suppress("DuplicatedCode", "LongParameterList")
    private fun buildAccessibilityText(
        competitorOne: Team?,
        competitorTwo: Team?,
        tradeAcquisitions: TradeAcquisitions,
        isMajorTrade: Boolean,
        comments: String?,
        hasCallToAction: Boolean,
    ): String {
        // Parts are joined with ". " separators. For example, a major trade reads "<major>. <trade
        // text><details one>A, B. <details two>C. <comments>. <cta>". The final trim removes stray
        // edge whitespace.
        return buildString {
            if (isMajorTrade) {
                append("${translator.get(KWordTranslation.TRADE_TRACKER_MAJOR)}. ")
            }

            val teams = listOf(
                competitorOne to tradeAcquisitions.competitorOne,
                competitorTwo to tradeAcquisitions.competitorTwo,
            )
            append(
                translator.t(
                    KWordTranslation.TRADE_TRACKER_ACCESSIBILITY_TRADE,
                    TEAM_ONE to (competitorOne?.fullName ?: ""),
                    TEAM_TWO to (competitorTwo?.fullName ?: ""),
                ),
            )

            teams.forEachIndexed { index, (team, acquisition) ->
                append(
                    translator.t(
                        KWordTranslation.TRADE_TRACKER_ACCESSIBILITY_TRADE_DETAILS,
                        TEAM to (team?.fullName ?: ""),
                    ),
                )
                append(acquisition.joinToString(", ") { it.playerDisplayName() })

                // Only the first team's details get a separator here. The comment and
                // call-to-action parts add their own leading ". ".
                if (index == 0) append(". ")
            }
            // A blank comment is skipped here, even though it still counts as present in the view
            // data.
            comments?.takeIf { it.isNotBlank() }?.let {
                append(". $it")
            }
            if (hasCallToAction) {
                append(". ${translator.get(KWordTranslation.TRADE_TRACKER_CTA)}")
            }
        }.trim()
    }

    private companion object {
        const val ROUND_YEAR = "round_year"
        const val ROUND_PICK = "round_pick"

        const val TEAM_NAME = "team_name"
        const val TEAM_ONE = "team_one"
        const val TEAM_TWO = "team_two"
        const val TEAM = "team"
    }
}
