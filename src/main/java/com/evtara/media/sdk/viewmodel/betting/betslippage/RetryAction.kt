package com.evtara.media.sdk.viewmodel.betting.betslippage

/**
 * Retry callback for the error view, which reloads the page's content flow.
 */
internal class RetryAction(private val impl: BetSlipPageViewModelImpl) : () -> Unit {
  override fun invoke() {
    retry()
  }

  fun retry() {
    impl.contentFlow.retry()
  }

}
