package com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.MostProfitableTeamsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableRowViewData
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewData
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.MostProfitableTeamsWidgetViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDPickerViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MostProfitableTeamsWidgetContentSuccessViewModelImpl(
    i18N: I18N,
    configuration: MostProfitableTeamsConfiguration,
    viewData: MostProfitableTeamsWidgetViewData,
    private val widgetId: String,
    private val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    private val listener: WidgetsInternalListener,
    private val widgetsListener: WidgetsListener?,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel {
    val i18N: I18N = i18N
    private val visitSponsorNavigationType: VisitSponsorNavigationType = configuration.visitSponsorNavigationType
    private val sponsorDialog: BettingConfirmationDialogConfiguration = configuration.sponsorDialog
    private val dialogDismissEnabled: Boolean = configuration.dialogDismissEnabled
    override val selectedTabId: String = viewData.selectedTabId
    override val currentPageIndex: Int = viewData.selectedPageIndex
    override val categoryPicker = VMDComponents.Picker.withElements(
        coroutineScope = coroutineScope,
        elements = viewData.pickers.map { category ->
            VMDContentPickerItemViewModelImpl(coroutineScope, VMDTextContent(category.title), category.value)
        },
        initialSelectedId = viewData.selectedPickerValue,
        closure = { observePickerSelection(coroutineScope, this@MostProfitableTeamsWidgetContentSuccessViewModelImpl, this) },
    )

    /**
     * The initial title is taken from the picker whose value equals selectedPickerValue. If no
     * picker matches, it is empty until the selection flow emits.
     */
    override val categoryPickerValue = VMDComponents.Text.withContent(
        content = viewData.pickers.firstOrNull { category -> category.value == viewData.selectedPickerValue }?.title.orEmpty(),
        coroutineScope = coroutineScope,
    ).apply {
        // The displayed category title follows the picker selection. An index with no matching
        // element shows an empty string.
        bindText(
            categoryPicker.flowForProperty(categoryPicker::selectedIndex).map { selectedIndex ->
                categoryPicker.elements.getOrNull(selectedIndex)?.content?.text.orEmpty()
            },
        )
    }

    override val categoryPickerValueIcon = VMDComponents.Image.local(
        image = ZenvaZoImageResources.ARROW_DOWN,
        coroutineScope = coroutineScope,
    )

    override val tabs = VMDComponents.List.of(
        elements = *viewData.tabs.map { tab ->
            SportsIdentifiableButtonViewModel(
                content = VMDTextContent(tab.text),
                identifier = tab.id,
                coroutineScope = coroutineScope
            ).apply {
                actionBlock = {
                    selectTab(this@MostProfitableTeamsWidgetContentSuccessViewModelImpl, tab)
                }
                // The initial selected state comes from the view data. Tapping a tab does not
                // change it here; it only reports the new tab to the listener.
                isSelected = tab.isSelected
            }
        }.toTypedArray(),
        coroutineScope = coroutineScope
    )

    /**
     * Each entry of viewData.teams is one page, and its position becomes that table's pageIndex.
     * For example, three team lists give three tables with pageIndex 0, 1 and 2.
     */
    override val table = VMDComponents.List.of<SportsTableViewModel>(
        elements = *viewData.teams.mapIndexed { pageIndex, teams ->
            val rows = teams.map { team ->
                when (team) {
                    is MostProfitableTeamsWidgetViewData.TeamItem.MoneyLineSpreadItem -> {
                        // This builds five cells in the order rank, team button, record, styled
                        // win percentage and unit profitability. The order must match
                        // viewData.columns, which all pages share.
                        val rowElements = listOf(
                            SportsTableRowViewData.RowElement.Text(
                                    text = team.rank,
                            ),
                            SportsTableRowViewData.RowElement.ButtonWithRemoteImage(
                                    text = team.teamName,
                                    imageUrl = team.teamLogoUrl,
                                    action = { navigateToTeam(team, this) }
                            ),
                            SportsTableRowViewData.RowElement.Text(
                                    text = team.record
                            ),
                            SportsTableRowViewData.RowElement.StylizedText(
                                stylizedText = team.winPercentage,
                                stylizedTextStyle = when (team.winPercentageStyle) {
                                    MostProfitableTeamsWidgetViewData.WinPercentageStyle.POSITIVE -> ZenvaZoVMDTextStyleResource.MOST_PROFITABLE_TEAM_WIN
                                    MostProfitableTeamsWidgetViewData.WinPercentageStyle.NEGATIVE -> ZenvaZoVMDTextStyleResource.MOST_PROFITABLE_TEAM_LOSS
                                    MostProfitableTeamsWidgetViewData.WinPercentageStyle.NEUTRAL -> ZenvaZoVMDTextStyleResource.MOST_PROFITABLE_TEAM_DRAW
                                }
                            ),
                            SportsTableRowViewData.RowElement.Text(
                                    text = team.unitProfitability
                            )
                        )
                        // The highlighted flag is carried into the row so that team can be
                        // rendered differently from the others in the table.
                        SportsTableRowViewData(
                            rowElements,
                            team.highlighted
                        )
                    }
                    is MostProfitableTeamsWidgetViewData.TeamItem.OverUnderItem -> {
                        // Over/under rows also have five cells, but the team cell is plain text
                        // with an image and has no tap action.
                        val rowElements = listOf(
                            SportsTableRowViewData.RowElement.Text(
                                text = team.rank,
                            ),
                            SportsTableRowViewData.RowElement.TextWithRemoteImage(
                                text = team.teamName,
                                url = team.teamLogoUrl
                            ),
                            SportsTableRowViewData.RowElement.Text(
                                text = team.record
                            ),
                            SportsTableRowViewData.RowElement.Text(
                                text = team.overPourcentage
                            ),
                            SportsTableRowViewData.RowElement.Text(
                                text = team.underPourcentage
                            )
                        )
                        SportsTableRowViewData(
                            rowElements,
                            team.highlighted
                        )
                    }
                }
            }
            val tableViewData = SportsTableViewData(
                columns = viewData.columns,
                tableRows = rows,
                tableIndex = pageIndex
            )
            SportsTableViewModelImpl(
                tableViewData,
                coroutineScope
            )

        }.toTypedArray(),
        coroutineScope = coroutineScope
    )

    /**
     * This is the page size from the view data, maxTeamsPerPage, exposed under the player-based
     * name required by the interface.
     */
    override val maxPlayerPerPage: Int = viewData.maxTeamsPerPage

    override val isLoading: Boolean = viewData.isLoading

    override val emptyViewText = VMDComponents.Text.withContent(
        content = i18N.get(KWordTranslation.WIDGET_MOST_PROFITABLE_TEAM_EMPTY_VIEW),
        coroutineScope = coroutineScope,
        closure = { updateEmptyView(viewData, this) }
    )

    private fun observePickerSelection(
        coroutineScope: CoroutineScope,
        mostProfitableTeamsWidgetContentSuccessViewModelImpl: MostProfitableTeamsWidgetContentSuccessViewModelImpl,
        picker: VMDPickerViewModelImpl<VMDContentPickerItemViewModelImpl<VMDTextContent>>
    ) {
        coroutineScope.launch {
            // This reacts to changes of selectedIndex only. The item is looked up with getOrNull,
            // so an index outside the element list is ignored rather than throwing.
            picker.flowForProperty(picker::selectedIndex)
                // Skip the initial selection, only react to user changes
                .drop(1)
                .collect { selectedIndex ->
                    picker.elements.getOrNull(selectedIndex)?.let { pickerItem ->
                        mostProfitableTeamsWidgetContentSuccessViewModelImpl.listener.onSelectedPickerItemChanged(
                            widgetId = mostProfitableTeamsWidgetContentSuccessViewModelImpl.widgetId,
                            selectedPickerItem = mapOf(
                                "MostProfitableTeams" to pickerItem.identifier
                            )
                        )
                        // Changing the category moves the widget back to page 0, because the
                        // previous page index may not exist in the newly selected category's
                        // results.
                        mostProfitableTeamsWidgetContentSuccessViewModelImpl.setCurrentIndex(0)
                    }
                }
        }
    }

    private fun updateEmptyView(viewData: MostProfitableTeamsWidgetViewData, textViewModel: VMDTextViewModelImpl) {
        // The empty-state text is hidden whenever there is at least one page of teams. It is
        // evaluated once from the data the view model was built with.
        textViewModel.hidden = viewData.teams.isNotEmpty()
    }

    private fun visitSponsor(
        continueUrl: String,
        continuePackageName: String?,
        navigationType: VisitSponsorNavigationType,
    ) {
        // Without a WidgetsListener, tapping the sponsor logo does nothing, because the use case
        // needs that listener to perform the navigation.
        widgetsListener?.let {
            // The same setting is passed both as-is and negated. So when dialog dismissal is
            // enabled the second flag is false, and the other way round.
            visitWidgetSponsorUseCase.performVisitSponsor(
                continueUrl,
                continuePackageName,
                it,
                navigationType,
                sponsorDialog,
                dialogDismissEnabled,
                !dialogDismissEnabled
            )
        }
    }

    private fun navigateToTeam(
        item: MostProfitableTeamsWidgetViewData.TeamItem,
        mostProfitableTeamsWidgetContentSuccessViewModelImpl: MostProfitableTeamsWidgetContentSuccessViewModelImpl
    ) {
        (item as MostProfitableTeamsWidgetViewData.TeamItem.MoneyLineSpreadItem).team?.let { team ->
            mostProfitableTeamsWidgetContentSuccessViewModelImpl.widgetsListener?.navigateToTeamDetails(
                team
            )
        }
    }

    private fun selectTab(
        mostProfitableTeamsWidgetContentSuccessViewModelImpl: MostProfitableTeamsWidgetContentSuccessViewModelImpl,
        tab: MostProfitableTeamsWidgetViewData.Tab
    ) {
        mostProfitableTeamsWidgetContentSuccessViewModelImpl.listener.onSelectedTabChanged(
            widgetId = mostProfitableTeamsWidgetContentSuccessViewModelImpl.widgetId,
            selectedTab = tab.id
        )
        // Switching tabs also resets paging to page 0, as changing the category does, so the new
        // tab's content opens on its first page.
        mostProfitableTeamsWidgetContentSuccessViewModelImpl.setCurrentIndex(0)
    }

    override fun onWidgetHeaderSponsorLogoTapped(header: Widget.Header?) {
        // Universal-link and confirmation-dialog navigation both continue to the sponsor's
        // universal link, while the in-app browser opens the sponsor's web URL. A missing header
        // or URL becomes an empty string instead of null.
        val continueUrl = when (visitSponsorNavigationType) {
            VisitSponsorNavigationType.UNIVERSAL_LINK,
            VisitSponsorNavigationType.CONFIRMATION_DIALOG -> header?.sponsorUniversalLinkUrl
            VisitSponsorNavigationType.IN_APP_BROWSER -> header?.sponsorWebUrl
        }.orEmpty()

        // A package name is passed only when navigation may leave the app through a link. The
        // in-app browser never needs one.
        val continuePackageName = when (visitSponsorNavigationType) {
            VisitSponsorNavigationType.UNIVERSAL_LINK,
            VisitSponsorNavigationType.CONFIRMATION_DIALOG -> header?.sponsorPackageName
            VisitSponsorNavigationType.IN_APP_BROWSER -> null
        }

        visitSponsor(continueUrl, continuePackageName, visitSponsorNavigationType)
    }

    override fun setCurrentIndex(index: Int) {
        // The page index is only reported to the listener. currentPageIndex stays the value
        // captured at construction.
        listener.onSelectedPageIndexChanged(widgetId, index)
    }
}
