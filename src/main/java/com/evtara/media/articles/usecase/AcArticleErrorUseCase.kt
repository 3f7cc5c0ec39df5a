package com.evtara.media.articles.usecase

/**
 * Turns any failure from loading an article into a user-facing message.
 */
interface AcArticleErrorUseCase {
    fun mapToErrorMessage(throwable: Throwable): String
}
