package com.evtara.media.sdk.usecase.sportstracker.freeagency

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.configuration.navigation.page.TrackerPage
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.response.NextGenSigning
import com.evtara.media.sdk.repository.FreeAgencyTrackerRepository
import com.evtara.media.sdk.repository.exception.NoContentException
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import korlibs.time.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single
import java.util.Locale

@Single
public class FreeAgencyTrackerUseCaseImpl(
    private val freeAgencyTrackerRepository: FreeAgencyTrackerRepository,
    private val configurationUseCase: ConfigurationUseCase,
    private val i18N: I18N,
    private val brand: Brand,
    private val numberFormatter: NumberFormatter,
    dateFormatterFactory: DateFormatterFactory,
) : FreeAgencyTrackerUseCase {

    private val dateFormatter =
        dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.AbbreviatedMonthWithYearAndDay)

    private companion object {
        const val PLACE_HOLDER = "-"
        const val TEAM = "team"
        const val TEAM_NAME = "team_name"
        const val PLAYER_NAME = "player_name"
        const val PLAYER_AGE = "player_age"
        const val PLAYER_BATS = "player_bats"
        const val PLAYER_SHOOTS = "player_shoots"
        const val PLAYER_POSITION = "player_position"
        const val PLAYER_CONTRACT_TYPE = "player_contract_type"
        const val CONTRACT_SALARY = "contract_salary"
        const val CONTRACT_CAP_HIT = "contract_cap_hit"
        const val CONTRACT_LENGTH = "contract_length"
    }

    override fun getViewData(
        leagueDataCrunchId: String,
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
    ): Flow<DataState<FreeAgencyTrackerViewData, Throwable>> {
        // flatMapLatest cancels the previous repository flow whenever the configuration emits
        // again. This keeps only the league from the latest configuration active.
        return getLeague(leagueDataCrunchId)
            .flatMapLatest { league ->
                if (league == null) {
                    // An unknown league id produces a single error state instead of a request.
                    flowOf(DataState.error(Throwable(NoContentException())))
                } else {
                    freeAgencyTrackerRepository.getFreeAgency(league, leagueDataCrunchId).map {
                        it.mapData { response -> response.toViewData(statsConfiguration, league.sportType) }
                    }
                }
            }
    }

    private fun getLeague(leagueDataCrunchId: String): Flow<TeamEntity.League?> =
        configurationUseCase.configuration.asFlow()
            .map { it.getLeagueByDatacrunchId(leagueDataCrunchId) }

    private fun List<NextGenSigning>.toViewData(
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
        sport: Sport,
    ): FreeAgencyTrackerViewData {
        // A LinkedHashMap keeps the order in which dates first appear, although toSections
        // re-sorts the sections by date anyway. Signings without a signingDate are skipped, so
        // they never reach the output.
        val itemsByDate = LinkedHashMap<Date, MutableList<NextGenSigning>>()
        this.filter { it.signingDate != null }
            .forEach { signing ->
                val signingDate = signing.signingDate!!
                // Signings are grouped by the calendar day of their local date-time, so several
                // signings on one day share a section.
                val date = signingDate.local.date
                itemsByDate.getOrPut(date, ::mutableListOf).add(signing)
            }

        val sections =
            itemsByDate
                .toSections(statsConfiguration, sport)
        return FreeAgencyTrackerViewData(sections)
    }

    /**
     * Within a section, signings are ordered newest first by full signing time. Sections are
     * ordered newest first by date, and empty sections are dropped.
     */
    private fun Map<Date, List<NextGenSigning>>.toSections(
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
        sport: Sport,
    ): List<FreeAgencyTrackerViewData.SectionViewData> =
        this
            .map { (date, signings) ->
                FreeAgencyTrackerViewData.SectionViewData(
                    date = date,
                    title = dateFormatter.formatDate(date.dateTimeDayStart.localUnadjusted),
                    signings =
                        signings
                            .sortedByDescending { it.signingDate }
                            .map { it.toSigningViewData(statsConfiguration, sport) },
                )
            }
            .filter { it.signings.isNotEmpty() }
            .sortedByDescending { it.date }

    private fun NextGenSigning.toSigningViewData(
        statsConfiguration: List<TrackerPage.StatsConfiguration>,
        sport: Sport,
    ): FreeAgencyTrackerViewData.FreeAgencySigningViewData {
        // The team is resolved from the current configuration snapshot at mapping time. When there
        // is no configuration or no match, it is null and the team-based fields fall back to
        // empty.
        val team = configurationUseCase.currentConfiguration?.getTeamByCategory(teamSigned.seoIdentifier)

        // The output follows the order of statsConfiguration, not the order of the statistics.
        // Only the first statistic whose name matches (ignoring case) and whose value is non-empty
        // is used. Configurations with no such statistic are omitted.
        val playerStats =
            statsConfiguration.mapNotNull { configuration ->
                statistics.firstOrNull { statistic ->
                    !statistic.value.isNullOrEmpty() &&
                        configuration.name.equals(statistic.name, ignoreCase = true)
                }?.let {
                    FreeAgencyTrackerViewData.Statistic(
                        title = configuration.displayName.uppercase(Locale.ROOT),
                        value = it.value ?: "-",
                        accessibilityLabel = AccessibilityViewData(configuration.accessibility),
                    )
                }
            }

        val teamName = team?.shortName
        val fullName = player.playerName
        // Empty brand-specific strings become null, so the view shows no comments and no call to
        // action.
        val additionalInformation = informations.get(brand).ifEmpty { null }
        val ctaUrl = url.get(brand).ifEmpty { null }

        val isMajorSigning = isMajorSigning.get(brand)

        val accessibilityLabel =
            buildAccessibilityLabel(
                fromTeam = team,
                player = player,
                contract = contract,
                brand = brand,
                sport = sport,
                isMajorSignature = isMajorSigning,
                comments = additionalInformation,
                hasCallToAction = ctaUrl != null,
                playerStats = playerStats,
            )

        return FreeAgencyTrackerViewData.FreeAgencySigningViewData(
            signingId = signingId.toIntOrNull() ?: signingId.hashCode(),
            fromTeam = team,
            playerName = fullName.orEmpty(),
            playerPosition = player.position?.localizeShort?.get(brand).orEmpty(),
            playerInfo = buildPlayerStatistics(this, sport),
            contractInfo = buildContractStatistics(this),
            playerStats = playerStats,
            comments = additionalInformation,
            isMajorSigning = isMajorSigning,
            isCanadianSigning = isCanadianSigning,
            contractType = contract.type.customKey,
            majorSigning = i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_MAJOR_SIGNING).uppercase(Locale.ROOT),
            callToAction =
                ctaUrl?.let {
                    FreeAgencyTrackerViewData.Action(
                        title = i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_CTA).uppercase(Locale.ROOT),
                        url = it,
                    )
                },
            searchTerms = listOfNotNull(fullName, team?.fullName, teamName),
            accessibilityLabel = AccessibilityViewData(accessibilityLabel),
            openTeamPageAccessibility =
                AccessibilityViewData(
                    i18N.t(
                        KWordTranslation.TRACKER_OPEN_TEAM_PAGE_ACCESSIBILITY,
                        TEAM_NAME to (team?.fullName ?: ""),
                    ),
                ),
        )
    }

    private fun buildPlayerStatistics(
        nextGenSigning: NextGenSigning,
        sport: Sport,
    ): List<FreeAgencyTrackerViewData.Statistic> {
        val ageStatistic =
            FreeAgencyTrackerViewData.Statistic(
                title = i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_AGE).uppercase(Locale.ROOT),
                value = nextGenSigning.player.age?.toString().orEmpty().ifEmpty { "-" },
            )
        // Baseball labels handedness as "throws", hockey as "shoots", and other sports get a
        // generic label.
        val handednessTitle =
            if (sport == Sport.BASEBALL) {
                i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_HANDEDNESS_THROWS).uppercase(Locale.ROOT)
            } else if (sport == Sport.HOCKEY) {
                i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_HANDEDNESS_SHOOTS).uppercase(Locale.ROOT)
            } else {
                i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_HANDEDNESS).uppercase(Locale.ROOT)
            }
        val handednessStatistic =
            FreeAgencyTrackerViewData.Statistic(
                title = handednessTitle,
                value = nextGenSigning.player.handedness.get(brand).ifEmpty { "-" },
            )
        val batStatistic =
            FreeAgencyTrackerViewData.Statistic(
                title = i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_HANDEDNESS_BATS).uppercase(Locale.ROOT),
                value = nextGenSigning.player.batHandedness.get(brand).ifEmpty { "-" },
            )
        val type = nextGenSigning.contract.type
        val contractTypeStatistic =
            FreeAgencyTrackerViewData.Statistic(
                title = i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_CONTRACT_TYPE).uppercase(Locale.ROOT),
                value = if (type == NextGenSigning.Contract.ContractType.UNKNOWN) "-" else type.customKey,
            )
        // The bat handedness statistic is shown only for baseball.
        return listOfNotNull(
            ageStatistic,
            handednessStatistic,
            if (sport == Sport.BASEBALL) batStatistic else null,
            contractTypeStatistic,
        )
    }

    private fun buildContractStatistics(nextGenSigning: NextGenSigning): List<FreeAgencyTrackerViewData.Statistic> {
        // Despite its name, this holds the contract length. A null or empty term shows the
        // placeholder.
        val cap =
            FreeAgencyTrackerViewData.Statistic(
                title = i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_CONTRACT_LENGTH).uppercase(Locale.ROOT),
                value = nextGenSigning.contract.term?.ifEmpty { PLACE_HOLDER } ?: PLACE_HOLDER,
            )
        val salary =
            FreeAgencyTrackerViewData.Statistic(
                title = i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_CONTRACT_SALARY).uppercase(Locale.ROOT),
                value = nextGenSigning.contract.salary?.toDoubleOrNull()?.formatSalary() ?: PLACE_HOLDER,
            )
        val capHit =
            FreeAgencyTrackerViewData.Statistic(
                title = i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_CONTRACT_CAP_HIT).uppercase(Locale.ROOT),
                value = nextGenSigning.contract.capHit?.toDoubleOrNull()?.formatSalary() ?: PLACE_HOLDER,
            )
        return listOf(cap, salary, capHit)
    }

    /**
     * Always formatted as USD, using the brand's locale for separators.
     */
    private fun Double.formatSalary(): String = numberFormatter.formatUSDCurrency(this, brand.locale.locale)

    private fun buildAccessibilityLabel(
        fromTeam: TeamEntity.Team?,
        player: NextGenSigning.Player,
        contract: NextGenSigning.Contract,
        brand: Brand,
        sport: Sport,
        isMajorSignature: Boolean,
        comments: String?,
        hasCallToAction: Boolean,
        playerStats: List<FreeAgencyTrackerViewData.Statistic>,
    ): String =
        buildString {
            // The label is built in this order: major-signing prefix, contract description, the
            // configured stats as "label: value" separated by commas and ending with a period, the
            // comments, and then the call-to-action text. trim removes the leading space left by
            // the stat fragments.
            if (isMajorSignature) {
                append(i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_MAJOR_SIGNING) + ". ")
            }
            append(buildContractDescription(fromTeam, player, contract, brand, sport))
            playerStats.forEachIndexed { index, statistic ->
                val statLabel = statistic.accessibilityLabel?.label ?: statistic.title
                append(" $statLabel: ${statistic.value}")
                if (index < playerStats.lastIndex) append(", ") else append(". ")
            }
            comments?.takeIf { it.isNotBlank() }?.let(::append)
            if (hasCallToAction) {
                append(i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_CTA))
            }
        }.trim()

    @Suppress("LongParameterList")
    private fun buildContractDescription(
        fromTeam: TeamEntity.Team?,
        player: NextGenSigning.Player,
        contract: NextGenSigning.Contract,
        brand: Brand,
        sport: Sport,
    ): String {
        // Pairs with an empty value are dropped rather than sent as empty strings. Their
        // {placeholders} stay unfilled, so the bracket cleanup below can remove the whole segment.
        val keys: List<Pair<String, String>> =
            listOf(
                TEAM to (fromTeam?.fullName ?: ""),
                PLAYER_NAME to (player.playerName ?: ""),
                PLAYER_POSITION to (player.position?.localizeShort?.get(brand) ?: ""),
                CONTRACT_LENGTH to (contract.term ?: ""),
                CONTRACT_SALARY to (contract.salary?.formatWholeAmount() ?: ""),
                CONTRACT_CAP_HIT to (contract.capHit?.formatWholeAmount() ?: ""),
                PLAYER_AGE to (player.age?.toString() ?: ""),
                PLAYER_SHOOTS to player.handedness.get(brand).translateCode(),
                PLAYER_CONTRACT_TYPE to (
                    if (contract.type == NextGenSigning.Contract.ContractType.UNKNOWN) {
                                ""
                            } else {
                            // The contract type is shown by its translated code, while UNKNOWN
                            // becomes empty so its segment is removed.
                            contract.type.customKey
                        }
                ).translateCode(),
            ).filter { it.second.isNotEmpty() }
        val message =
            when (sport) {
                // Only baseball appends bat handedness to the keys, because only that template
                // uses it.
                Sport.BASEBALL -> {
                    i18N.t(
                        KWordTranslation.FREE_AGENCY_TRACKER_BASEBALL_ACCESSIBILITY_CONTRACT,
                        *(
                            keys +
                                (PLAYER_BATS to player.batHandedness.get(brand).translateCode())
                        ).toTypedArray(),
                    )
                }

                Sport.HOCKEY -> {
                    i18N.t(
                        KWordTranslation.FREE_AGENCY_TRACKER_HOCKEY_ACCESSIBILITY_CONTRACT,
                        *keys.toTypedArray(),
                    )
                }

                else -> {
                    // Sports other than baseball reuse the hockey template.
                    i18N.t(
                        KWordTranslation.FREE_AGENCY_TRACKER_HOCKEY_ACCESSIBILITY_CONTRACT,
                        *keys.toTypedArray(),
                    )
                }
            }
        // Drop bracketed segments that still hold an unfilled placeholder, then strip the remaining brackets
        return message.replace(Regex("\\[[^\\[\\]]*\\{[^\\[\\]]*\\}[^\\[\\]]*]"), "")
            .replace("[", "")
            .replace("]", "")
    }

    /**
     * An empty or non-numeric string yields null so the caller falls back to "". Decimals such as
     * "1.5" are truncated to the whole amount. For example, "7500000" becomes "7500000", then
     * appendIfNotEmpty is applied with "$ ".
     */
    private fun String.formatWholeAmount(): String? =
        takeIf { it.isNotEmpty() }?.toDoubleOrNull()?.toLong()?.toString()?.appendIfNotEmpty("$ ")

    /**
     * Handedness and contract type codes share this one lookup. "R"/"D" map to right and "L"/"G"
     * map to left, and the match ignores case. Unknown codes pass through unchanged, and null
     * becomes "".
     */
    private fun String?.translateCode() =
        when (this?.uppercase(Locale.ROOT)) {
            "R", "D" -> i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_HANDEDNESS_RIGHT)
            "L", "G" -> i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_HANDEDNESS_LEFT)
            "UFA" -> i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_CONTRACT_TYPE_UFA)
            "RFA" -> i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_CONTRACT_TYPE_RFA)
            "ELC" -> i18N.get(KWordTranslation.FREE_AGENCY_TRACKER_PLAYER_CONTRACT_TYPE_ELC)
            else -> this
        } ?: ""
}
