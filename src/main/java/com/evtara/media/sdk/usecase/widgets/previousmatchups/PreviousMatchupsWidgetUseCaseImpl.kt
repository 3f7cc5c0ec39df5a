package com.evtara.media.sdk.usecase.widgets.previousmatchups

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.widgets.PreviousMatchupsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.MoneylineResult
import com.evtara.media.sdk.model.nextgensports.response.NextGenPreviousMatchupsResponse
import com.evtara.media.sdk.model.nextgensports.response.OverUnderResult
import com.evtara.media.sdk.model.nextgensports.response.SpreadResult
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.PreviousMatchupsWidgetViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single
import java.util.Locale
import kotlin.math.max

@Single
internal class PreviousMatchupsWidgetUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val teamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val i18N: I18N,
    private val brand: Brand
) : PreviousMatchupsWidgetUseCase {
    override fun createPreviousMatchupsWidgetViewData(
        widgetId: String,
        previousMatchupsResponse: DataState<NextGenPreviousMatchupsResponse, Throwable>,
        previousMatchupsConfiguration: PreviousMatchupsConfiguration,
        selectedTabId: String,
        selectedPageIndex: Int,
        logoType: LogoType
    ): PreviousMatchupsWidgetViewData {
        return when (previousMatchupsResponse) {
            is DataState.Data -> {
                createViewData(
                    response = previousMatchupsResponse.value,
                    selectedTabId = selectedTabId,
                    logoType = logoType,
                    previousMatchupsConfiguration = previousMatchupsConfiguration,
                    selectedPageIndex = selectedPageIndex
                )
            }
            is DataState.Pending -> {
                (previousMatchupsResponse.value ?: null)?.let { response ->
                    return createViewData(
                        response = response,
                        selectedTabId = selectedTabId,
                        logoType = logoType,
                        previousMatchupsConfiguration = previousMatchupsConfiguration,
                        selectedPageIndex = selectedPageIndex
                    )
                }

                PreviousMatchupsWidgetViewData.LOADING_VIEW_DATA
            }
            is DataState.Error -> {
                PreviousMatchupsWidgetViewData.INVALID_VIEW_DATA
            }
        }
    }

    /**
     * Content is valid only with both competitors present and at least one competitor matchup list
     * non-empty. Head-to-head items alone are not enough. This mirrors the checks in
     * createViewData, which returns INVALID_VIEW_DATA in the same cases.
     */
    override fun isContentValid(previousMatchupsResponse: NextGenPreviousMatchupsResponse?): Boolean {
        return previousMatchupsResponse?.let {
            val isMatchUpsValid = when {
                it.topMatchUpList.isNullOrEmpty() && it.bottomMatchUpList.isNullOrEmpty() -> false
                else -> true
            }
            isMatchUpsValid && it.topCompetitor != null && it.bottomCompetitor != null
        } ?: false
    }

    private fun createViewData(
        response: NextGenPreviousMatchupsResponse,
        selectedTabId: String,
        logoType: LogoType,
        previousMatchupsConfiguration: PreviousMatchupsConfiguration,
        selectedPageIndex: Int
    ): PreviousMatchupsWidgetViewData {
        val firstCompetitor = response.topCompetitor
        val firstMatchups = response.topMatchUpList.orEmpty()
        val secondCompetitor = response.bottomCompetitor
        val secondMatchups = response.bottomMatchUpList.orEmpty()

        // A missing competitor or two empty competitor lists both yield INVALID_VIEW_DATA, even if
        // head-to-head items exist.
        return if (firstCompetitor != null && secondCompetitor != null) {
            if (firstMatchups.isEmpty() && secondMatchups.isEmpty()) {
                PreviousMatchupsWidgetViewData.INVALID_VIEW_DATA
            } else {
                val hasHeadToHeadItems = response.headToHeadMatchUpList.isNullOrEmpty().not()
                val validatedSelectedTabId = validateSelectedTabId(
                    selectedTabId = selectedTabId,
                    topMatchUpList = firstMatchups,
                    hasHeadToHeadItems = hasHeadToHeadItems,
                    bottomMatchUpList = secondMatchups
                )
                val startingIndex = getStartingPageIndex(
                    validatedSelectedTabId = validatedSelectedTabId,
                    hasHeadToHeadItems = hasHeadToHeadItems,
                    topMatchUpList = firstMatchups
                )

                PreviousMatchupsWidgetViewData(
                    startingIndex,
                    createTabs(
                        firstMatchups,
                        firstCompetitor,
                        validatedSelectedTabId,
                        secondMatchups,
                        secondCompetitor,
                        hasHeadToHeadItems,
                        logoType
                    ),
                    createHeaderLabels(validatedSelectedTabId == "HEAD_TO_HEAD"),
                    createMatchupItems(
                        previousMatchupsResponse = response,
                        selectedTabId = validatedSelectedTabId,
                        logoType = logoType
                    ),
                    previousMatchupsConfiguration.maxPlayersPerPage,
                    selectedPageIndex,
                    false,
                    selectedTabId == "INIT_TAB_ID"
                )
            }
        } else {
            null
        } ?: PreviousMatchupsWidgetViewData.INVALID_VIEW_DATA
    }

    /**
     * Returns a tab id that is guaranteed to have content, falling back to a neighbouring tab when
     * the requested one is empty. Any unknown id, including "INIT_TAB_ID", is treated like
     * FIRST_COMPETITOR. The final fallback is never checked, because createViewData only gets here
     * when at least one of the top or bottom lists is non-empty.
     */
    private fun validateSelectedTabId(
        selectedTabId: String,
        topMatchUpList: List<NextGenPreviousMatchupsResponse.Matchup>,
        hasHeadToHeadItems: Boolean,
        bottomMatchUpList: List<NextGenPreviousMatchupsResponse.Matchup>
    ): String {
        return when (selectedTabId) {
            "FIRST_COMPETITOR" -> {
                if (topMatchUpList.isNotEmpty()) {
                    "FIRST_COMPETITOR"
                } else if (hasHeadToHeadItems) {
                    "HEAD_TO_HEAD"
                } else {
                    "SECOND_COMPETITOR"
                }
            }
            "SECOND_COMPETITOR" -> {
                if (bottomMatchUpList.isNotEmpty()) {
                    "SECOND_COMPETITOR"
                } else if (hasHeadToHeadItems) {
                    "HEAD_TO_HEAD"
                } else {
                    "FIRST_COMPETITOR"
                }
            }
            "HEAD_TO_HEAD" -> {
                if (hasHeadToHeadItems) {
                    "HEAD_TO_HEAD"
                } else if (topMatchUpList.isNotEmpty()) {
                    "FIRST_COMPETITOR"
                } else {
                    "SECOND_COMPETITOR"
                }
            }
            else -> {
                if (topMatchUpList.isNotEmpty()) {
                    "FIRST_COMPETITOR"
                } else if (hasHeadToHeadItems) {
                    "HEAD_TO_HEAD"
                } else {
                    "SECOND_COMPETITOR"
                }
            }
        }
    }

    /**
     * Maps the validated tab to its position among the tabs that are actually shown. Tabs are only
     * created for non-empty lists, so an empty top list removes the first slot and shifts every
     * later index down by one. For example, SECOND_COMPETITOR with head-to-head items and no top
     * matchups gives 2 - 1 = 1. max keeps the result at 0 when the first tab is both selected and
     * missing.
     */
    private fun getStartingPageIndex(
        validatedSelectedTabId: String,
        hasHeadToHeadItems: Boolean,
        topMatchUpList: List<NextGenPreviousMatchupsResponse.Matchup>
    ): Int = max(
        0,
        when {
            // The page index follows the tab order built by createTabs (first competitor, head to
            // head, second competitor), so the second competitor sits at 2 only when a
            // head-to-head tab precedes it.
            validatedSelectedTabId == "SECOND_COMPETITOR" && hasHeadToHeadItems -> 2
            validatedSelectedTabId == "SECOND_COMPETITOR" -> 1
            validatedSelectedTabId == "HEAD_TO_HEAD" -> 1
            else -> 0
        } - if (topMatchUpList.isEmpty()) 1 else 0
    )

    private fun createTabs(
        topMatchUpList: List<NextGenPreviousMatchupsResponse.Matchup>,
        topCompetitor: NextGenPreviousMatchupsResponse.Competitor,
        selectedTabId: String,
        bottomMatchUpList: List<NextGenPreviousMatchupsResponse.Matchup>,
        bottomCompetitor: NextGenPreviousMatchupsResponse.Competitor,
        hasHeadToHeadItems: Boolean,
        logoType: LogoType
    ): List<PreviousMatchupsWidgetViewData.Tab> {
        val headToHeadTab = PreviousMatchupsWidgetViewData.Tab(
            title = i18N[KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_HEAD_TO_HEAD_TAB].uppercase(
                Locale.ROOT
            ),
            teamLogoUrl = null,
            isSelected = selectedTabId == "HEAD_TO_HEAD",
            id = "HEAD_TO_HEAD"
        )
        // listOfNotNull drops a competitor tab whose list is empty, and drops the head-to-head tab
        // when it has no items, so only tabs with content are shown.
        return listOfNotNull(
            createCompetitorTab(
                logoType,
                selectedTabId,
                topMatchUpList,
                topCompetitor,
                "FIRST_COMPETITOR"
            ),
            headToHeadTab.takeIf { hasHeadToHeadItems },
            createCompetitorTab(
                logoType,
                selectedTabId,
                bottomMatchUpList,
                bottomCompetitor,
                "SECOND_COMPETITOR"
            )
        )
    }

    /**
     * Returns null for an empty matchup list so the tab is omitted. The logo id comes from the
     * first matchup's competitorId.
     */
    private fun createCompetitorTab(
        logoType: LogoType,
        selectedTabId: String,
        matchups: List<NextGenPreviousMatchupsResponse.Matchup>,
        competitor: NextGenPreviousMatchupsResponse.Competitor,
        tabId: String
    ): PreviousMatchupsWidgetViewData.Tab? {
        return if (matchups.isNotEmpty()) {
            PreviousMatchupsWidgetViewData.Tab(
                title = competitor.localizedShortName.get(brand)
                    .uppercase(
                        Locale.ROOT
                    ),
                teamLogoUrl = getLogoUrl(competitor.seoIdentifier, matchups.firstOrNull()?.competitorId, logoType),
                isSelected = selectedTabId == tabId,
                id = tabId
            )
        } else {
            null
        }
    }

    /**
     * Head to head shows a date column where the other tabs show an opponent column, so exactly
     * one of those two labels is kept. The result, spread and over/under labels are always
     * present, giving four labels either way.
     */
    private fun createHeaderLabels(isHeadToHeadTabSelected: Boolean): List<String> = listOfNotNull(
        i18N[KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_DATE].takeIf { isHeadToHeadTabSelected },
        i18N[KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_OPPONENT].takeUnless { isHeadToHeadTabSelected },
        i18N[KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_RESULT],
        i18N[KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_AGAINST_THE_SPREAD],
        i18N[KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_OVER_UNDER]
    )

    /**
     * A null result from either builder becomes an empty list.
     */
    private fun createMatchupItems(
        previousMatchupsResponse: NextGenPreviousMatchupsResponse,
        selectedTabId: String?,
        logoType: LogoType
    ): List<PreviousMatchupsWidgetViewData.MatchupItem> = selectedTabId?.let {
        if (selectedTabId == "HEAD_TO_HEAD") {
            createHeadToHeadItems(previousMatchupsResponse, logoType)
        } else {
            createVsOpponentItems(selectedTabId, previousMatchupsResponse, logoType)
        }
    } ?: emptyList()

    private fun createHeadToHeadItems(
        previousMatchupsResponse: NextGenPreviousMatchupsResponse,
        logoType: LogoType
    ): List<PreviousMatchupsWidgetViewData.MatchupItem.HeadToHeadItem>? {
        val headToHeadMatchUpList = previousMatchupsResponse.headToHeadMatchUpList

        // Only the first MATCHUP_LIMIT entries, in response order, are turned into rows. A null
        // list gives null, which createMatchupItems turns into an empty list.
        return headToHeadMatchUpList?.take(MATCHUP_LIMIT)?.map { matchup ->
            val cmsTeam = configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(
                matchup.localizedSeoIdentifier.get(brand)
            )
            PreviousMatchupsWidgetViewData.MatchupItem.HeadToHeadItem(
                date = matchup.date?.format(LocalizedDateTimeFormat.AbbreviatedMonthAndDay.stringFormat(brand.locale)) ?: "",
                moneylineTeamLogoUrl = getOpponentLogoUrl(matchup.moneylineResultCompetitor, logoType),
                moneylineScore = "${matchup.topScore} - ${matchup.bottomScore}",
                againstTheSpreadTeamLogoUrl = getOpponentLogoUrl(matchup.spreadResultCompetitor, logoType),
                againstTheSpreadText = matchup.spread ?: "",
                overUnderLabel = when (matchup.overUnderResult) {
                    OverUnderResult.OVER -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_OVER)
                    OverUnderResult.UNDER -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_UNDER)
                    // A missing over/under result is displayed and styled the same way as a push.
                    null, OverUnderResult.PUSH -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_PUSH)
                },
                overUnderLabelStyle = when (matchup.overUnderResult) {
                    OverUnderResult.OVER -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_OVER
                    OverUnderResult.UNDER -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_UNDER
                    null, OverUnderResult.PUSH -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_PUSH
                },
                overUnderText = matchup.overUnder ?: ""
            )
        }
    }

    private fun createVsOpponentItems(
        selectedTabId: String,
        previousMatchupsResponse: NextGenPreviousMatchupsResponse,
        logoType: LogoType
    ): List<PreviousMatchupsWidgetViewData.MatchupItem.VsOpponentItem>? {
        // Any tab id other than FIRST_COMPETITOR reads the bottom list. The caller only passes
        // validated ids here, and head to head is handled separately.
        val selectedMatchupsList = when (selectedTabId) {
            "FIRST_COMPETITOR" -> {
                previousMatchupsResponse.topMatchUpList
            }
            else -> {
                previousMatchupsResponse.bottomMatchUpList
            }
        }
        // Home/away ordering is looked up from the top competitor's main league and is applied to
        // every row, whichever tab is selected.
        val currentConfiguration = previousMatchupsResponse.topCompetitor?.seoIdentifier?.let { seoIdentifier ->
            configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(seoIdentifier)
        }
        val isHomeTeamSecond = currentConfiguration?.let { team ->
            configurationUseCase.currentConfiguration?.getMainLeagueForTeamId(
                team.id
            )
        }?.let { league ->
            teamGameStatusUseCase.isHomeTeamSecond(league)
        }

        // Rows are capped at MATCHUP_LIMIT, in response order.
        return selectedMatchupsList?.take(MATCHUP_LIMIT)?.map { matchup ->
            val cmsTeam = matchup.opponent?.localizedSeoIdentifier?.get(brand)?.let {
                configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(
                    it
                )
            }
            // isWin is false whenever the league ordering is unknown (no CMS team or no main
            // league) or when isHome or either score is missing.
            val isWin: Boolean = isHomeTeamSecond?.let { isSecond ->
                val matchupIsHome = matchup.isHome

                // The checks on topScore and bottomScore are what make the "?: 0" defaults below
                // unreachable. The default only matters if toInt() itself returns null.
                if (matchupIsHome != null && matchup.topScore != null && matchup.bottomScore != null) {
                    var topScore = matchup.topScore?.toInt() ?: 0

                    var bottomScore =
                        matchup.bottomScore?.toInt() ?: 0
                    // Scores are listed the other way round when the home team comes second
                    if (isSecond) {
                        // Swaps the two scores so that topScore always holds the home side's
                        // points.
                        val tempPointsSecond = bottomScore
                        bottomScore = topScore
                        topScore = tempPointsSecond
                    }

                    // After the optional swap, topScore belongs to the home side. So a home
                    // matchup wins when topScore is higher, and an away matchup wins when
                    // bottomScore is higher. Equal scores count as not a win.
                    if (matchupIsHome) topScore > bottomScore
                    else
                        bottomScore > topScore
                } else {
                    null
                }
            } ?: false
            PreviousMatchupsWidgetViewData.MatchupItem.VsOpponentItem(
                date = "${matchup.opponent?.localizedShortName?.get(brand) ?: ""}\n${
                matchup.date?.format(
                LocalizedDateTimeFormat.AbbreviatedMonthAndDay.stringFormat(brand.locale)) ?: ""}",
                opponentLogoUrl = getOpponentLogoUrl(matchup.opponent, logoType),
                team = cmsTeam,
                moneylineLabel = when (matchup.moneylineResult) {
                    MoneylineResult.WIN -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_WIN)
                    MoneylineResult.LOSS -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_LOSS)
                    // A missing moneyline result is shown as a push, and the same applies to the
                    // spread and over/under fields below.
                    null, MoneylineResult.PUSH -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_PUSH)
                },
                moneylineLabelStyle = when (matchup.moneylineResult) {
                    MoneylineResult.WIN -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_WIN
                    MoneylineResult.LOSS -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_LOSS
                    null, MoneylineResult.PUSH -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_PUSH
                },
                moneylineScore = "${matchup.topScore} - ${matchup.bottomScore}",
                againstTheSpreadLabel = when (matchup.spreadResult) {
                    SpreadResult.WIN -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_WIN)
                    SpreadResult.LOSS -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_LOSS)
                    null, SpreadResult.PUSH -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_PUSH)
                },
                againstTheSpreadLabelStyle = when (matchup.spreadResult) {
                    SpreadResult.WIN -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_WIN
                    SpreadResult.LOSS -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_LOSS
                    null, SpreadResult.PUSH -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_PUSH
                },
                againstTheSpreadText = matchup.spread ?: "",
                overUnderLabel = when (matchup.overUnderResult) {
                    OverUnderResult.OVER -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_OVER)
                    OverUnderResult.UNDER -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_UNDER)
                    null, OverUnderResult.PUSH -> i18N.get(KWordTranslation.WIDGET_PREVIOUS_MATCHUPS_PUSH)
                },
                overUnderLabelStyle = when (matchup.overUnderResult) {
                    OverUnderResult.OVER -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_OVER
                    OverUnderResult.UNDER -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_UNDER
                    null, OverUnderResult.PUSH -> ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_PUSH
                },
                overUnderText = matchup.overUnder ?: "",
                isHighlighted = isWin
            )
        }
    }

    private fun getOpponentLogoUrl(
        competitor: NextGenPreviousMatchupsResponse.Opponent?,
        logoType: LogoType
    ): String? {
        return getLogoUrl(competitor?.localizedSeoIdentifier?.get(brand), competitor?.competitorId, logoType)
    }

    /**
     * When both identifiers are null, no image URL is requested and the logo is simply null.
     */
    private fun getLogoUrl(seoIdentifier: String?, competitorId: Int?, logoType: LogoType): String? {
        return if (seoIdentifier == null && competitorId == null) {
            null
        } else {
            imageProviderUseCase.getRemoteImageTeamUrl(seoIdentifier, competitorId, size = 150, logoType = logoType)
        }
    }

    private companion object {
        @Deprecated("Should be removed once the API performs limitation instead of the client")
        const val MATCHUP_LIMIT = 50
    }
}
