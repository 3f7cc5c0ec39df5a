package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPSearchResult
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/**
 * Named function type forwarding to the view model's searchContentBuilder, so it can be passed
 * where a (GPSearchResult) -> VMDIdentifiableContent is expected.
 */
internal class SearchContentBuilderRef(private val viewModel: GPGroupViewModelImpl) : (GPSearchResult) -> VMDIdentifiableContent {
    fun buildSearchContent(searchResult: GPSearchResult): VMDIdentifiableContent {
        return viewModel.searchContentBuilder(searchResult)
    }

    override fun invoke(searchResult: GPSearchResult): VMDIdentifiableContent =
        buildSearchContent(searchResult)
}
