package com.evtara.media.sdk.usecase.customfeed

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.CategoryResolutionUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoItemDataTimeMetaDataUseCase
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import org.koin.core.annotation.Single

/**
 * Registered with Koin as a single shared instance.
 */
@Single
internal class CustomFeedArticleUseCaseImpl(
    private val videoItemDataTimeMetaDataUseCase: VideoItemDataTimeMetaDataUseCase,
    private val categoryResolutionUseCase: CategoryResolutionUseCase
) : CustomFeedArticleUseCase {

    /**
     * Only ARTICLE items expose an article id; every other type yields null so callers cannot open
     * them as articles.
     */
    private fun resolveArticleId(viewData: HomeFeedArticleNewsModel): String? {
        return when (viewData.type) {
            HomeFeedArticleType.ARTICLE -> viewData.id
            else -> null
        }
    }

    private fun resolveStyle(viewData: HomeFeedArticleNewsModel): CustomFeedItemViewModel.ArticleNewsViewModel.Style {
        // Exhaustive over HomeFeedArticleType, so adding a type makes this fail to compile until
        // it gets a style; POST_AUDIO, AUDIO and LINK render as articles.
        return when (viewData.type) {
            HomeFeedArticleType.ARTICLE,
            HomeFeedArticleType.POST_AUDIO,
            HomeFeedArticleType.AUDIO,
            HomeFeedArticleType.LINK -> CustomFeedItemViewModel.ArticleNewsViewModel.Style.ARTICLE

            HomeFeedArticleType.VIDEO -> CustomFeedItemViewModel.ArticleNewsViewModel.Style.VIDEO
        }
    }

    private fun resolveThumbnailIcon(viewData: HomeFeedArticleNewsModel): VMDImageResource {
        return when {
            viewData.type == HomeFeedArticleType.AUDIO -> ZenvaZoImageResources.AUDIO_ICON
            viewData.type == HomeFeedArticleType.VIDEO -> ZenvaZoImageResources.VIDEO_PLAY_ICON
            // A LINK gets the play icon only when it carries a non-empty axisId; without one it
            // falls through to no icon.
            viewData.type == HomeFeedArticleType.LINK && !viewData.axisId.isNullOrEmpty() -> ZenvaZoImageResources.VIDEO_PLAY_ICON
            else -> VMDImageResource.none
        }
    }

    /**
     * Missing title and duration become empty strings rather than null, so the view data always
     * has text fields; the raw model is kept as articleViewData.
     */
    override fun buildViewData(newModel: ItemModel.NewsModel, logoType: LogoType): CustomFeedArticleViewData {
        val model = newModel.toHomeFeedArticle()
        return CustomFeedArticleViewData(
            identifier = model.id,
            newsCategoryModel = categoryResolutionUseCase.resolveWidgetCategory(newModel, logoType),
            title = model.title ?: "",
            publishingDate = videoItemDataTimeMetaDataUseCase.getElapsedTime(model.publishingDate),
            publishingDateForAccessibility = videoItemDataTimeMetaDataUseCase.getElapsedTimeForAccessibility(model.publishingDate),
            images = model.images,
            thumbnailIcon = resolveThumbnailIcon(model),
            thumbnailInformation = model.duration ?: "",
            style = resolveStyle(model),
            articleViewData = model,
            articleId = resolveArticleId(model)
        )
    }
}
