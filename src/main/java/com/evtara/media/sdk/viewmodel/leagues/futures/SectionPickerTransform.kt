package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import kotlinx.coroutines.flow.FlowCollector

/**
 * transformLatest step of a section: each picker pair fetches that section's futures for the
 * pair's bucket, cancelling the fetch of the previous pair.
 */
internal class SectionPickerTransform(
    private val viewModel: BettingFuturesViewModelImpl,
    private val section: FuturesPage.Section
) : suspend (FlowCollector<Any?>, Pair<String, String>) -> Unit {
    /**
     * Each pair gets a fresh SectionFuturesFlatMap, so nothing carries over between pairs. The
     * downstream collector is shared across them.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, pair: Pair<String, String>) {
        SectionFuturesFlatMap(viewModel, section).collectFutures(collector, pair)
    }
}
