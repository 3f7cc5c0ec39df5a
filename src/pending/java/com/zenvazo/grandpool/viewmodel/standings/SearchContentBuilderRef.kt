package com.zenvazo.grandpool.viewmodel.standings

import com.zenvazo.grandpool.usecase.viewdata.GPSearchPoolerViewData
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/**
 * Function object that delegates search result content creation to searchContentBuilder.
 */
internal class SearchContentBuilderRef(
    private val viewModel: GPStandingsTabViewModelImpl
) : (GPSearchPoolerViewData) -> VMDIdentifiableContent {
    override fun invoke(p1: GPSearchPoolerViewData): VMDIdentifiableContent {
        return viewModel.searchContentBuilder(p1)
    }
}
