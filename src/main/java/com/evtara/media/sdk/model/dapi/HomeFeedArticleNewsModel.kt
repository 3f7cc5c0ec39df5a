package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType

/**
 * Only id, publishingDate, live, images, categories and type must be supplied; optional links and
 * identifiers default to null and contentType to UNKNOWN.
 */
data class HomeFeedArticleNewsModel(
    val id: String,
    val specialEventImageUrl: String?,
    val title: String?,
    val images: List<AdaptiveImage>,
    val description: String?,
    val sponsor: NewsModelSponsor?,
    val author: NewsModelAuthor?,
    val publishingDate: String,
    val live: Boolean,
    val categories: List<String>,
    val type: HomeFeedArticleType,
    val axisId: String? = null,
    val duration: String? = null,
    val deepLink: String? = null,
    val url: String? = null,
    val contentType: ItemContentType = ItemContentType.UNKNOWN,
)
