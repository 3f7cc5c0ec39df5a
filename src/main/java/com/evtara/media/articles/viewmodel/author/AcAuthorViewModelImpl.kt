package com.evtara.media.articles.viewmodel.author

import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModelImpl
import com.evtara.media.articles.viewmodel.main.AcMainNavigationListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

/**
 * Implementation of [AcAuthorViewModel].
 */
class AcAuthorViewModelImpl(
    coroutineScope: CoroutineScope,
    author: ArticleViewData.Author,
    private val navigationListener: AcMainNavigationListener
) : VMDViewModelImpl(coroutineScope), AcAuthorViewModel {
    /**
     * Derived from the author data's hash, so two authors with equal data get the same identifier;
     * the image trigger source below reuses it.
     */
    override val identifier = author.hashCode().toString()

    override val name: VMDTextViewModel = VMDComponents.Text.empty(
        coroutineScope = coroutineScope
    ) {
        text = author.fullName.orEmpty()
        // Hidden only when the name is null; an empty name still shows, as an empty text.
        isHidden = author.fullName == null
    }

    override val title: VMDTextViewModel = VMDComponents.Text.withContent(
        content = author.jobTitle.orEmpty(),
        coroutineScope = coroutineScope
    ) {
        isHidden = author.jobTitle == null
    }

    override val image = AcResizableImageViewModelImpl(
        resizableImage = author.resizableImage,
        placeholderImageResource = AcImageResource.AUTHOR_IMAGE_PLACEHOLDER,
        coroutineScope = coroutineScope,
        identifier = "author:${identifier}"
    ).apply {
        isHidden = author.resizableImage == null
    }

    /**
     * Null when the author has no URL, so the author is not clickable in that case.
     */
    override val onClick = author.url?.let { url ->
        {
            navigationListener.navigateToUrl(url)
        }
    }

    /**
     * Computed once at construction from the three parts, so the author is hidden only when name,
     * title and image are all hidden.
     */
    override var isHidden: Boolean = name.isHidden && title.isHidden && image.isHidden
}
