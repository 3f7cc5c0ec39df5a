package com.evtara.media.widgets.usecase

import com.evtara.media.localization.WidgetsKWordTranslation
import com.evtara.media.widgets.model.NWArticleResponse
import com.evtara.media.widgets.model.NWFavouriteArticleNewsDataResponse
import com.evtara.media.widgets.repository.NWArticleNewsRepository
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.evtara.media.widgets.repository.NWImageRepository
import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData
import com.evtara.media.widgets.usecase.viewdata.NWImageViewData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Instant
import org.koin.core.annotation.Single

/**
 * Top stories come from the home feed; favourites and custom feeds from the favourites endpoint, with the dapi ids of the
 * favourite teams and leagues of the widget configuration, or the ids the user picked.
 */
@Single
class NWArticleNewsUseCaseImpl(
    private val articleNewsRepository: NWArticleNewsRepository,
    private val imageRepository: NWImageRepository,
    private val configurationRepository: NWConfigurationRepository,
    private val deeplinkUseCase: NWDeepLinkUseCase,
    private val timeFormatUseCase: NWTimeFormatUseCase,
    private val i18N: I18N,
) : NWArticleNewsUseCase {

    /**
     * Preview and placeholder build the same sample content and differ only in isPending.
     */
    override suspend fun getPreview(configuration: NWNewsFeedConfiguration): NWArticleNewsViewData.Content =
        placeholderContent(configuration, isPending = false)

    override fun getPlaceholder(configuration: NWNewsFeedConfiguration): NWArticleNewsViewData.Content =
        placeholderContent(configuration, isPending = true)

    /**
     * Loading is always emitted first, even when the fetch returns quickly.
     */
    override suspend fun fetchViewDataFlow(configuration: NWNewsFeedConfiguration): Flow<NWArticleNewsViewData?> = flow {
        emit(NWArticleNewsViewData.Loading)
        emit(fetchViewData(configuration))
    }

    override suspend fun fetchViewData(configuration: NWNewsFeedConfiguration): NWArticleNewsViewData {
        // A null id list means the top-stories feed, fetched without ids.
        val feedIds = when (val feed = configuration.feed) {
            NWNewsFeedConfiguration.TopStories -> null
            NWNewsFeedConfiguration.Favourites -> {
                // A missing configuration reports a configuration error, not an empty-favourites
                // error.
                val widget = configurationRepository.configuration.value ?: return error(
                    WidgetsKWordTranslation.NEWS_FEED_CONFIGURATION_ERROR_TITLE,
                    WidgetsKWordTranslation.NEWS_FEED_CONFIGURATION_ERROR_SUBTITLE
                )
                (widget.teams.filter { it.isFavorite }.map { it.dapi } + widget.leagues.filter { it.isFavorite }.map { it.dapi })
                    .ifEmpty {
                        // ifEmpty is inline, so this return leaves fetchViewData and no request is
                        // made.
                        return error(
                            WidgetsKWordTranslation.NEWS_FEED_EMPTY_FAVOURITES_ERROR_TITLE,
                            WidgetsKWordTranslation.NEWS_FEED_EMPTY_FAVOURITES_ERROR_SUBTITLE
                        )
                    }
            }
            is NWNewsFeedConfiguration.Custom -> feed.feedIds.filter { it.isNotEmpty() }.ifEmpty {
                // Only empty strings are dropped; whitespace-only ids are kept.
                return error(
                    WidgetsKWordTranslation.NEWS_FEED_CONFIGURATION_ERROR_TITLE,
                    WidgetsKWordTranslation.NEWS_FEED_CONFIGURATION_ERROR_SUBTITLE
                )
            }
        }

        // Any exception from either fetch becomes a retryable error instead of propagating.
        val articles = try {
            if (feedIds == null) {
                // Sections whose items are null count as empty.
                articleNewsRepository.fetchData().data.appcontent.flatMap { it.items.orEmpty() }
            } else {
                // Offset 0, so only the first page of the favourites feed is read.
                when (val response = articleNewsRepository.fetchFavouritesFeedData(favorites = feedIds, offset = 0)) {
                    is NWFavouriteArticleNewsDataResponse.TSNResponse -> response.data.data
                    is NWFavouriteArticleNewsDataResponse.RDSResponse -> response.data.appcontent
                }
            }
        } catch (e: Exception) {
            return NWArticleNewsViewData.RetryableError(
                title = i18N[WidgetsKWordTranslation.RUNTIME_ERROR_TITLE],
                subtitle = i18N[WidgetsKWordTranslation.RUNTIME_ERROR_SUBTITLE],
                retryButtonText = i18N[WidgetsKWordTranslation.RETRY_BUTTON_TEXT]
            )
        }

        // Articles without an id are removed and duplicates keep their first occurrence before the
        // limit is applied, so the limit counts unique articles. With limit 3, ids [a, null, a, b,
        // c, d] give a, b, c.
        val details = articles.filter { it.id != null }.distinctBy { it.id }.take(configuration.limit)
            .map { buildArticle(it, configuration) }
        // Removal of id-less and duplicate articles can leave nothing, which shows the empty-feed
        // error, not empty content.
        if (details.isEmpty()) {
            return error(WidgetsKWordTranslation.NEWS_FEED_EMPTY_TITLE, WidgetsKWordTranslation.NEWS_FEED_EMPTY_SUBTITLE)
        }
        return NWArticleNewsViewData.Content(headerTitle = headerTitle(configuration), articles = details, isPending = false)
    }

    private suspend fun buildArticle(
        article: NWArticleResponse,
        configuration: NWNewsFeedConfiguration
    ): NWArticleNewsViewData.Content.ArticleDetails {
        // The id is never null here, because null ids were filtered out before this call.
        val id = article.id.orEmpty()
        // The publishing date is shown as the time elapsed since it; a date that can't be read shows nothing.
        val date = article.publishingDate?.let { runCatching { Instant.parse(it) }.getOrNull() }
        val imageUrl = imageUrl(article.images.orEmpty(), configuration.imageQuality)
        return NWArticleNewsViewData.Content.ArticleDetails(
            id = id,
            title = article.title,
            type = article.type,
            publishingDate = date?.let { timeFormatUseCase.formatElapsedTime(it) },
            image = imageUrl?.let {
                // Image data is fetched only when fetchImages is set. Articles are built in order,
                // one fetch after another.
                NWImageViewData(
                    imageUrl = it,
                    imageData = if (configuration.fetchImages) imageRepository.fetchImageData(it) else null,
                    darkThemeImageUrl = null,
                    darkThemeImageData = null
                )
            },
            deepLink = deeplinkUseCase.articleDeeplink(id),
            publishingDateAccessibilityLabel = date?.let { timeFormatUseCase.getElapsedTimeSinceDateForAccessibility(it) },
            nextArticleButtonAccessibilityLabel = i18N[WidgetsKWordTranslation.NEWS_NEXT_ARTICLE_BUTTON_ACCESSIBILITY_LABEL],
            previousArticleButtonAccessibilityLabel = i18N[WidgetsKWordTranslation.NEWS_PREVIOUS_ARTICLE_BUTTON_ACCESSIBILITY_LABEL],
        )
    }

    /**
     * Image types carry their width in their digits (e.g. landscape_980): low quality takes the narrowest, medium the
     * middle one, high the widest.
     */
    private fun imageUrl(images: List<NWArticleResponse.Image>, quality: NWNewsFeedConfiguration.ImageQuality): String? {
        // All digits of the type are joined, so "16x9_980" ranks as 169980. Types without digits,
        // or whose digits overflow an Int, rank 0 and sort first. With 320, 600 and 980, LOW gives
        // 320, MEDIUM index 3/2 = 1 gives 600, and HIGH gives 980.
        val sorted = images.sortedBy { image -> image.type.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        return when (quality) {
            NWNewsFeedConfiguration.ImageQuality.LOW -> sorted.firstOrNull()
            // For an even count this takes the upper middle: with 4 images it picks index 2.
            NWNewsFeedConfiguration.ImageQuality.MEDIUM -> sorted.getOrNull(sorted.size / 2)
            NWNewsFeedConfiguration.ImageQuality.HIGH -> sorted.lastOrNull()
        }?.url
    }

    /**
     * The title depends only on the feed kind, not on the ids.
     */
    private fun headerTitle(configuration: NWNewsFeedConfiguration): String = i18N[
        when (configuration.feed) {
            NWNewsFeedConfiguration.TopStories -> WidgetsKWordTranslation.NEWS_HEADER_TOP_STORIES_TITLE
            NWNewsFeedConfiguration.Favourites -> WidgetsKWordTranslation.NEWS_HEADER_FAVORITES_TITLE
            is NWNewsFeedConfiguration.Custom -> WidgetsKWordTranslation.NEWS_HEADER_CUSTOM_TITLE
        }
    ]

    /**
     * Sample articles (titles 0 to 3, then the "other" title) up to the configured limit, without images or dates.
     */
    private fun placeholderContent(configuration: NWNewsFeedConfiguration, isPending: Boolean) = NWArticleNewsViewData.Content(
        headerTitle = headerTitle(configuration),
        articles = List(configuration.limit) { index ->
            NWArticleNewsViewData.Content.ArticleDetails(
                id = "$index",
                title = i18N[SAMPLE_TITLES.getOrElse(index) { WidgetsKWordTranslation.SAMPLE_ARTICLE_TITLE_OTHER }],
                type = PLACEHOLDER_TYPE,
                publishingDate = null,
                image = null,
                deepLink = deeplinkUseCase.defaultDeeplink(),
                publishingDateAccessibilityLabel = null,
                nextArticleButtonAccessibilityLabel = i18N[WidgetsKWordTranslation.NEWS_NEXT_ARTICLE_BUTTON_ACCESSIBILITY_LABEL],
                previousArticleButtonAccessibilityLabel = i18N[WidgetsKWordTranslation.NEWS_PREVIOUS_ARTICLE_BUTTON_ACCESSIBILITY_LABEL],
            )
        },
        isPending = isPending
    )

    /**
     * Unlike a failed fetch, these errors offer no retry button.
     */
    private fun error(title: WidgetsKWordTranslation, subtitle: WidgetsKWordTranslation) =
        NWArticleNewsViewData.Error(title = i18N[title], subtitle = i18N[subtitle])

    private companion object {
        // Shared by every sample article.
        const val PLACEHOLDER_TYPE = "article"
        // Indexes past 3 use the "other" sample title.
        val SAMPLE_TITLES = listOf(
            WidgetsKWordTranslation.SAMPLE_ARTICLE_TITLE_0,
            WidgetsKWordTranslation.SAMPLE_ARTICLE_TITLE_1,
            WidgetsKWordTranslation.SAMPLE_ARTICLE_TITLE_2,
            WidgetsKWordTranslation.SAMPLE_ARTICLE_TITLE_3,
        )
    }
}
