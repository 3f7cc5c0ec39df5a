package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.asAccessibilityDuration
import com.evtara.media.sdk.helper.viewmodel.pickMostAppropriateImageUrl
import com.evtara.media.sdk.usecase.customfeed.CustomFeedArticleViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class ArticleNewsViewModelImpl(
    viewData: CustomFeedArticleViewData,
    coroutineScope: CoroutineScope,
    listener: ArticleViewModelListener?,
    relatedArticles: List<RelatedArticle>,
    isLoading: Boolean,
    i18N: I18N
) : VMDViewModelImpl(coroutineScope), CustomFeedItemViewModel.ArticleNewsViewModel {

    /**
     * Stored so taps can be ignored while the item is still a loading placeholder.
     */
    override val isLoading = isLoading

    companion object;

    override val identifier: String = viewData.identifier

    /**
     * The category title is uppercased for display; with no category, the header gets null title,
     * logo and arrow.
     */
    override val header = VMDComponents.Button.customFeedNewsHeader(
        viewData.newsCategoryModel?.title?.uppercase(),
        viewData.newsCategoryModel?.logoUrl,
        viewData.newsCategoryModel?.icon?.let { VMDImageDescriptor.Local(it as VMDImageResource) },
        coroutineScope
    ) { setHeaderAction(viewData, listener) }

    override val title: VMDTextViewModel = VMDComponents.Text.withContent(viewData.title, coroutineScope)

    override val publishingDate = VMDComponents.Text.withContent(viewData.publishingDate, coroutineScope)

    /**
     * Image selection uses index 0 when choosing among the available images.
     */
    override val image: VMDImageViewModel = VMDComponents.Image.remote(
        pickMostAppropriateImageUrl(viewData.images, 0),
        VMDImageResource.none,
        coroutineScope
    )
    /**
     * The icon is hidden when the view data carries no image resource.
     */
    override val thumbnailIcon: VMDImageViewModel = VMDComponents.Image.local(
        viewData.thumbnailIcon,
        coroutineScope
    ) { updateThumbnailIconVisibility(viewData) }

    /**
     * The duration or info label is hidden when its text is empty.
     */
    override val thumbnailInformation: VMDTextViewModel = VMDComponents.Text.withContent(
        viewData.thumbnailInformation,
        coroutineScope
    ) { updateThumbnailInformationVisibility(viewData) }

    override val style = viewData.style

    override val actionBlock: () -> Unit = { handleArticleAction(viewData, listener, relatedArticles) }

    override val articleId = viewData.articleId

    /**
     * Only ARTICLE uses the article label; every other style is read as a video and includes a
     * spoken duration built from thumbnailInformation.
     */
    override val accessibilityViewData = AccessibilityViewData(
        when (style) {
            CustomFeedItemViewModel.ArticleNewsViewModel.Style.ARTICLE -> i18N.t(
                KWordTranslation.FAVOURITES_ARTICLE_ITEM_ACCESSIBILITY_LABEL,
                "article_title" to viewData.title,
                "publishing_date" to viewData.publishingDateForAccessibility,
                "header_title" to (viewData.newsCategoryModel?.title ?: "")
            )
            else -> i18N.t(
                KWordTranslation.FAVOURITES_VIDEO_ITEM_ACCESSIBILITY_LABEL,
                "video_title" to viewData.title,
                "publishing_date" to viewData.publishingDateForAccessibility,
                "header_title" to (viewData.newsCategoryModel?.title ?: ""),
                "duration" to viewData.thumbnailInformation.asAccessibilityDuration(i18N)
            )
        }
    )

    /**
     * A missing category yields an empty header title rather than failing.
     */
    override val openHeaderAccessibility = AccessibilityViewData(
        i18N.t(
            KWordTranslation.FAVOURITES_OPEN_HEADER_ACTION_ACCESSIBILITY_LABEL,
            "header_title" to (viewData.newsCategoryModel?.title ?: "")
        )
    )

    /**
     * Chooses the navigation for a tapped item from its article type; a null listener makes every
     * branch a no-op.
     */
    private fun handleArticleAction(viewData: CustomFeedArticleViewData, articleViewModelListener: ArticleViewModelListener?, relatedArticles: List<RelatedArticle>) {
        val articleViewItem = viewData.articleViewData

        // Taps on placeholders do nothing.
        if (isLoading) {
            return
        }

        when (articleViewItem.type) {
            // Links prefer the deep link, then video playback by axisId, then the web URL; with
            // none set, the tap is ignored.
            HomeFeedArticleType.LINK -> {
                if (!viewData.articleViewData.deepLink.isNullOrEmpty()) {
                    articleViewModelListener?.navigateToDeepLink(viewData.articleViewData.deepLink)
                } else if (!viewData.articleViewData.axisId.isNullOrEmpty()) {
                    articleViewModelListener?.launchVideo(
                        viewData.articleViewData.axisId,
                        viewData.articleViewData.categories
                    )
                } else if (!viewData.articleViewData.url.isNullOrEmpty()) {
                    articleViewModelListener?.navigateToWebPage(viewData.articleViewData.url)
                }
            }
            // Audio posts open their URL as a web page; a null URL does nothing.
            HomeFeedArticleType.POST_AUDIO -> {
                val url = viewData.articleViewData.url
                if (url != null) {
                    articleViewModelListener?.navigateToWebPage(
                        url
                    )
                }
            }
            // Related articles start at the current one, or at the first one when it is not in the list
            HomeFeedArticleType.ARTICLE -> articleViewModelListener?.navigateToArticleDetails(
                relatedArticles.drop(relatedArticles.indexOfFirst { it.id == viewData.identifier }.takeIf { it >= 0 } ?: 0),
                viewData.identifier
            )
            // The full article view data goes to the listener, which toggles playback.
            HomeFeedArticleType.AUDIO -> articleViewModelListener?.toggleAudio(
                viewData.articleViewData
            )
            // Unlike LINK, video has no web URL fallback.
            HomeFeedArticleType.VIDEO -> {
                if (!viewData.articleViewData.deepLink.isNullOrEmpty()) {
                    articleViewModelListener?.navigateToDeepLink(viewData.articleViewData.deepLink)
                } else if (!viewData.articleViewData.axisId.isNullOrEmpty()) {
                    articleViewModelListener?.launchVideo(
                        viewData.articleViewData.axisId,
                        viewData.articleViewData.categories
                    )
                }
            }
        }
    }

    /**
     * The header action is set through the builder lambda so it can read viewData and the
     * listener.
     */
    private fun VMDButtonViewModelImpl<CustomFeedNewsHeaderContent>.setHeaderAction(viewData: CustomFeedArticleViewData, articleViewModelListener: ArticleViewModelListener?) {
        actionBlock = { navigateToTeamDetails(viewData, articleViewModelListener) }
    }

    private fun navigateToTeamDetails(viewData: CustomFeedArticleViewData, articleViewModelListener: ArticleViewModelListener?) {
        // Header taps do nothing unless the category has a team entity.
        viewData.newsCategoryModel?.team?.also {
            articleViewModelListener?.navigateToTeamDetails(it)
        }
    }

    private fun VMDImageViewModelImpl.updateThumbnailIconVisibility(viewData: CustomFeedArticleViewData) {
        hidden = viewData.thumbnailIcon == VMDImageResource.none
    }

    private fun VMDTextViewModelImpl.updateThumbnailInformationVisibility(viewData: CustomFeedArticleViewData) {
        hidden = viewData.thumbnailInformation.isEmpty()
    }
}
