package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.viewmodel.search.GPSearchViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchModeMappingFlow(
  private val upstream: Flow<Boolean>,
  private val viewModel: GPGroupViewModelImpl
) : Flow<GPSearchViewModel> {
  override suspend fun collect(collector: FlowCollector<GPSearchViewModel>) {
    // Every collection builds its own collector bound to this view model, so the search flow
    // follows the latest upstream Boolean.
    upstream.collect(SearchModeMappingCollector(collector, viewModel))
  }
}
