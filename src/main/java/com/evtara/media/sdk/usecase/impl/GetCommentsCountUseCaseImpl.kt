package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.viafoura.ViafouraCommentsSummary
import com.evtara.media.sdk.repository.ViafouraRepository
import com.evtara.media.sdk.usecase.GetCommentsCountUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapDataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class GetCommentsCountUseCaseImpl(
    private val viafouraRepository: ViafouraRepository
) : GetCommentsCountUseCase {

    override fun getCommentsCount(articleId: String): Publisher<DataState<String, Throwable>> {
        return viafouraRepository
            .getCommentsSummary(articleId)
            .mapDataState { it.toCommentsCountState() }
    }

    companion object {
        private fun ViafouraCommentsSummary.toCommentsCountState():
            DataState<String, Throwable> {
            // When comments are hidden, this is returned as an error state (CommentsHidden)
            // instead of a count, so callers can tell it apart from zero.
            return if (settings.isHidden) {
                DataState.error(GetCommentsCountUseCase.CommentsHidden())
            } else {
                val totalCount = totalVisibleContent
                // Counts above 99 are capped for display: 100 becomes "99+", while 99 stays "99".
                DataState.data(if (totalCount > 99) "99+" else "$totalCount")
            }
        }
    }
}
