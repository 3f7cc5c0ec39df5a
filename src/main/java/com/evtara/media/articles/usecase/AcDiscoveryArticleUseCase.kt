package com.evtara.media.articles.usecase

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcAdvertisementResolver
import com.evtara.media.articles.bootstrap.AcAdvertisementResolver.AcAdvertisementViewData
import com.evtara.media.articles.bootstrap.AcCategoryResolver
import com.evtara.media.articles.exceptions.AcEmptyBodyContentException
import com.evtara.media.articles.exceptions.AcNoHtmlContentException
import com.evtara.media.articles.exceptions.AcNoMetaConfigurationException
import com.evtara.media.articles.exceptions.AcUnsupportedEmbedTypeException
import com.evtara.media.articles.exceptions.AcUnsupportedWidgetTypeException
import com.evtara.media.articles.factories.AcBodyWidgetViewModelFactory
import com.evtara.media.articles.graphql.fragment.ArticleFields
import com.evtara.media.articles.graphql.fragment.ArticleFields.Bio
import com.evtara.media.articles.graphql.fragment.ArticleFields.BodyContent
import com.evtara.media.articles.graphql.fragment.ArticleFields.EmbeddedVideo
import com.evtara.media.articles.graphql.fragment.ArticleFields.HeroImage
import com.evtara.media.articles.graphql.fragment.ArticleFields.HeroVideo
import com.evtara.media.articles.graphql.fragment.ArticleFields.RelatedContent
import com.evtara.media.articles.graphql.fragment.BodyContentFields
import com.evtara.media.articles.graphql.fragment.EmbedBodyContentFields
import com.evtara.media.articles.graphql.fragment.HtmltextBodyContentFields
import com.evtara.media.articles.graphql.fragment.ImageFields
import com.evtara.media.articles.graphql.fragment.ImageRenditionFields
import com.evtara.media.articles.graphql.fragment.RelatedContentFields
import com.evtara.media.articles.graphql.fragment.WidgetBodyContentFields
import com.evtara.media.articles.graphql.title
import com.evtara.media.articles.graphql.type.RelatedArticle
import com.evtara.media.articles.logger.AcLogger
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.OEmbedType
import com.evtara.media.articles.repository.AcConfigurationRepository
import com.evtara.media.articles.repository.AcDiscoveryArticlesRepository
import com.evtara.media.articles.usecase.ArticleViewData.Author
import com.evtara.media.articles.usecase.ArticleViewData.UpNextArticle
import com.evtara.media.articles.usecase.ArticleViewData.Video
import com.evtara.media.articles.usecase.personalization.AcPersonalizedSuggestedArticleData
import com.evtara.media.articles.usecase.personalization.AcPersonalizedUseCase
import com.evtara.media.articles.viewdata.AcRenditionsImages
import com.evtara.media.articles.viewdata.AcRenditionsImages.ImageRendition
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import io.ktor.http.Url
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import kotlin.math.min

