package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.PerformerViewData
import com.zenvazo.grandpool.usecase.viewdata.PerformersViewData
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.get

class PerformerElementsCollector(
    private val collector: FlowCollector<List<GPPerformerItemViewModel>>,
    private val transform: (PerformersViewData) -> Iterable<PerformerViewData>,
    private val impl: GPHomeTabViewModelImpl
) : FlowCollector<Any?> {
    /**
     * Throws ClassCastException if upstream emits anything but PerformersViewData; an empty
     * transform result emits an empty list.
     */
    override suspend fun emit(value: Any?) {
        collector.emit(
            (value as PerformersViewData).run {
                transform.invoke(this)
            }.map { viewData ->
                impl.get<GPPerformerItemViewModel>(parameters =
                PerformerParametersFactory(impl, viewData)
                )
            }
        )
    }
}
