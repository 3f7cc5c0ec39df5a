package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.usecase.BettingFuturesResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

internal class SectionFlatMapLatest(
    private val viewModel: BettingFuturesViewModelImpl
) {
    /**
     * The upstream value must be a Number, because it is cast before use and read as a section
     * index.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, upstreamValue: Any?) {
        // An index outside the section list, or a null list, emits a single Error(null) instead of
        // section content.
        collector.emitAll(
            viewModel.navigationData.sections?.getOrNull((upstreamValue as Number).toInt())?.let { section ->
                when (section) {
                    is FuturesPage.Section.TeamSection -> flowOf(BettingFuturesViewModelImpl.emptyPickerPair)
                    is FuturesPage.Section.PlayerSection -> viewModel.selectedPickerItem
                }.distinctUntilChanged().transformLatest(SectionPickerTransform(viewModel, section))
            } ?: flowOf(BettingFuturesResults.Error(null))
        )
    }
}
