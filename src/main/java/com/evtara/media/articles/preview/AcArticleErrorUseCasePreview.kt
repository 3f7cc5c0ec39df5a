package com.evtara.media.articles.preview

import com.evtara.media.articles.usecase.AcArticleErrorUseCase

/**
 * Returns the same fixed text for every throwable, so error screens can be previewed.
 */
class AcArticleErrorUseCasePreview: AcArticleErrorUseCase {
    override fun mapToErrorMessage(throwable: Throwable): String {
        return "Error"
    }
}
