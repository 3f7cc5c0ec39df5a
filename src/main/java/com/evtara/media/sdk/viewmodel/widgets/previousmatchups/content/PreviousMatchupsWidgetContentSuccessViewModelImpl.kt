package com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content

import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableRowViewData
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewData
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.PreviousMatchupsWidgetViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class PreviousMatchupsWidgetContentSuccessViewModelImpl(
    viewData: PreviousMatchupsWidgetViewData,
    val widgetId: String,
    private val internalListener: WidgetsInternalListener,
    private val widgetsListener: WidgetsListener?,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel {

    /**
     * These values are copied once from viewData, so a change needs a new instance built from new
     * view data.
     */
    override val selectedTabIndex = viewData.selectedTabIndex
    override val selectedPageIndex = viewData.selectedPageIndex
    override val isLoading: Boolean = viewData.isLoading

    override val tabs: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDContent>> =
        VMDComponents.List.of(
            *viewData.tabs.map { tab ->
                SportsIdentifiableButtonViewModel<VMDContent>(
                    content = tab.teamLogoUrl?.let {
                        VMDTextImageDescriptorPairContent(
                            text = tab.title,
                            image = VMDImageDescriptor.Remote(it)
                        )
                    } ?: VMDTextContent(text = tab.title),
                    identifier = tab.id,
                    coroutineScope = coroutineScope
                ).apply {
                    // The page index is reset to 0 before the tab change, so the new tab starts on
                    // its first page rather than a page that may not exist for it.
                    setAction {
                        setSelectedPageIndex(0)
                        internalListener.onSelectedTabChanged(widgetId, tab.id)
                    }
                    isSelected = tab.isSelected

                    // The selected tab is reported to the listener during construction, but only
                    // when the view data marks it as the initial tab, so later rebuilds don't
                    // report it again.
                    if (tab.isSelected && viewData.isInitialTab)
                        internalListener.onSelectedTabChanged(widgetId, tab.id)
                }
            }.toTypedArray(),
            coroutineScope = coroutineScope
        )

    override val tables: VMDListViewModel<SportsTableViewModel> =
        VMDComponents.List.of(
            *viewData.matchups.chunked(viewData.maxPlayersPerPage).mapIndexed { index, matchups ->
                val columns = viewData.columns

                // A head-to-head row has a date, two logo buttons and an over/under cell. A
                // vs-opponent row starts with a logo button that opens the team, followed by three
                // labelled cells.
                val tableRows = matchups.map { matchup ->
                    when (matchup) {
                        is PreviousMatchupsWidgetViewData.MatchupItem.HeadToHeadItem -> {
                            SportsTableRowViewData(
                                listOf(
                                    SportsTableRowViewData.RowElement.Text(
                                        text = matchup.date
                                    ),
                                    SportsTableRowViewData.RowElement.ButtonWithRemoteImage(
                                        text = matchup.moneylineScore,
                                        imageUrl = matchup.moneylineTeamLogoUrl,
                                        action = {} // tapping this cell does nothing
                                    ),
                                    SportsTableRowViewData.RowElement.ButtonWithRemoteImage(
                                        text = matchup.againstTheSpreadText,
                                        imageUrl = matchup.againstTheSpreadTeamLogoUrl,
                                        action = {} // tapping this cell does nothing
                                    ),
                                    SportsTableRowViewData.RowElement.StylizedTextWithText(
                                        stylizedText = matchup.overUnderLabel,
                                        stylizedTextStyle = matchup.overUnderLabelStyle,
                                        text = matchup.overUnderText
                                    )
                                )
                            )
                        }
                        is PreviousMatchupsWidgetViewData.MatchupItem.VsOpponentItem -> {
                            // Only vs-opponent rows carry isHighlighted.
                            SportsTableRowViewData(
                                listOf(
                                    SportsTableRowViewData.RowElement.ButtonWithRemoteImage(
                                        text = matchup.date,
                                        imageUrl = matchup.opponentLogoUrl,
                                        action = {
                                            val team = matchup.team
                                            if (team != null) widgetsListener?.navigateToTeamDetails(team)
                                        }
                                    ),
                                    SportsTableRowViewData.RowElement.StylizedTextWithText(
                                        stylizedText = matchup.moneylineLabel,
                                        stylizedTextStyle = matchup.moneylineLabelStyle,
                                        text = matchup.moneylineScore
                                    ),
                                    SportsTableRowViewData.RowElement.StylizedTextWithText(
                                        stylizedText = matchup.againstTheSpreadLabel,
                                        stylizedTextStyle = matchup.againstTheSpreadLabelStyle,
                                        text = matchup.againstTheSpreadText
                                    ),
                                    SportsTableRowViewData.RowElement.StylizedTextWithText(
                                        stylizedText = matchup.overUnderLabel,
                                        stylizedTextStyle = matchup.overUnderLabelStyle,
                                        text = matchup.overUnderText
                                    )
                                ),
                                selected = matchup.isHighlighted
                            )
                        }
                    }
                }

                SportsTableViewData(
                    columns = columns,
                    tableRows = tableRows,
                    tableIndex = index
                ).let {
                    SportsTableViewModelImpl(it, coroutineScope)
                }
            }.toTypedArray(),
            coroutineScope = coroutineScope
        )

    /**
     * This only tells the internal listener. selectedPageIndex stays the same here until a new
     * view model is built.
     */
    override fun setSelectedPageIndex(index: Int) {
        internalListener.onSelectedPageIndexChanged(widgetId, index)
    }
}
