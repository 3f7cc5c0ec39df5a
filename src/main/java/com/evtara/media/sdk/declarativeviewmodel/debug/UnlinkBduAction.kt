package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.datasources.DataState

internal class UnlinkBduAction(
  private val viewModel: DebugViewModelImpl,
  private val listener: DebugListener
) {
  suspend operator fun invoke() {
    // Reuses the token update messages; states other than Data and Error show nothing.
    viewModel.unlinkBduUseCase.unlinkBdu()
      .let { unlinkBduResult ->
        when (unlinkBduResult) {
          is DataState.Data -> listener.showMessage(viewModel.i18N.get(KWordTranslation.DEBUG_TOKEN_UPDATE_SUCCESS))
          is DataState.Error -> listener.showMessage(viewModel.i18N.get(KWordTranslation.DEBUG_TOKEN_UPDATE_ERROR))
          else -> {}
        }
      }
  }
}
