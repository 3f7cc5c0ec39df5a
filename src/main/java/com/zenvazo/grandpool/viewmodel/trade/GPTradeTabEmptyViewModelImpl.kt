package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.usecase.GPTradeUseCase
import com.zenvazo.grandpool.utils.GPAdViewModelFactory
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.dialog.GPTradeRepresentationData
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import korlibs.time.DateTimeTz

import kotlinx.coroutines.CoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * View model for the trade tab when there are no trades; every child is built once at construction
 * from the constructor arguments, so a later change in trading window or next period needs a new
 * instance.
 */
class GPTradeTabEmptyViewModelImpl(
    i18N: I18N,
    tradeUseCase: GPTradeUseCase,
    nextPeriodTime: DateTimeTz?,
    isTradingWindowOpen: Boolean,
    coroutineScope: CoroutineScope,
    navigationController: GPRootNavigationController
) : VMDViewModelImpl(coroutineScope), GPTradeTabEmptyViewModel, KoinComponent {
    /**
     * Built with empty representation data, so the recent-trade card has no trade details here;
     * only the open or closed state of the trading window varies.
     */
    override val recentTrade: GPRecentTradeViewModelImpl =
        GPRecentTradeViewModelImpl(
            i18N,
            isTradingWindowOpen,
            coroutineScope,
            GPTradeRepresentationData(
                "",
                ""
            )
        )
    /**
     * The text comes from formatNextPeriod, and the init block hides the component when
     * nextPeriodTime is null, so a missing period shows nothing.
     */
    override val nextTradePeriod: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(
            tradeUseCase.formatNextPeriod(nextPeriodTime),
            coroutineScope
        ) { updateNextPeriodVisibility(nextPeriodTime, this) }
    override val notificationMessage: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(
            i18N.get(GPKWordTranslation.TRADE_NOTIFICATION_MESSAGE),
            coroutineScope
        )
    /**
     * The label is uppercased after translation, so translations should be stored in normal case.
     */
    override val notificationButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText(
            i18N.get(GPKWordTranslation.TRADE_NOTIFICATION_BUTTON).uppercase(),
            coroutineScope
        ) { bindNotificationAction(navigationController, this) }
    /**
     * Resolved from Koin at construction; a missing GPAdViewModelFactory binding makes building
     * this view model fail.
     */
    override val bottomAd: GPAdViewModel =
        this.get<GPAdViewModelFactory>().createFixedAdViewModel(GPAdScreenName.EMPTY_TRADES, GPAdPlacement.BOTTOM, coroutineScope)

    private fun updateNextPeriodVisibility(
        nextPeriodTime: DateTimeTz?,
        nextPeriodViewModel: VMDTextViewModelImpl
    ) {
        // Visibility is decided once; the component is never shown again for this instance.
        nextPeriodViewModel.hidden = nextPeriodTime == null
    }

    private fun bindNotificationAction(
        navigationController: GPRootNavigationController,
        notificationButtonViewModel: VMDButtonViewModelImpl<VMDTextContent>
    ) {
        // Replaces any action the button already had; tapping it always navigates to the
        // notification preferences screen.
        notificationButtonViewModel.actionBlock = {
            navigateToNotificationPreferences(navigationController)
        }
    }

    private fun navigateToNotificationPreferences(
        navigationController: GPRootNavigationController
    ) {
        navigationController.navigateToManageNotificationPreferences()
    }
}
