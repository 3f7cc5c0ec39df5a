package com.evtara.media.sdk.usecase.betting

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.isToday
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.BetSlipInfoResponse
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipEmptyPageContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipOddType
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageBetEntryViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageOddViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan

@Single
class BetSlipContentUseCaseImpl(
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val betSlipInfoUseCase: BetSlipInfoUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    timezoneOffsetProvider: TimezoneOffsetProvider,
    private val brand: Brand,
    private val i18n: I18N
) : BetSlipContentUseCase {

    private var valueWarningShown = false
    private val removedWarningState = MutableStateFlow(false)
    /**
     * The offset is read once, when this single instance is built, so a device timezone change
     * later is not picked up by dates on this page.
     */
    private val localOffsetMillis = TimeSpan(timezoneOffsetProvider.localOffsetMillis)

    override fun getContent(
        themeProvider: ThemeProvider,
        isVisible: Flow<Boolean>
    ): Flow<DataState<BetSlipPageContentViewData, Throwable>> {
        // transformLatest cancels the flow built for the previous betting data as soon as new data
        // arrives, so only the latest selection drives the page.
        return userPreferencesUseCase.getUserBettingDataFlow().transformLatest { userBettingData ->
            emitAll(
                if (userBettingData.isEmpty()) {
                    emptyContentFlow()
                } else {
                    buildContentFlow(userBettingData, themeProvider, isVisible)
                }
            )
        }
    }

    private fun emptyContentFlow(): Flow<DataState<BetSlipPageContentViewData, Throwable>> {
        // removedWarningState is combined here so that dismissing or resetting the warning emits
        // new content without reloading the configuration.
        return combine(
            configurationUseCase.configuration.asFlow(),
            removedWarningState
        ) { configuration, userDismissedWarning ->

            BetSlipEmptyPageContentViewData(
                heading = configuration.betSlip.emptyContent?.heading,
                subheading = configuration.betSlip.emptyContent?.subheading,
                subheadingEmphasis = configuration.betSlip.emptyContent?.subheadingEmphasis,
                footnotes = configuration.betSlip.footNotes,
                navigationData = BettingConfirmationDialogNavigationData(
                    dialogConfiguration = configuration.betSlip.sponsorDialog,
                    continueUrl = configuration.betSlip.linksConfiguration.universalLinkUrl(null).orEmpty(),
                    continuePackageName = configuration.betSlip.linksConfiguration.packageName,
                    clearSelectionsOnContinue = false,
                    hideConfirmationCheckBox = true,
                    signUpUrl = configuration.betSlip.linksConfiguration.signUpDeeplinkUrl
                ),
                removedWarning = BetSlipRemovedWarningViewData(
                    shouldDisplay = shouldShowWarning(userDismissedWarning),
                    closeButtonAccessibility = AccessibilityViewData(i18n.get(KWordTranslation.ACCESSIBILITY_CLOSE))
                )
            ).dataStateValue
        }
    }

    private fun buildContentFlow(
        userBettingData: UserBettingData,
        themeProvider: ThemeProvider,
        isVisible: Flow<Boolean>
    ): Flow<DataState<BetSlipPageContentViewData, Throwable>> {

        // combine emits nothing until each of the five sources has emitted once, so isVisible and
        // the logo type must both produce a value before any content appears.
        return combine(
            configurationUseCase.configuration.asFlow(),
            betSlipInfoUseCase.getBetSlipInfo(betIds = userBettingData.betIds),
            removedWarningState,
            themeProvider.defaultLogoType(),
            isVisible
        ) { configuration, responseDataState, userDismissedWarning, logoType, visible ->
            responseDataState.mapData { betSlipInfoResponseList ->
                buildPageContent(
                    userBettingData = userBettingData,
                    isVisible = visible,
                    configuration = configuration,
                    userDismissedWarning = userDismissedWarning,
                    logoType = logoType,
                    betSlipInfoResponseList = betSlipInfoResponseList
                )
            }
        }
    }

    private fun buildPageContent(
        userBettingData: UserBettingData,
        isVisible: Boolean,
        configuration: Configuration,
        userDismissedWarning: Boolean,
        logoType: LogoType,
        betSlipInfoResponseList: List<BetSlipInfoResponse>
    ): BetSlipPageContentViewData {
        // The order matters: filtering can set valueWarningShown, and it must run before
        // shouldShowWarning reads the flag when this content is created.
        val filtered = filterResponsesWithTitle(betSlipInfoResponseList)
        val responseBetIds = filtered.map { it.toBetData() }.toSet()
        syncRemovedBets(userBettingData, responseBetIds, isVisible)
        return createValueContent(
            configuration = configuration,
            betSlipInfoResponseList = filtered,
            userBettingData = userBettingData,
            removedWarningShouldDisplay = shouldShowWarning(userDismissedWarning),
            logoType = logoType
        )
    }

    private fun filterResponsesWithTitle(betSlipInfoResponseList: List<BetSlipInfoResponse>): List<BetSlipInfoResponse> {
        val filtered = betSlipInfoResponseList.filter { it.title != null }
        // Responses without a title are dropped from the page, and dropping any of them raises the
        // removed-bets warning.
        if (filtered.size != betSlipInfoResponseList.size) {
            valueWarningShown = true
        }
        return filtered
    }

    private fun syncRemovedBets(
        userBettingData: UserBettingData,
        responseBetIds: Set<BetData>,
        visible: Boolean
    ) {
        // Stale bets are pruned only while the page is visible. The check compares counts only, so
        // duplicate ids in the stored list, which collapse in the set, also count as a change.
        if (responseBetIds.sizeChanged(userBettingData.betIds) && visible) {
            removeStaleBets(userBettingData, responseBetIds)
            valueWarningShown = true
        }
    }

    private fun removeStaleBets(
        userBettingData: UserBettingData,
        responseBetIds: Set<BetData>
    ) {
        // Each stored bet missing from the response is removed in turn, starting from the current
        // data. Bets that are still present stay in place.
        val cleanedData = userBettingData.betIds.fold(userBettingData) { acc, existingBet ->
            if (!responseBetIds.contains(existingBet)) acc.removeBet(existingBet) else acc
        }
        // Saving the cleaned selection is expected to push new data through
        // getUserBettingDataFlow, which restarts this flow with the reduced bet list.
        userPreferencesUseCase.updateBettingSelection(cleanedData)
    }

    private fun Set<BetData>.sizeChanged(originalBetIds: List<BetData>): Boolean {
        return this.size != originalBetIds.size
    }

    /**
     * betId must parse as an Int; a non-numeric id throws here and aborts building the page.
     */
    private fun BetSlipInfoResponse.toBetData(): BetData = BetData(
        marketId = marketId,
        betId = betId.toInt()
    )

    /**
     * The warning shows only after some bet was dropped or removed and the user has not dismissed
     * it.
     */
    private fun shouldShowWarning(userDismissedWarning: Boolean) =
        userDismissedWarning.not() && valueWarningShown

    private fun createValueContent(
        configuration: Configuration,
        betSlipInfoResponseList: List<BetSlipInfoResponse>,
        userBettingData: UserBettingData,
        removedWarningShouldDisplay: Boolean,
        logoType: LogoType
    ): BetSlipPageValueContentViewData {
        val betEntries = betSlipInfoResponseList.map { responseBetEntry ->
            createBetEntry(responseBetEntry, configuration = configuration, logoType = logoType)
        }

        return BetSlipPageValueContentViewData(
            betEntries = betEntries,
            footnotes = configuration.betSlip.footNotes,
            fanDuelNavigationData =
            BettingConfirmationDialogNavigationData(
                dialogConfiguration = configuration.betSlip.sponsorDialog,
                continueUrl = configuration.betSlip.linksConfiguration.bettingSlipUniversalLinkUrl(
                    userBettingData
                ).orEmpty(),
                continuePackageName = configuration.betSlip.linksConfiguration.packageName,
                clearSelectionsOnContinue = true,
                hideConfirmationCheckBox = true,
                signUpUrl = configuration.betSlip.linksConfiguration.signUpDeeplinkUrl
            ),
            betEntriesAccessibility = AccessibilityViewData(
                i18n.get(KWordTranslation.BET_SLIP_ENTRIES_LIST_ACCESSIBILITY)
            ),
            playNowButtonAccessibility = AccessibilityViewData(
                i18n.get(KWordTranslation.BET_SLIP_FOOTER_PLAY_NOW_ACCESSIBILITY)
            ),
            removedWarning = BetSlipRemovedWarningViewData(
                shouldDisplay = removedWarningShouldDisplay,
                closeButtonAccessibility = AccessibilityViewData(
                    i18n.get(KWordTranslation.ACCESSIBILITY_CLOSE)
                )
            )
        )
    }

    private fun createBetEntry(
        response: BetSlipInfoResponse,
        configuration: Configuration,
        logoType: LogoType
    ): BetSlipPageBetEntryViewData {
        val oddsLabelValueList = mutableListOf<BetSlipPageOddViewData>()
        // The odds are listed in a fixed order: points or total first, then American, then
        // decimal. Points without an oddType are labelled as a total.
        response.favoritePointsOrTotal?.let { odd ->
            oddsLabelValueList.add(createOddViewData(odd, response.oddType ?: BetSlipOddType.TOTAL))
        }

        response.odds?.let { odd ->
            oddsLabelValueList.add(createOddViewData(odd, BetSlipOddType.AMERICAN))
        }

        response.decimalOdds?.let { odd ->
            oddsLabelValueList.add(createOddViewData(odd, BetSlipOddType.DECIMAL))
        }

        val betEntry =
            when {
                // Either competitor of a matchup is enough to pick the matchup layout. This takes
                // precedence over the single competitor case, and player style bets fall through
                // to the last branch.
                response.topCompetitor != null || response.bottomCompetitor != null -> {
                    createMatchupEntry(response, configuration, logoType, oddsLabelValueList)
                }

                response.competitor != null -> {
                    val competitor = response.competitor

                    createTeamEntry(
                        response = response,
                        title = response.title,
                        subtitle = response.betName,
                        label = competitor.localizedClub[brand],
                        imageUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                            competitor = competitor,
                            size = 150,
                            logoType = logoType
                        ),
                        oddsLabelValueList = oddsLabelValueList
                    )
                }

                else -> {
                    // Without a player identifier the image URL is empty rather than null.
                    createTeamEntry(
                        response = response,
                        title = response.title,
                        subtitle = response.betType,
                        label = response.betName,
                        imageUrl = response.playerSeoIdentifier?.let { playerSeoIdentifier ->
                            imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(
                                seoId = playerSeoIdentifier,
                                size = 150
                            )
                        }.orEmpty(),
                        oddsLabelValueList = oddsLabelValueList
                    )
                }
            }

        return betEntry
    }

    private fun createTeamEntry(
        response: BetSlipInfoResponse,
        title: String?,
        subtitle: String?,
        label: String?,
        imageUrl: String?,
        oddsLabelValueList: List<BetSlipPageOddViewData>
    ): BetSlipPageBetEntryViewData {
        // Nulls are dropped before joining, so missing parts leave no empty ". " gaps in the
        // spoken label.
        val accessibilityViewData = AccessibilityViewData(
            listOf(
                title,
                subtitle,
                label,
                *accessibilityLabels(response, oddsLabelValueList).toTypedArray()
            ).filterNotNull().joinToString(". ")
        )

        return BetSlipPageBetEntryViewData.TeamEntityEntryViewData(
            betId = response.toBetData(),
            title = title.orEmpty(),
            subtitle = subtitle.orEmpty().uppercase(),
            label = label.orEmpty(),
            imageUrl = imageUrl.orEmpty(),
            isBroadcast = response.broadcast != null,
            broadcasterImageResources = Brand.codeToBroadcaster(response.broadcast.orEmpty())
                ?.takeIf { it.brandCode == brand.code }
                ?.let { ZenvaZoImageResources.BRAND_LOGO },
            isLive = response.isEventLive,
            oddsLabelValueList = oddsLabelValueList,
            isExpired = response.isExpired ?: false,
            isPlayer = response.isPlayer ?: false,
            accessibility = accessibilityViewData,
            deleteBetEntryButtonAccessibility = deleteAccessibility(response)
        )
    }

    private fun createMatchupEntry(
        response: BetSlipInfoResponse,
        configuration: Configuration,
        logoType: LogoType,
        oddsLabelValueList: List<BetSlipPageOddViewData>
    ): BetSlipPageBetEntryViewData {
        // A missing seo identifier becomes an empty string for the lookup. A team that cannot be
        // found leaves its label and image empty.
        val topCompetitors = configuration.getTeamByDatacrunchId(response.topCompetitor?.seoIdentifier.orEmpty())
        val bottomCompetitors =
            configuration.getTeamByDatacrunchId(response.bottomCompetitor?.seoIdentifier.orEmpty())
        val localDateTime = response.getLocalDateTime()

        // Today's events show only the time, for example "7:30 PM". Other days add the month and
        // day, for example "Mar 4 7:30 PM".
        val format = if (localDateTime?.isToday() == true) {
            "h:mm a"
        } else {
            "MMM d h:mm a"
        }

        var date = localDateTime?.format(format)
            ?.run { toString() }

        // Live events show no start time, either on screen or in the accessibility label.
        if (response.isEventLive) {
            date = null
        }

        val entry = BetSlipPageBetEntryViewData.MatchupEntryViewData(
            betId = response.toBetData(),
            title = response.title.orEmpty(),
            subtitle = response.betName.orEmpty().uppercase(),
            firstTeamLabel = topCompetitors?.abbreviation.orEmpty().uppercase(),
            firstTeamLogoUrl = topCompetitors?.let {
                imageProviderUseCase.getRemoteImageTeamUrl(
                    it,
                    150,
                    logoType
                )
            }.orEmpty(),
            secondTeamLabel = bottomCompetitors?.abbreviation.orEmpty().uppercase(),
            secondTeamLogoUrl = bottomCompetitors?.let {
                imageProviderUseCase.getRemoteImageTeamUrl(
                    it,
                    150,
                    logoType
                )
            }.orEmpty(),
            teamSeparator = i18n.get(KWordTranslation.BET_SLIP_BET_ENTRY_TEAM_SEPARATOR),
            timeLabel = date?.let { "- $date" }.orEmpty(),
            isBroadcast = response.broadcast != null,
            broadcasterImageResources = Brand.codeToBroadcaster(response.broadcast.orEmpty())
                ?.takeIf { it.brandCode == brand.code }
                ?.let { ZenvaZoImageResources.BRAND_LOGO },
            isLive = response.isEventLive,
            oddsLabelValueList = oddsLabelValueList,
            isExpired = response.isExpired ?: false,
            isPlayer = response.isPlayer ?: false,
            accessibility = AccessibilityViewData(
                listOf(
                    response.title,
                    response.betName,
                    "${topCompetitors?.fullName.orEmpty()} ${i18n.get(KWordTranslation.BET_SLIP_ENTRY_ACCESSIBILITY_VERSUS)} ${bottomCompetitors?.fullName.orEmpty()}",
                    date,
                    *accessibilityLabels(response, oddsLabelValueList).toTypedArray()
                ).filterNotNull().joinToString(". ")
            ),
            deleteBetEntryButtonAccessibility = deleteAccessibility(response)
        )
        return entry
    }

    private fun accessibilityLabels(
        response: BetSlipInfoResponse,
        oddsLabelValueList: List<BetSlipPageOddViewData>
    ): List<String?> {
        val liveLabel = if (response.isEventLive) {
            i18n.get(KWordTranslation.BET_SLIP_ENTRY_ACCESSIBILITY_LIVE)
        } else {
            null
        }
        val broadcastLabel = if (response.broadcast != null) {
            i18n.get(KWordTranslation.BROADCAST_ACCESSIBILITY)
        } else {
            null
        }
        // An expired bet is announced with the expired label instead of its odds values.
        val oddsLabels = if (response.isExpired == true) {
            listOf(i18n.get(KWordTranslation.BET_SLIP_ENTRY_ACCESSIBILITY_EXPIRED))
        } else {
            oddsLabelValueList.map { it.accessibility.label }
        }
        // The live and broadcast labels come before the odds labels. Null entries are removed
        // later, by the callers.
        return listOf(liveLabel, broadcastLabel) + oddsLabels
    }

    private fun createOddViewData(value: String, type: BetSlipOddType) =
        BetSlipPageOddViewData(
            value = value,
            type = type,
            accessibility = oddAccessibility(type, value)
        )

    /**
     * Spread and total share one template and differ only in the bet type label. American and
     * decimal odds each have their own template.
     */
    private fun oddAccessibility(type: BetSlipOddType, value: String): AccessibilityViewData {
        val label = when (type) {
            BetSlipOddType.SPREAD ->
                i18n.t(
                    KWordTranslation.BET_SLIP_ENTRY_ODD_BET_TYPE_ACCESSIBILITY,
                    "bet_type" to i18n.get(KWordTranslation.BET_SLIP_SPREAD_BET_TYPE_LABEL),
                    "value" to value
                )

            BetSlipOddType.TOTAL ->
                i18n.t(
                    KWordTranslation.BET_SLIP_ENTRY_ODD_BET_TYPE_ACCESSIBILITY,
                    "bet_type" to i18n.get(KWordTranslation.BET_SLIP_TOTAL_BET_TYPE_LABEL),
                    "value" to value
                )

            BetSlipOddType.AMERICAN ->
                i18n.t(KWordTranslation.BET_SLIP_ENTRY_ODD_AMERICAN_ACCESSIBILITY, "value" to value)

            BetSlipOddType.DECIMAL ->
                i18n.t(KWordTranslation.BET_SLIP_ENTRY_ODD_DECIMAL_ACCESSIBILITY, "value" to value)
        }
        return AccessibilityViewData(label)
    }

    private fun BetSlipInfoResponse.getLocalDateTime(): DateTimeTz? {
        // The GMT date is shifted by the local offset captured at construction. For example, with
        // a -5h offset, 18:00 GMT becomes 13:00.
        return this.dateGMT?.addOffset(localOffsetMillis)
    }

    private fun deleteAccessibility(response: BetSlipInfoResponse): AccessibilityViewData {
        // Missing names become empty strings, so the template is always filled in.
        val label = i18n.t(
            KWordTranslation.BET_SLIP_ENTRY_DELETE_ACCESSIBILITY,
            "bet_name" to response.betName.orEmpty(),
            "entry_title" to response.title.orEmpty()
        )
        return AccessibilityViewData(label)
    }

    /**
     * Both flags are cleared together, so a later removal can show the warning again even after a
     * dismissal.
     */
    override fun resetWarning() {
        valueWarningShown = false
        removedWarningState.value = false
    }

    override fun userDismissedWarning() {
        // Dismissing only hides the warning. valueWarningShown stays set until resetWarning is
        // called.
        removedWarningState.value = true
    }

    companion object
}
