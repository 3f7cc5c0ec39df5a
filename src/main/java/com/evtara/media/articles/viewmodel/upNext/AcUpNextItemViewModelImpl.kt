package com.evtara.media.articles.viewmodel.upNext

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModel
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * One entry of the up-next list. A tap hands navigation to onItemTapped first and then reports
 * analytics.
 */
class AcUpNextItemViewModelImpl(
    coroutineScope: CoroutineScope,
    articleData: ArticleViewData.UpNextArticle,
    relatedContent: List<AcRelatedArticle>,
    onItemTapped: ((
        id: String,
        relatedContent: List<AcRelatedArticle>,
        collectionId: String?,
        analyticsContext: AcAnalyticsContext.ArticleContext
    ) -> Unit),
    analyticsContext: AcAnalyticsContext.ArticleContext,
    analyticsReceiver: AcAnalyticsReceiver,
    i18N: I18N
) : VMDViewModelImpl(coroutineScope), AcUpNextItemViewModel {

    /**
     * The article id also serves as the list identifier and tags image log messages, for example
     * "upNext:abc".
     */
    override val identifier: String = articleData.articleId

    override val image: AcResizableImageViewModel = AcResizableImageViewModelImpl(
        resizableImage = articleData.resizableImage,
        placeholderImageResource = AcImageResource.UP_NEXT_PLACEHOLDER,
        coroutineScope = coroutineScope,
        identifier = "upNext:$identifier"
    )

    /**
     * A null description becomes "" and hides the text.
     */
    override val description: VMDTextViewModel = VMDComponents.Text.withContent(
        articleData.description.orEmpty(),
        coroutineScope
    ) { updateDescriptionVisibility(articleData, this) }

    /**
     * Captures the constructor arguments, so a tap always uses the data given at creation.
     */
    override val actionBlock: (() -> Unit) = {
        handleItemTap(
            onItemTapped = onItemTapped,
            article = articleData,
            relatedContent = relatedContent,
            analyticsContext = analyticsContext,
            analyticsReceiver = analyticsReceiver,
            i18N = i18N
        )
    }

    private fun handleItemTap(
        onItemTapped: ((
            id: String,
            relatedContent: List<AcRelatedArticle>,
            collectionId: String?,
            analyticsContext: AcAnalyticsContext.ArticleContext
        ) -> Unit),
        article: ArticleViewData.UpNextArticle,
        relatedContent: List<AcRelatedArticle>,
        analyticsContext: AcAnalyticsContext.ArticleContext,
        analyticsReceiver: AcAnalyticsReceiver,
        i18N: I18N
    ) {
        // Navigation is requested before the analytics event, so an exception in onItemTapped
        // means no event is sent.
        onItemTapped(
            article.articleId,
            relatedContent.map {
                // Each related article is rebuilt from its four fields, so onItemTapped gets a
                // list of new instances rather than the caller's.
                AcRelatedArticle(
                    it.id,
                    it.imageUrl,
                    it.title,
                    it.type
                )
            },
            article.papiCollectionId,
            analyticsContext
        )

        // position is always 0 because up-next is reported as a single shelf. Only itemPosition,
        // from article.index, varies. For context id "42", pageId is "up_next-42". A null
        // description is sent as an empty title.
        analyticsReceiver.onArticleShelfContentViewed(
            analyticsContext = analyticsContext,
            contentId = article.articleId,
            contentName = article.description.orEmpty(),
            shelfName = i18N.get(AcKWordTranslation.AC_UP_NEXT),
            shelfId = "up_next-${analyticsContext.id}",
            positionVertical = 0,
            positionHorizontal = article.index,
            papiCollectionId = article.papiCollectionId
        )
    }

    /**
     * Called once when the text model is built. It does not track later changes to the
     * description.
     */
    private fun updateDescriptionVisibility(
        article: ArticleViewData.UpNextArticle,
        textViewModel: VMDTextViewModelImpl
    ) {
        textViewModel.isHidden = article.description.isNullOrEmpty()
    }
}
