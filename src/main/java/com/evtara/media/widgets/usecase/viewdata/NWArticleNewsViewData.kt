package com.evtara.media.widgets.usecase.viewdata

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable so each state can be encoded with a type discriminator and restored;
 * adding a subtype changes the set of encoded forms that stored data must match.
 */
@Serializable
sealed interface NWArticleNewsViewData {
    @Serializable
    data object Loading : NWArticleNewsViewData

    @Serializable
    data class Content(
        val headerTitle: String,
        val articles: List<ArticleDetails>,
        val isPending: Boolean,
    ) : NWArticleNewsViewData {
        /**
         * Null publishing date and accessibility label are allowed; deepLink is required for every
         * article.
         */
        @Serializable
        data class ArticleDetails(
            val id: String,
            val title: String,
            val type: String,
            val publishingDate: String?,
            val image: NWImageViewData?,
            val deepLink: String,
            val publishingDateAccessibilityLabel: String?,
            val nextArticleButtonAccessibilityLabel: String,
            val previousArticleButtonAccessibilityLabel: String,
        )
    }

    @Serializable
    data class Error(
        override val title: String,
        override val subtitle: String,
    ) : NWArticleNewsViewData, NWErrorViewData.Error

    /**
     * Unlike Error, this state also carries the retry button label, so the widget can offer a
     * retry action.
     */
    @Serializable
    data class RetryableError(
        override val title: String,
        override val subtitle: String,
        override val retryButtonText: String,
    ) : NWArticleNewsViewData, NWErrorViewData.RetryableError
}
