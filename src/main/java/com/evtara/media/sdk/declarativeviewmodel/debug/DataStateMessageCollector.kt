package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Accepts any DataState payload because only the state kind is inspected.
 */
internal class DataStateMessageCollector(val viewModel: DebugViewModelImpl) : FlowCollector<DataState<*, *>> {
  override suspend fun emit(value: DataState<*, *>) {
    handleState(value)
  }

  /**
   * Messages are dropped when the view model has no listener, since the call is null-safe.
   */
  suspend fun handleState(state: DataState<*, *>) {
    when (state) {
      is DataState.Data -> viewModel.listener?.showMessage(viewModel.i18N.get(KWordTranslation.DEBUG_TOKEN_UPDATE_SUCCESS))
      is DataState.Error -> viewModel.listener?.showMessage(viewModel.i18N.get(KWordTranslation.DEBUG_TOKEN_UPDATE_ERROR))
      else -> {}
    }
  }
}
