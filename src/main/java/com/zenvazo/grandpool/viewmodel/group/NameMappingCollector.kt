package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData

import kotlinx.coroutines.flow.FlowCollector

internal class NameMappingCollector(
  private val collector: FlowCollector<String>
) : FlowCollector<GPGroupViewData?> {
  override suspend fun emit(value: GPGroupViewData?) {
    // A null group maps to an empty name, so downstream always receives a String.
    collector.emit(value?.name ?: "")
  }
}
