package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NameMappingFlow(
  private val upstream: Flow<GPGroupViewData?>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    // Cold mapping flow; each collect starts a fresh upstream collection wrapped in a new
    // name-mapping collector.
    upstream.collect(NameMappingCollector(collector))
  }
}
