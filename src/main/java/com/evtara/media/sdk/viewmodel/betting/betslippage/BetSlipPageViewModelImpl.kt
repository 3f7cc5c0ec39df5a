package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.betting.BetSlipContentUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Starts in the pending state from the superclass call, then follows contentFlow once init binds
 * it, so the page shows a placeholder before any content arrives.
 */
internal class BetSlipPageViewModelImpl(
    betSlipContentUseCase: BetSlipContentUseCase,
  analyticsContext: StateFlow<AnalyticsContext?>,
    listener: BetSlipPageListener,
  viewModelFactory: VMDViewModelFactory,
    i18N: I18N,
    coroutineScope: CoroutineScope,
  themeProvider: ThemeProvider,
  isVisible: Flow<Boolean>



) : BaseBetSlipPageViewModelImpl(
  createPendingViewModel(coroutineScope),
  coroutineScope
){
    /**
     * Kept internal so RetryAction can call retry() on this flow; the use case is queried again on
     * each retry.
     */
    internal val contentFlow = RetryableDataFlow(coroutineScope) {
        betSlipContentUseCase.getContent(themeProvider, isVisible)
    }

  /**
   * Back goes to the settings pop-up first while it is shown, and only leaves the page through the
   * listener when the pop-up is hidden.
   */
  val navigateBackAction: () -> Unit = {

    if (!navigationBarSettingsPopUpViewModel.isHidden) {
      navigationBarSettingsPopUpViewModel.onBackPressed()
    } else  {
      listener.navigateBack()
    }

  }

  /**
   * This initializer reads navigateBackAction, so navigateBackAction must stay declared above it
   * or the property would still be null here.
   */
  override val navigationBarViewModel: VMDNavigationBarViewModel =
    viewModelFactory.createNavigationBarViewModel(
      null,
      imageDescriptor = VMDImageDescriptor.Local(ZenvaZoImageResources.BET_SLIP_PAGE_TITLE),
      titleAccessibility = AccessibilityViewData(label = i18N.get(KWordTranslation.BET_SLIP_NAVIGATION_BAR_TITLE)),
      leftButtonImage = ZenvaZoImageResources.DISMISS,
      rightButtonImage = ZenvaZoImageResources.BET_SLIP_SETTINGS,
      rightButtonAccessibility = AccessibilityViewData(label = i18N.get(
        KWordTranslation.BET_SLIP_SETTINGS_ACCESSIBILITY)),
      coroutineScope = coroutineScope,
      onLeftButtonTapped = navigateBackAction,
      onRightButtonTapped =  SettingsToggleAction(listener)

    )

  /**
   * Built with isExpanded false; expandedHeaderViewModel below differs only in isExpanded true.
   */
  override val headerViewModel = viewModelFactory.createBetSlipPageHeaderViewModel(
    isExpanded = false,
    coroutineScope = coroutineScope,
    listener = listener,
    analyticsContext = analyticsContext,
    themeProvider = themeProvider)

  override val expandedHeaderViewModel = viewModelFactory.createBetSlipPageHeaderViewModel(
    isExpanded = true,
    coroutineScope = coroutineScope,
    listener = listener,
    analyticsContext = analyticsContext,
    themeProvider = themeProvider)

  override val navigationBarSettingsPopUpViewModel: NavigationBarSettingsPopUpViewModel = viewModelFactory.createNavigationBarSettingsPopUpViewModel(
    coroutineScope = coroutineScope,
    listener = listener,
    analyticsContext = analyticsContext)

  /**
   * The warning is reset before binding, so content built from the first emission does not see a
   * leftover warning.
   */
  init {
    betSlipContentUseCase.resetWarning();
    // Pending that still holds a previous value keeps showing that content during a reload, and
    // falls back to the placeholder only when there is no value. An error shows a generic error
    // view whose retry reloads contentFlow.
    bind(contentFlow.map { dataState ->
      when (dataState) {
        is DataState.Data -> createContentViewModel(
          betSlipPageContentViewData = dataState.value,
          coroutineScope = coroutineScope,
          listener = listener,
          viewModelFactory = viewModelFactory,
          analyticsContext = analyticsContext
        )

        is DataState.Pending -> dataState.value
          ?.let { createContentViewModel(betSlipPageContentViewData = it, coroutineScope,listener
        ,viewModelFactory,analyticsContext) }
          ?: createPendingViewModel(coroutineScope)


        is DataState.Error -> VMDStateViewModelImpl(
          errorModel = viewModelFactory.createDefaultGenericErrorViewModel(coroutineScope, retryButtonAction = RetryAction(this)),
          coroutineScope = coroutineScope
        )
      }
    })
  }

}
