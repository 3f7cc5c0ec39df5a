package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.usecase.viewdata.GPSearchResult
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

internal class SearchContentBuilderFunction(
    private val viewModel: GPHomeTabViewModelImpl
) : (GPSearchResult) -> VMDIdentifiableContent {
    /**
     * All building is delegated to the view model's searchContentBuilder, so this class adds no
     * logic of its own.
     */
    fun buildSearchContent(searchResult: GPSearchResult): VMDIdentifiableContent =
        viewModel.searchContentBuilder(searchResult)

    /**
     * Lets this object be passed wherever a plain function from search result to content is
     * expected.
     */
    override fun invoke(searchResult: GPSearchResult): VMDIdentifiableContent = buildSearchContent(searchResult)
}
