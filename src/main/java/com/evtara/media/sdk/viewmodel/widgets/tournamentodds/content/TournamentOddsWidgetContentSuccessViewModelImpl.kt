package com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableRowViewData
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewData
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.sportstable.SportsTableViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsWidgetViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

public class TournamentOddsWidgetContentSuccessViewModelImpl(
  configuration: TournamentOddsConfiguration,
  viewData: TournamentOddsWidgetViewData,
  private val selectedBetIds: Set<BetData>,
  private val widgetId: String,
  private val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
  private val listener: WidgetsInternalListener,
  private val widgetsListener: WidgetsListener?,
  public val i18N: I18N,
  coroutineScope: CoroutineScope,
  isSelectionEnabled: Boolean
) : VMDViewModelImpl(coroutineScope), TournamentOddsWidgetContentViewModel.SuccessStateViewModel
{
  private val sponsorNavigationType = configuration.visitSponsorNavigationType
  private val sponsorDialog = configuration.sponsorDialog
  private val dialogDismissEnabled = configuration.dialogDismissEnabled
  private val fanDuelPackageName = configuration.fanDuelLinksConfiguration.packageName

  private val selectedPageIndex = viewData.selectedPageIndex

  // Players are split into pages of maxPlayersPerPage, each page becoming one table. For example,
  // 25 players with 10 per page give tables of 10, 10 and 5 rows, indexed 0 to 2.
  override val table: VMDListViewModel<SportsTableViewModel> = VMDComponents.List.of(
    *viewData.players
      .chunked(viewData.maxPlayersPerPage)
      .mapIndexed({ index, rowsForPage ->
        SportsTableViewModelImpl(
          SportsTableViewData(
            viewData.columns,
            rowsForPage
              .map({ player ->
                SportsTableRowViewData(
                  listOf(
                    SportsTableRowViewData.RowElement.TextWithRemoteImage(
                      player.name,
                      player.playerImageUrl
                    )
                  ) + NextGenBettingTournamentOddsResponse.PlayerOdds.BetType.entries
                    .map { betType ->
                      when (val betItem = player.betMap[betType]) {
                        is BetItem.Value -> SportsTableRowViewData.RowElement.BetItemButton(
                          betItem.copy(isSelectionEnabled = isSelectionEnabled)
                        ) {
                          onBetItemSelected(betItem, it)
                        }
                        is BetItem.Blank -> SportsTableRowViewData.RowElement.BetItemButton(betItem) {
                          onBlankBetTapped(it)
                        }
                        // A bet type missing from betMap is shown as a blank cell, the same as an
                        // explicit Blank, but taps go to a separate handler.
                        null -> SportsTableRowViewData.RowElement.BetItemButton(
                          BetItem.Blank
                        ) {
                          onEmptyBetTapped(it)
                        }
                      }
                    }
                )
              }),
            index
          ),
          coroutineScope
        )
      })
      .toTypedArray(),
    coroutineScope = coroutineScope
  )

  override val seeMoreOdds: VMDButtonViewModel<VMDTextImageDescriptorPairContent> =
    createSeeMoreButton(
      viewData.seeMoreOdds,
      coroutineScope
    )

  override val isLoading: Boolean = viewData.isLoading

  private fun createSeeMoreButton(
    viewData: TournamentOddsWidgetViewData.CallToAction,
    coroutineScope: CoroutineScope
  ): VMDButtonViewModel<VMDTextImageDescriptorPairContent> {
    // An empty url is treated like a missing one
    val url = viewData.url?.takeIf { it.isNotEmpty() }
    return VMDButtonViewModelImpl(
      coroutineScope = coroutineScope,
      content = VMDTextImageDescriptorPairContent(
        text = viewData.text,
        image = VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_RIGHT)
      )
    ).apply {
      // The check uses the raw url, so a null or empty url always hides the button even when
      // hidden is false.
      isHidden = viewData.hidden || viewData.url.isNullOrEmpty()
      setAction {
        onCallToActionTapped(url, viewData)
      }
    }
  }

  private fun onCallToActionTapped(
    url: String?,
    action: TournamentOddsWidgetViewData.CallToAction
  ) {
    // A null url means a missing or empty call-to-action url, and then tapping does nothing.
    if (url != null) {
      when (action.dialogType) {
        BettingConfirmationDialogConfiguration.Type.ADD_TO_BETTING_SLIP -> {
        }
        // The call-to-action always uses the confirmation dialog and the configured package name,
        // whatever the configured sponsor navigation type is.
        BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR -> {
          performVisitSponsor(
            continueUrl = url,
            continuePackageName = fanDuelPackageName,
            navigationType = VisitSponsorNavigationType.CONFIRMATION_DIALOG
          )
        }
      }
    }
  }

  private fun performVisitSponsor(
    continueUrl: String,
    continuePackageName: String?,
    navigationType: VisitSponsorNavigationType
  ) {
    // Without a widgets listener there is nothing to receive the navigation, so the visit is
    // skipped silently.
    widgetsListener?.let {
      visitWidgetSponsorUseCase.performVisitSponsor(
        continueUrl = continueUrl,
        continuePackageName = continuePackageName,
        widgetsListener = it,
        navigationType = navigationType,
        dialogConfiguration = sponsorDialog,
        dialogDismissEnabled = dialogDismissEnabled,
        hideConfirmationCheckBox = !dialogDismissEnabled
      )
    }
  }

  override fun onWidgetHeaderSponsorLogoTapped(header: Widget.Header?) {
    // Universal-link and dialog navigation use the universal link URL, while the in-app browser
    // uses the web URL. A missing header or URL becomes an empty string, not null.
    val sponsorUrl = when (sponsorNavigationType) {
      VisitSponsorNavigationType.UNIVERSAL_LINK,
      VisitSponsorNavigationType.CONFIRMATION_DIALOG -> header?.sponsorUniversalLinkUrl.orEmpty()
      VisitSponsorNavigationType.IN_APP_BROWSER -> header?.sponsorWebUrl.orEmpty()
    }

    val sponsorPackage = when (sponsorNavigationType) {
      VisitSponsorNavigationType.UNIVERSAL_LINK,
      VisitSponsorNavigationType.CONFIRMATION_DIALOG -> header?.sponsorPackageName
      // No package name is passed for the in-app browser, since the page is not handed to another
      // app.
      VisitSponsorNavigationType.IN_APP_BROWSER -> null
    }

    performVisitSponsor(
      continueUrl = sponsorUrl,
      continuePackageName = sponsorPackage,
      navigationType = sponsorNavigationType
    )
  }

  private fun onBetItemSelected(betItem: BetItem.Value, betData: BetData?) {
    // The tapped cell's BetData replaces the stored one, and the selection flag is flipped before
    // the set is updated.
    toggleBetSelection(betItem.copy(betData = betData, selected = !betItem.isSelected()))
  }

  private fun onBlankBetTapped(blankBetItem: BetData?) {
    // no-op
  }

  private fun onEmptyBetTapped(nullBetItem: BetData?) {
    // no-op
  }

  private fun toggleBetSelection(betItem: BetItem.Value) {
    // An item without betData cannot be tracked in the selection set, so the tap is ignored.
    betItem.betData?.let { betData ->
      val updatedSelectedBetIdentifiers = selectedBetIds.toMutableSet()
      // Toggling uses remove's result: if the bet was already selected it is removed, otherwise it
      // is added. The original set is never mutated.
      if (!updatedSelectedBetIdentifiers.remove(betData)) {
        updatedSelectedBetIdentifiers.add(betData)
      }
      // The updated set is only reported to the listener. This view model keeps its original
      // selectedBetIds until it is rebuilt.
      listener.onBetSelectionChanged(updatedSelectedBetIdentifiers)
    }
  }

  // The index stays fixed at construction, and a page change only reaches the listener until this
  // view model is recreated.
  override val currentPageIndex: Int
    get() = selectedPageIndex

  override fun setSelectedPageIndex(index: Int) {
    listener.onSelectedPageIndexChanged(widgetId, index)
  }
}
