package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.datasources.DataState

internal class ExpireBduAction(
  private val viewModel: DebugViewModelImpl,
  private val listener: DebugListener
) {
  suspend operator fun invoke() {
    // Only Data and Error produce a message; any other state is ignored silently.
    viewModel.expireBduUseCase.expireBdu()
      .let { updateBduResult ->
        when (updateBduResult) {
          is DataState.Data -> listener.showMessage(viewModel.i18N.get(KWordTranslation.DEBUG_TOKEN_UPDATE_SUCCESS))
          is DataState.Error -> listener.showMessage(viewModel.i18N.get(KWordTranslation.DEBUG_TOKEN_UPDATE_ERROR))
          else -> {}
        }
      }
  }
}
