package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class SearchModeMappingCollector(
  private val collector: FlowCollector<GPSearchViewModel>,
  private val viewModel: GPGroupViewModelImpl
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    // True selects the view model's local search, false selects its remote search; the same
    // instances are re-emitted on each toggle.
    collector.emit(
      if (value) viewModel.localSearch else viewModel.remoteSearch
    )
  }
}
