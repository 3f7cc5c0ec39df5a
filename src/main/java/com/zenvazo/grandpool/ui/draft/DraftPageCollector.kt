package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.pager.PagerState
import com.zenvazo.grandpool.viewmodel.draft.GPDraftViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Moves the pager to each emitted index. ref.element requests one instant jump, after which moves
 * animate.
 */
internal class DraftPageCollector(
    private val pagerState: PagerState,
    private val ref: Ref.BooleanRef,
    private val model: GPDraftViewModel
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val nextPage = value
        // -1 means no target; out-of-range or already-current pages are ignored.
        if (nextPage != -1 && pagerState.pageCount > nextPage && pagerState.currentPage != nextPage) {
            if (ref.element)
                // Resets the flag so only the first qualifying jump skips the animation.
                pagerState.scrollToPage(nextPage).also { ref.element = false }
            else try {
                pagerState.animateScrollToPage(nextPage)
            } catch (ex: CancellationException) {
                // Keep the view model on the page the pager actually stopped at.
                model.index = pagerState.currentPage
            }
        }
    }
}
