package com.evtara.media.sdk.viewmodel.widgets.betting

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.BettingWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfiguration
import com.evtara.media.sdk.model.datacrunch.response.BettingInfoResponse
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.BettingWidgetData
import com.evtara.media.sdk.usecase.widgets.BettingWidgetHeaderUseCase
import com.evtara.media.sdk.usecase.widgets.BettingWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * The widget has content only when selectedTab matches one of the configured tab keys; header and
 * header parameters are also chosen by that key.
 */
class BettingWidgetViewModelImpl(
    private val params: WidgetParams<BettingInfoResponse, BettingWidget>,
    private val selectedTab: String?,
    leagueDatacrunchId: String,
    internalListener: WidgetsInternalListener,
    bettingViewModelFactory: BettingViewModelFactory,
    bettingWidgetUseCase: BettingWidgetUseCase,
    bettingWidgetHeaderUseCase: BettingWidgetHeaderUseCase,
    configurationUseCase: ConfigurationUseCase,
    private val configuration: BettingConfiguration = configurationUseCase.bettingConfiguration
) : WidgetViewModelImpl<BettingInfoResponse, BettingWidget>(
    params,
    isContentValid = params.widgetItem.widget.tabs.any { it.key == selectedTab },
    header = getHeader(selectedTab, params.widgetItem),
    headerParameters = getHeaderParameters(
        bettingWidgetHeaderUseCase, selectedTab, params.dataState.value()
    )
), BettingWidgetViewModel {
    override val moneyLinesTab: MoneyLinesTabViewModel
    override val spreadTab: SpreadTabViewModel
    override val overUnderOddsTab: OverUnderOddsTabViewModel
    override val type: WidgetViewModelType = WidgetViewModelType.BETTING
    override val tabs: WidgetTabsViewModel

    // The button stays hidden when the configured call-to-action URL is empty, so the action never
    // opens a blank page.
    override val callToActionButton: MutableRawValueButtonViewModel = MutableRawValueButtonViewModel(
        rawText = i18N.get(KWordTranslation.PLACE_A_BET).uppercase(),
        rawAction = ViewModelAction {
            params.widgetsListener.navigateToWebPage(params.widgetItem.widget.callToActionUrl)
        },
        rawHidden = params.widgetItem.widget.callToActionUrl.isEmpty(),
        rawImageAlignment = Alignment.RIGHT,
        rawImageResource = ZenvaZoImageResources.ARROW_RIGHT
    )

    private val bettingWidgetData: BettingWidgetData?
    private val isPreGame: Boolean

    init {
        // Null when no response has arrived yet; every tab then falls back to its hidden view
        // model.
        bettingWidgetData = params.dataState.value()?.let {
            bettingWidgetUseCase.createBettingData(
                bettingInfoResponse = it,
                leagueDatacrunchId = leagueDatacrunchId,
                logoType = params.logoType
            )
        }
        // Status matching ignores case against every key of each EventStatus; an unknown or
        // missing status counts as not pre-game, e.g. "pre" matches only if listed among PRE_GAME
        // keys.
        isPreGame =
            EventStatus.values()
                .firstOrNull { it.keys.any { key -> key.equals(bettingWidgetData?.eventStatus, true) } } == EventStatus.PRE_GAME

        // The cast widens the item to WidgetItem<Widget> for the shared tabs factory; createTabs
        // only needs the base widget.
        @Suppress("UNCHECKED_CAST")
        tabs = widgetsViewModelFactory.createTabs(
            tabs = widgetItem.widget.tabs.map { WidgetTabsViewModel.Tab(it.key, it.title) },
            selectedTab = selectedTab,
            widgetItem = widgetItem as WidgetItem<Widget>,
            listener = internalListener,
            forceHidden = shouldHideContent
        )
        // Must run after isPreGame and bettingWidgetData are set, since both feed the tab
        // builders; the literal keys "money", "spread" and "ou" must match the configured tab
        // keys.
        moneyLinesTab = bettingViewModelFactory.createMoneyLinesTab(
            widgetsListener = widgetsListener,
            selected = selectedTab == "money",
            moneyLinesData = bettingWidgetData?.moneyLines,
            isPreGame = isPreGame
        )
        spreadTab = bettingViewModelFactory.createSpreadTab(
            widgetsListener = widgetsListener,
            selected = selectedTab == "spread",
            spreadData = bettingWidgetData?.spread,
            isPreGame = isPreGame
        )
        overUnderOddsTab = bettingViewModelFactory.createOverUnderTab(
            selected = selectedTab == "ou",
            overUnderData = bettingWidgetData?.overUnderOddsData,
            isPreGame = isPreGame
        )
    }

    /**
     * Resync Betting Widget only for same logo type, same selected tab and same data.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        // Returning false forces a rebuild, so a tab switch or logo change never reuses stale tab
        // view models.
        if (this === other) return true
        if (other !is BettingWidgetViewModelImpl) return false

        // if logo type changes, do not resync
        if (params.logoType != other.params.logoType) return false
        // if selected tab changes, then do not resync
        if (other.selectedTab != selectedTab) return false
        // compare the data states
        return dataState.haveTheSameData(other.dataState)
    }

    override fun onWidgetHeaderSponsorLogoTapped(
        header: Widget.Header?, widgetsListener: WidgetsHeaderNavigationListener
    ) {
        // The dialog is shown either before or after navigation, never both, depending on
        // dialogDismissEnabled.
        params.visitWidgetSponsorUseCase.performVisitSponsor(
            continueUrl = header?.sponsorUniversalLinkUrl.orEmpty(),
            continuePackageName = header?.sponsorPackageName,
            widgetsListener = widgetsListener,
            navigationType = configuration.visitSponsorNavigationType,
            dialogConfiguration = configuration.sponsorDialog,
            dialogDismissEnabled = configuration.dialogDismissEnabled,
            hideConfirmationCheckBox = !configuration.dialogDismissEnabled
        )
    }


    companion object {
        /**
         * Static so the superclass constructor can use it before this instance is initialized.
         */
        fun getHeaderParameters(
            bettingWidgetHeaderUseCase: BettingWidgetHeaderUseCase,
            selectedTab: String?,
            bettingInfoResponse: BettingInfoResponse?
        ): Map<String, String>? {
            return bettingWidgetHeaderUseCase.getParameters(bettingInfoResponse, selectedTab)?.mapValues { (_, value) -> value.orEmpty() }
        }

        /**
         * Null when selectedTab matches no tab, leaving the widget without a header.
         */
        fun getHeader(
            selectedTab: String?, widgetItem: WidgetItem<BettingWidget>
        ): Widget.Header? {
            return widgetItem.widget.tabs.firstOrNull { it.key == selectedTab }?.header
        }
    }
}
