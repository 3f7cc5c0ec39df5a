package com.evtara.media.sdk.usecase.customfeed

import com.evtara.media.sdk.model.dapi.AdaptiveImage
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedItemViewModel
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * View data of a Custom Feed article.
 */
data class CustomFeedArticleViewData(
    val identifier: String,
    val newsCategoryModel: NewsCategoryModel?,
    val title: String,
    val publishingDate: String,
    val publishingDateForAccessibility: String,
    val images: List<AdaptiveImage>,
    val thumbnailIcon: VMDImageResource,
    val thumbnailInformation: String,
    val style: CustomFeedItemViewModel.ArticleNewsViewModel.Style,
    val articleViewData: HomeFeedArticleNewsModel,
    val articleId: String?
)
