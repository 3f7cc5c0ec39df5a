package com.evtara.media.sdk.declarativeviewmodel.debug

import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the buttons are rebuilt on each collection and emitted once.
 */
internal fun ListFlowProducer(viewModel: DebugViewModelImpl) = flow {
  emit(viewModel.buttonsWithCrashButtonsLast())
}
