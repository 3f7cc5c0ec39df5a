package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.AcArticleErrorUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Every component shares the given coroutineScope, so cancelling that scope tears them all down
 * together.
 */
class AcArticleErrorStateViewModelImpl(
    override val identifier: String,
    coroutineScope: CoroutineScope,
    i18N: I18N,
    throwable: Throwable,
    articleErrorUseCase: AcArticleErrorUseCase,
    retryActionBlock: () -> Unit
) : VMDViewModelImpl(coroutineScope), AcArticleStateViewModel.Error {

    /**
     * Placeholder shown where the carousel would be, so the error layout keeps the article's
     * shape.
     */
    override val carouselPlaceholderImage: VMDImageViewModel =
        VMDComponents.Image.local(AcImageResource.ARTICLE_IMAGE_PLACEHOLDER, coroutineScope)

    /**
     * The message is computed once from the throwable at construction; a later error needs a new
     * instance.
     */
    override val message: VMDTextViewModel =
        VMDComponents.Text.withContent(articleErrorUseCase.mapToErrorMessage(throwable), coroutineScope)

    override val image: VMDImageViewModel =
        VMDComponents.Image.local(AcImageResource.ARTICLE_ERROR_ICON, coroutineScope)

    /**
     * Tapping retry runs retryActionBlock directly; this view model does not itself switch to a
     * loading state.
     */
    override val retryButton: VMDButtonViewModel<VMDTextContent> =
        VMDComponents.Button.withText(
            i18N.get(AcKWordTranslation.AC_RETRY_BUTTON),
            coroutineScope
        ) { actionBlock = retryActionBlock }
}
