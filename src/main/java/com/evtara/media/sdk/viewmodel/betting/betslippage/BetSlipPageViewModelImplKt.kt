package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipEmptyPageContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPagePendingContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPagePendingContentViewModelImpl
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageValueContentViewData
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Placeholder state holding only a pending content view model. The page uses it at construction
 * and when Pending carries no value.
 */
internal fun createPendingViewModel(coroutineScope: CoroutineScope): VMDStateViewModelImpl<BetSlipPageContentViewModel, BetSlipPagePendingContentViewModel, GenericErrorViewModel> = VMDStateViewModelImpl(
  pendingModel = BetSlipPagePendingContentViewModelImpl(
    coroutineScope = coroutineScope
  ),
  coroutineScope = coroutineScope
)

/**
 * Turns loaded view data into a content state. Empty data gets the empty-page view model and value
 * data gets the value view model. There is no else branch, so a new subtype of the view data must
 * be added here or the when stops compiling, unless the type is sealed.
 */
internal fun createContentViewModel(
  betSlipPageContentViewData: BetSlipPageContentViewData,
  coroutineScope: CoroutineScope,
  listener: BetSlipPageListener,
  viewModelFactory: VMDViewModelFactory,
  analyticsContext: StateFlow<AnalyticsContext?>
): VMDStateViewModelImpl<BetSlipPageContentViewModel, BetSlipPagePendingContentViewModel, GenericErrorViewModel> =
  when (betSlipPageContentViewData) {
    is BetSlipEmptyPageContentViewData -> VMDStateViewModelImpl(
      successModel = viewModelFactory.createBetSlipPageEmptyContentViewModel(
        coroutineScope = coroutineScope,
        listener = listener,
        viewData = betSlipPageContentViewData,
        analyticsContext = analyticsContext
      ),
      coroutineScope = coroutineScope
    )

    is BetSlipPageValueContentViewData -> VMDStateViewModelImpl(
      successModel = viewModelFactory.createBetSlipPageValueContentViewModel(
        coroutineScope = coroutineScope,
        listener = listener,
        viewData = betSlipPageContentViewData,
        analyticsContext = analyticsContext
      ),
      coroutineScope = coroutineScope
    )
  }
