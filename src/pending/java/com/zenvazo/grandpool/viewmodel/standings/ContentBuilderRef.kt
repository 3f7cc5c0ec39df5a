package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel

/**
 * Function object that delegates item view model creation to the view model's contentBuilder.
 */
internal class ContentBuilderRef(
    private val viewModel: GPStandingsTabViewModelImpl
) : (GPPoolerItemViewData) -> GPPoolerItemViewModel {
    override fun invoke(p1: GPPoolerItemViewData): GPPoolerItemViewModel {
        return viewModel.contentBuilder(p1)
    }
}