@Single
class AcDiscoveryArticleUseCase(
    private val acDiscoveryArticlesRepository: AcDiscoveryArticlesRepository,
    private val acCategoryResolver: AcCategoryResolver,
    private val acAdvertisementResolver: AcAdvertisementResolver,
    private val acPersonalizedUseCase: AcPersonalizedUseCase,
    private val configurationRepository: AcConfigurationRepository,
    private val widgetViewModelFactory: AcBodyWidgetViewModelFactory,
    @Named("ANALYTICS_RECEIVER") private val analyticsReceiver: AcAnalyticsReceiver,
    @Named("LANGUAGE_CODE") private val languageCode: String,
    @Named("PAPI_ENABLED") private val papiEnabled: Boolean,
) : AcArticleUseCase {
    internal fun articleAnalyticsParams(articleId: String, vararg params: Pair<String, Any?>): Map<String, String> =
        mapOf("articleId" to articleId, *params).mapValues { it.value.toString() }

    /**
     * Both ends are inclusive, and a null bound leaves that side open.
     */
    private fun isWithinWindow(dateToCheck: DateTimeTz, start: DateTimeTz?, end: DateTimeTz?) =
        (start == null || dateToCheck >= start) && (end == null || dateToCheck <= end)

    override fun getArticleData(
        articleId: String,
        relatedArticles: List<AcRelatedArticle>,
        advertisementPathOverride: String?,
        bodyContentWidth: Flow<Float>,
    ): Flow<DataState<ArticleViewData, Throwable>> {
        val suggestedArticlesDataFlow = fetchSuggestedArticles(articleId)

        return createArticleFlow(articleId, suggestedArticlesDataFlow, relatedArticles, advertisementPathOverride, bodyContentWidth)
    }

    private fun fetchSuggestedArticles(articleId: String): Flow<DataState<List<AcPersonalizedSuggestedArticleData>, Throwable>> =
        if (papiEnabled) {
            // Suggestions are only requested when PAPI is on. Otherwise an immediate empty list
            // makes up-next fall back to related content.
            acPersonalizedUseCase.getPapiSuggestedArticles(articleId).mapValue { it }
        } else {
            flowOf(DataState.data(emptyList()))
        }

    private fun createArticleFlow(
        articleId: String,
        suggestedArticlesDataFlow: Flow<DataState<List<AcPersonalizedSuggestedArticleData>, Throwable>>,
        relatedArticles: List<AcRelatedArticle>,
        advertisementPath: String?,
        bodyContentWidth: Flow<Float>,
    ): Flow<DataState<ArticleViewData, Throwable>> =
        acDiscoveryArticlesRepository
            .getArticle(articleId)
            .map { result ->
                if (result is DataState.Error) {
                    // Errors are reported, then still passed through as the flow's error state.
                    analyticsReceiver.onArticleNonFatal(result.error, articleAnalyticsParams(articleId))
                }
                // Suggestions are passed as a flow and not awaited, so the article renders before
                // personalization completes.
                result.mapData { articleFields ->
                    buildArticleViewData(
                        currentArticleId = articleId,
                        articleFields = articleFields,
                        suggestedArticlesData = suggestedArticlesDataFlow,
                        relatedArticles = relatedArticles,
                        advertisementPathOverride = advertisementPath,
                        bodyContentWidth = bodyContentWidth,
                    )
                }
            }

    internal fun buildArticleViewData(
        currentArticleId: String,
        articleFields: ArticleFields,
        suggestedArticlesData: Flow<DataState<List<AcPersonalizedSuggestedArticleData>, Throwable>>,
        relatedArticles: List<AcRelatedArticle>,
        advertisementPathOverride: String?,
        bodyContentWidth: Flow<Float>,
    ): ArticleViewData {
        val tagInfo = articleFields.tagInfo.orEmpty()
        // Tags without a type, or without a title in the current language, are dropped before
        // resolving category and advertisement.
        val tags =
            tagInfo
                .filterNotNull()
                .filter { tag -> tag.tagId !in excludedTagIds && tag.type != null && tag.title(languageCode) != null }
                .map { tag -> AcCategoryResolver.Tag(tag.type!!, tag.title(languageCode)!!) }
        val category = acCategoryResolver.resolveCategory(tags)
        val advertisement = acAdvertisementResolver.resolveAdvertisement(tags, advertisementPathOverride)

        return ArticleViewData(
            articleId = currentArticleId,
            categoryTitle = category?.title,
            categoryImageUrlRegular = category?.image?.regularImageUrl,
            categoryImageUrlHighContrast = category?.image?.highContrastImageUrl,
            articleTitle = articleFields.title,
            publishedDate = articleFields.publishedDate,
            heroItems = mapHeroImages(articleFields.heroImages.orEmpty()),
            videos = mapHeroVideos(articleFields.heroVideos.orEmpty()),
            bodyContent =
                bodyContentWidth.map { measuredBodyContentWidth ->
                    mapBodyContent(
                        bodyContent = articleFields.bodyContent,
                        embeddedVideos = articleFields.embeddedVideos.orEmpty(),
                        advertisement = advertisement,
                        bodyContentWidth = measuredBodyContentWidth,
                        articleId = currentArticleId,
                    )
                },
            authors = mapAuthors(articleFields.bios.orEmpty()),
            upNextArticles =
                createUpNextItems(
                    currentArticleId = currentArticleId,
                    suggestedArticlesData = suggestedArticlesData,
                    relatedContent = articleFields.relatedContent.orEmpty(),
                    relatedArticles = relatedArticles,
                ),
            articleUrl = articleFields.canonicalUrl,
            autoPlayEnabled = configurationRepository.configuration.value.autoPlayEnabled,
            source = articleFields.byline ?: articleFields.creditLine,
        )
    }

    // This function transforms Article Fields Authors in ArticleViewData.Author
    private fun mapAuthors(bios: List<Bio>): List<ArticleViewData.Author> =
        bios.map { bio ->
            val name = listOfNotNull(bio.firstName, bio.lastName).takeIf { it.isNotEmpty() }?.joinToString(" ")
            val title = bio.jobTitle
            val image = bio.image?.toRenditionsImages()
            Author(fullName = name, jobTitle = title, resizableImage = image)
        }

    private fun createUpNextItems(
        currentArticleId: String,
        suggestedArticlesData: Flow<DataState<List<AcPersonalizedSuggestedArticleData>, Throwable>>,
        relatedContent: List<RelatedContent>,
        relatedArticles: List<AcRelatedArticle>,
    ): Flow<List<UpNextArticle>> =
        suggestedArticlesData
            .mapValue { suggestedArticles ->
                selectUpNextArticles(currentArticleId, suggestedArticles, relatedContent, relatedArticles)
            }
            .filterNot { result -> result is DataState.Pending }
            .map { result ->
                when (result) {
                    is DataState.Data -> result.value
                    is DataState.Error ->
                        selectUpNextArticles(currentArticleId, emptyList(), relatedContent, relatedArticles)
                    else -> result.value().orEmpty()
                }.distinctBy { it.articleId }
            }

    internal fun selectUpNextArticles(
        currentArticleId: String,
        suggestedArticles: List<AcPersonalizedSuggestedArticleData>,
        relatedContent: List<RelatedContent>,
        relatedArticles: List<AcRelatedArticle>,
    ): List<UpNextArticle> =
        when {
            // Priority order: personalized suggestions, then related-article entries from the
            // article itself, then neighbours in the supplied list.
            suggestedArticles.isNotEmpty() -> {
                suggestedArticles.mapIndexed { index, suggestedArticle ->
                    val image = AcRenditionsImages(sourceImageUrl = suggestedArticle.imageUrl, renditions = emptyList())
                    UpNextArticle(
                        articleId = suggestedArticle.articleId,
                        description = suggestedArticle.description,
                        type = suggestedArticle.type,
                        resizableImage = image,
                        index = index,
                        papiCollectionId = suggestedArticle.papiCollectionId,
                    )
                }
            }
            // This branch is taken only when at least one related entry is a related article.
            // Other entries are dropped by mapRelatedContent.
            relatedContent.any { it.__typename == RelatedArticle.type.name } -> {
                mapRelatedContent(relatedContent)
            }
            else -> mapRelatedArticlesUpNext(currentArticleId, relatedArticles)
        }

    private fun mapRelatedContent(relatedContent: List<RelatedContent>): List<UpNextArticle> =
        relatedContent
            .mapNotNull { content -> with(RelatedContentFields) { content.asRelatedArticle() }?.takeIf { it.sourceId != null } }
            .mapIndexed { index, article ->
                UpNextArticle(
                    articleId = article.sourceId.orEmpty(),
                    description = article.title,
                    type = article.contentType,
                    resizableImage = article.imageSourceURL?.let { url -> AcRenditionsImages(sourceImageUrl = url, renditions = emptyList()) },
                    index = index,
                )
            }

    // This function transforms Body Content Fields in ArticleViewData.BodyContent,but excludes those which are not supported
    private fun mapBodyContent(
        bodyContent: List<BodyContent>,
        embeddedVideos: List<EmbeddedVideo>,
        advertisement: AcAdvertisementViewData?,
        bodyContentWidth: Float,
        articleId: String,
    ): List<ArticleViewData.BodyContent> {
        // The index is the position in the raw body list, including items that get dropped, so
        // widget ids stay stable across widths.
        val videos = bodyContent.mapIndexedNotNull { index, content ->
            when (content) {
                is HtmltextBodyContentFields -> mapHtmlText(content)
                is EmbedBodyContentFields -> mapEmbedContent(content, embeddedVideos, bodyContentWidth, articleId)
                is WidgetBodyContentFields -> mapWidget(content, index)
                else -> null
            }
        }.ifEmpty {
            reportEmptyBodyContent(articleId)
            emptyList()
        }
        return insertAdvertisement(videos, advertisement)
    }

    // This function transforms Embed Body Content Fields in ArticleViewData.BodyContent
    private fun mapEmbedContent(
        content: EmbedBodyContentFields,
        embeddedVideos: List<EmbeddedVideo>,
        bodyContentWidth: Float,
        articleId: String,
    ): ArticleViewData.BodyContent? =
        when (content.role) {
            "facebook-embed" -> mapFacebookEmbed(content, bodyContentWidth)
            "twitter-embed" -> mapSocialEmbed(content, bodyContentWidth)
            "instagram-embed" -> {
                // Instagram embeds need both Meta credentials. Without them, the embed is skipped
                // and reported here, and the later reportUnsupportedEmbed reports it again as
                // unsupported.
                val configuration = configurationRepository.configuration.value.metaApiConfiguration
                if (configuration.appId.isEmpty() || configuration.clientToken.isEmpty()) {
                    AcLogger.e("AcDiscoveryArticleUseCase", "Meta API configuration is not valid: $configuration")
                    analyticsReceiver.onArticleNonFatal(
                        AcNoMetaConfigurationException,
                        articleAnalyticsParams(articleId, "embedType" to content.role),
                    )
                    null
                } else mapSocialEmbed(content, bodyContentWidth)
            }
            "spotify-embed" -> mapSocialEmbed(content, bodyContentWidth)
            "embeddedImage" -> mapEmbeddedImage(content)
            "embeddedVideo" -> mapEmbeddedVideo(content, embeddedVideos)
            "youtube-embed" -> mapYoutubeEmbed(content, bodyContentWidth)
            "html-embed" -> mapHtmlEmbed(content, bodyContentWidth)
            "stats-table" -> mapStatsTable(content)
            else ->
                {
                    AcLogger.e("AcDiscoveryArticleUseCase", "Unsupported embed content: ${content.role}")
                    null
                }
        }.also { bodyContent -> reportUnsupportedEmbed(bodyContent, articleId, content) }

    private fun reportUnsupportedEmbed(
        bodyContent: ArticleViewData.BodyContent?,
        articleId: String,
        content: BodyContentFields,
    ) {
        if (bodyContent != null) return

        when (content) {
            is EmbedBodyContentFields ->
                analyticsReceiver.onArticleNonFatal(
                    AcUnsupportedEmbedTypeException(content.role),
                    articleAnalyticsParams(articleId, "embedType" to content.role),
                )
            is HtmltextBodyContentFields ->
                analyticsReceiver.onArticleNonFatal(AcNoHtmlContentException, articleAnalyticsParams(articleId))
            is WidgetBodyContentFields ->
                analyticsReceiver.onArticleNonFatal(
                    AcUnsupportedWidgetTypeException(content.role),
                    articleAnalyticsParams(articleId, "widgetType" to content.role),
                )
            else -> Unit
        }
    }

    private fun reportEmptyBodyContent(articleId: String) {
        analyticsReceiver.onArticleNonFatal(AcEmptyBodyContentException, articleAnalyticsParams(articleId))
    }

    private fun mapFacebookEmbed(
        content: EmbedBodyContentFields,
        bodyContentWidth: Float,
    ): ArticleViewData.BodyContent? {
        val url = content.url ?: return null
        // A "href" query parameter holds the actual post or video link. The "post" path check
        // picks between the post and video oEmbed types and their width caps, 350 and 480.
        val href = Url(url).parameters["href"]
        if (href != null) {
            return if (Url(url).encodedPath.contains("post")) {
                ArticleViewData.BodyContent.SocialEmbed(type = OEmbedType.FACEBOOK_POST, url = href, maxWidth = min(bodyContentWidth, 350.0f).toInt())
            } else {
                ArticleViewData.BodyContent.SocialEmbed(type = OEmbedType.FACEBOOK_VIDEO, url = href, maxWidth = min(bodyContentWidth, 480.0f).toInt())
            }
        }

        // Without an href, the raw embed html is rendered as an iframe instead.
        val embeddedVideoStream = content.html ?: return null
        return ArticleViewData.BodyContent.IFrameEmbed(html = embeddedVideoStream, width = min(bodyContentWidth, 350.0f))
    }

    private fun mapSocialEmbed(
        content: EmbedBodyContentFields,
        bodyContentWidth: Float,
    ): ArticleViewData.BodyContent? {
        val type =
            when (content.role) {
                "spotify-embed" -> OEmbedType.SPOTIFY
                "twitter-embed" -> OEmbedType.TWITTER
                "instagram-embed" -> OEmbedType.INSTAGRAM
                else -> return null
            }
        val url = content.url ?: return null
        return ArticleViewData.BodyContent.SocialEmbed(type = type, url = url, maxWidth = min(bodyContentWidth, 350.0f).toInt())
    }

    private fun mapYoutubeEmbed(
        content: EmbedBodyContentFields,
        bodyContentWidth: Float,
    ): ArticleViewData.BodyContent? {
        val html = content.html ?: return null
        // Without both numeric dimensions, no ratio can be computed, so the html is used unchanged
        // at the full body width.
        val width = html.extractNumericAttribute("width") ?: return ArticleViewData.BodyContent.IFrameEmbed(html, bodyContentWidth)
        val height = html.extractNumericAttribute("height") ?: return ArticleViewData.BodyContent.IFrameEmbed(html, bodyContentWidth)
        // A zero width means the body has not been measured yet. Scaling to it would produce a
        // zero-sized frame, so the raw html is passed through instead.
        if (bodyContentWidth == 0f) return ArticleViewData.BodyContent.IFrameEmbed(html, bodyContentWidth)
        // Never wider than the body, 480, or the iframe's own declared width, so small embeds are
        // not stretched.
        val visibleWidth = min(min(bodyContentWidth, 480.0f), width)
        // Keeps the source aspect ratio. For example, an iframe of width 560 and height 315 in a
        // 400-wide body gives visibleWidth 400 and visibleHeight 315 / 560 * 400 = 225.
        val visibleHeight = height / width * visibleWidth
        return ArticleViewData.BodyContent.IFrameEmbed(
            wrapIframe(html.stripAttributes("width", "height"), visibleHeight, visibleWidth),
            visibleWidth,
        )
    }

    private fun mapHtmlEmbed(
        content: EmbedBodyContentFields,
        bodyContentWidth: Float,
    ): ArticleViewData.BodyContent? {
        val html = content.html ?: return null
        val regex = """<p>(.*?)</p>""".toRegex()
        val result =
            html.split("</p>").filter {
                it.isNotEmpty()
            }.map { (it + "</p>").trimStart() }
        val isHtmlText = result.all { regex.matches(it) }
        if (isHtmlText) return ArticleViewData.BodyContent.HtmlText(html = html.cleanHtml())
        // Anything that is neither plain paragraphs nor an iframe or script embed is dropped. The
        // null is then reported as an unsupported embed.
        if (!(html.contains("<iframe") || html.contains("<script"))) return null
        return ArticleViewData.BodyContent.IFrameEmbed(html = html.cleanHtml(), width = bodyContentWidth, isHtmlEmbedContent = true)
    }

    // This function transforms html text
    private fun mapHtmlText(content: HtmltextBodyContentFields): ArticleViewData.BodyContent.HtmlText? {
        val html = content.html
        return if (html != null) {
            ArticleViewData.BodyContent.HtmlText(html = html.cleanHtml())
        } else {
            AcLogger.e("AcDiscoveryArticleUseCase", "HtmlText content is null")
            null
        }
    }

    // This function transforms Embed image
    private fun mapEmbeddedImage(content: EmbedBodyContentFields): ArticleViewData.BodyContent? {
        // Missing parts are skipped, and all-null gives an empty description.
        val description = listOfNotNull(content.title, content.description, content.caption, content.byLine).joinToString(" ")
        val url = content.url ?: return null
        return ArticleViewData.BodyContent.ImageEmbed(AcRenditionsImages(url), description)
    }

    // This function transforms Embed video
    private fun mapEmbeddedVideo(
        content: EmbedBodyContentFields,
        embeddedVideos: List<EmbeddedVideo>,
    ): ArticleViewData.BodyContent? {
        val thumbnailUrl = content.thumbnailURL ?: return null
        val clipId = content.clipId ?: return null
        // A video embed needs a matching clip in embeddedVideos. Otherwise it is dropped, and
        // authentication defaults to false.
        val embeddedVideo = embeddedVideos.firstOrNull { it.clipId == clipId } ?: return null
        return ArticleViewData.BodyContent.VideoEmbed(
            clipId = clipId,
            resizableImage = AcRenditionsImages(sourceImageUrl = thumbnailUrl, renditions = emptyList()),
            authenticated = embeddedVideo.authenticated ?: false,
        )
    }

    private fun mapStatsTable(content: EmbedBodyContentFields): ArticleViewData.BodyContent? {
        val html = content.html ?: return null
        return ArticleViewData
            .BodyContent
            .StatsTableEmbed(tableHeader = content.tableHeader ?: "", html = html)
            .takeUnless { it.html.isBlank() }
    }

    // This function transforms Widget
    private fun mapWidget(content: WidgetBodyContentFields, index: Int) =
        content.type?.let { type ->
            val widgetContent =
                ArticleViewData.BodyContent.WidgetContent(
                    identifier = "$index-$type",
                    type = type,
                    content = buildWidgetParams(content),
                )

            // Widgets without a type, or of a type the factory cannot build, are omitted. The null
            // triggers an unsupported-widget report only through reportUnsupportedEmbed callers.
            if (widgetViewModelFactory.supportedWidgets.contains(type)) {
                widgetContent
            } else {
                null
            }
        }

    /**
     * Null league or gameId entries are omitted instead of passed as null.
     */
    private fun buildWidgetParams(widget: WidgetBodyContentFields): Map<String, Any> =
        mapOf(
            "league" to widget.league,
            "gameId" to widget.gameId,
        ).filterValues { it != null }.mapValues { it.value!! }

    private fun mapHeroImages(heroImages: List<HeroImage>): List<ArticleViewData.HeroItem.Image> =
        heroImages
            .filter { it.imageSourceURL != null }
            .distinctBy { it.imageSourceURL }
            .map {
                ArticleViewData.HeroItem.Image(
                    AcRenditionsImages(sourceImageUrl = it.imageSourceURL!!, renditions = it.imageRenditions?.toImageRenditions().orEmpty()),
                    it.description,
                )
            }

    private fun mapHeroVideos(heroVideos: List<HeroVideo>): List<ArticleViewData.Video> {
        // Evaluated once per build, so a video's on/off window is checked against the build time,
        // not the display time. Both bounds are inclusive, and a null bound is open.
        val currentTime = DateTimeTz.nowLocal()
        return heroVideos
            .filter { video -> video.clipId != null && isWithinWindow(currentTime, video.onTime, video.offTime) }
            .distinctBy { it.clipId }
            .map { video ->
                Video(
                    video.clipId!!,
                    video.authenticated ?: false,
                    video.title ?: "",
                    video.image?.description ?: "",
                    video.image?.toRenditionsImages(),
                    video.duration?.toDoubleOrNull(),
                    video.liveStream ?: false,
                )
            }
    }

    private fun ImageFields.toRenditionsImages(): AcRenditionsImages? {
        val imageUrl = this.imageSourceURL ?: return null
        val renditions = this.imageRenditions?.toImageRenditions().orEmpty()
        return AcRenditionsImages(sourceImageUrl = imageUrl, renditions = renditions)
    }

    private fun List<ImageRenditionFields?>.toImageRenditions(): List<ImageRendition> =
        this.mapNotNull { rendition ->
            val width = rendition?.width?.toIntOrNull() ?: return@mapNotNull null
            val height = rendition?.height?.toIntOrNull() ?: return@mapNotNull null
            val url = rendition?.url ?: return@mapNotNull null
            ImageRendition(
                width = width,
                // Square renditions are given a 16:9 height
                height = if (height == width) (width * 9 / 16) else height,
                url = url,
            )
        }.sortedBy { it.width }

    private fun mapRelatedArticlesUpNext(
        currentArticleId: String,
        relatedArticles: List<AcRelatedArticle>,
    ): List<ArticleViewData.UpNextArticle> {
        // Takes the articles that follow the current one in the list, up to 10. If the current id
        // is absent, the list is empty.
        val targetArticles = relatedArticles.dropWhile { it.id != currentArticleId }.drop(1)
        return targetArticles
            .take(10)
            .mapIndexed { index, article ->
                val image =
                    article.imageUrl?.let { url ->
                        AcRenditionsImages(sourceImageUrl = url, renditions = emptyList())
                    }
                UpNextArticle(
                    articleId = article.id,
                    description = article.title,
                    type = article.type,
                    resizableImage = image,
                    index = index,
                )
            }
    }

    // This function extracts a numeric attribute value from an html string
    private fun String.extractNumericAttribute(attribute: String) =
        Regex("$attribute=\"(\\d+)\"").find(this)?.groupValues?.getOrNull(1)?.toFloatOrNull()

    // This function wraps embedCode to fit screen if needed
    private fun wrapIframe(embedCode: String, height: Float, width: Float): String {
        return "<div align=\"center\">" +
            Regex("(<iframe[^>]*)").replace(embedCode) { matchResult ->
                "${matchResult.value} height=\"$height\" width=\"$width\""
            } +
            "</div>"
    }

    private fun String.stripAttributes(vararg attributeNames: String): String {
        // For example, the names width and height give width="[^"]*"|height="[^"]*". Only
        // double-quoted values are matched.
        val pattern = attributeNames.joinToString(prefix = "", separator = "|", postfix = "") { "$it=\"[^\"]*\"" }
        return Regex(pattern).replace(this, "")
    }

    private fun String.cleanHtml(): String {
        // Rules and empty paragraphs are removed before empty links. A link left empty by these
        // removals is still removed only if it ends up whitespace-only.
        return this
            .removeHorizontalRules()
            .removeEmptyParagraphs()
            .removeEmptyLinks()
    }

    private fun String.removeEmptyLinks(): String {
        // Only links with a double-quoted href and whitespace-only content match.
        val regex = """<a\s+[^>]*href\s*=\s*"[^"]*"\s*>(\s*)</a>""".toRegex()

        return regex.replace(this, "")
    }

    private fun String.removeEmptyParagraphs(): String {
        // Paragraphs holding only whitespace or &nbsp; are treated as empty.
        return replace("""<p[^>]*>(?:\s|&nbsp;)*</p>""".toRegex(), "")
    }

    private fun String.removeHorizontalRules(): String {
        return replace("""<hr[^>]*>""".toRegex(), "")
    }

    // This function merges ad with body content
    private fun insertAdvertisement(
        bodyContent: List<ArticleViewData.BodyContent>,
        advertisement: AcAdvertisementViewData?,
    ): List<ArticleViewData.BodyContent> = if (advertisement != null) {
        // The ad is placed relative to the first body item only. An empty body yields no ad at
        // all, because flatMapIndexed never runs.
        bodyContent.flatMapIndexed { index, content ->
            if (index == 0) {
                val adContent = ArticleViewData.BodyContent.Advertisement(advertisement.adUnitId, advertisement.slotName)
                splitWithAdvertisement(content, adContent)
            } else {
                listOf(content)
            }
        }
    } else {
        bodyContent
    }

    // This function splits the html body content in two at the position of the first closing paragraph
    private fun splitWithAdvertisement(
        bodyContent: ArticleViewData.BodyContent,
        advertisementContent: ArticleViewData.BodyContent.Advertisement,
    ): List<ArticleViewData.BodyContent> {
        return if (bodyContent is ArticleViewData.BodyContent.HtmlText) {
            val htmlText = bodyContent.html
            // Splits only at the first "</p>", so the advertisement lands after the first
            // paragraph and the rest stays one block. If there is no "</p>", there is a single
            // element and the ad is appended after the whole text.
            val elements = htmlText.split("</p>", limit = 2)
            mutableListOf<ArticleViewData.BodyContent>().apply {
                elements.forEachIndexed { index, string ->
                    if (index == 0) {
                        // The separator is consumed by split, so it is restored on the first half.
                        // It is restored only when the source actually contained it, so a
                        // paragraph-less text is not given a stray closing tag.
                        val closingTag =
                            if (htmlText.contains("</p>")) {
                                "</p>"
                            } else {
                                ""
                            }

                        addAll(
                            listOf(
                                ArticleViewData.BodyContent.HtmlText(html = string + closingTag),
                                advertisementContent,
                            ),
                        )
                    } else {
                        // The remainder is kept as is, even when empty. For example, "<p>a</p>"
                        // yields "<p>a</p>", the ad, then an empty HtmlText.
                        addAll(
                            listOf(
                                ArticleViewData.BodyContent.HtmlText(html = string),
                            ),
                        )
                    }
                }
            }
        } else {
            // Non-text first items cannot be split, so the ad simply follows them.
            listOf(bodyContent, advertisementContent)
        }
    }

    private companion object {
        /**
         * Tags with these ids never count toward category or advertisement resolution.
         */
        private val excludedTagIds = listOf("applenews")
    }
}
