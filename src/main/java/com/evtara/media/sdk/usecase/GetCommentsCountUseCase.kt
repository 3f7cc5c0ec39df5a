package com.evtara.media.sdk.usecase

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Loads the comment count of an article as text.
 */
interface GetCommentsCountUseCase {
    fun getCommentsCount(articleId: String): Publisher<DataState<String, Throwable>>

    /**
     * Signals in the error state that comments are hidden, as opposed to a loading failure.
     */
    class CommentsHidden : Throwable()
}
