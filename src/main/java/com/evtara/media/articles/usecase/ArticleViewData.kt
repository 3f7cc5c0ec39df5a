package com.evtara.media.articles.usecase

import com.evtara.media.articles.model.OEmbedType
import com.evtara.media.articles.viewmodel.image.AcResizableImage
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * View state for one article screen; only articleId is required, and every other field defaults to
 * null, empty or zero so partial data can still build an instance.
 */
data class ArticleViewData(
    val articleId: String,
    val categoryTitle: String? = null,
    val categoryImageUrlRegular: String? = null,
    val categoryImageUrlHighContrast: String? = null,
    val articleTitle: String? = null,
    val publishedDate: DateTimeTz? = null,
    val heroItems: List<HeroItem> = emptyList(),
    val videos: List<Video> = emptyList(),
    val bodyContent: Flow<List<BodyContent>> = flowOf(emptyList()),
    val authors: List<Author> = emptyList(),
    val upNextArticles: Flow<List<UpNextArticle>> = flowOf(emptyList()),
    val articleUrl: String? = null,
    val autoPlayEnabled: Boolean? = null,
    val source: String? = null,
    val mainSectionId: String? = null,
    val videosEmbedded: Int = 0,
    val keywords: List<String> = emptyList(),
    val trustProject: TrustViewData? = null
) {
    data class TrustViewData(
        val corrections: List<Correction> = emptyList(),
        val footer: Footer? = null,
    ) {

        data class Correction(
            val type: CorrectionType,
            val description: String
        ){
            enum class CorrectionType {
                CORRECTION, CLARIFICATION,
            }
        }
        data class Footer(
            val reportAnErrorUrl: String? = null,
            val editorialStandardsUrl: String? = null,
            val whyTrustUsUrl: String? = null
        )
    }

    data class Author(
        val fullName: String? = null,
        val jobTitle: String? = null,
        val resizableImage: AcResizableImage? = null,
        val url: String? = null
    )

    data class Video(
        val clipId: String,
        val authenticated: Boolean,
        val title: String? = null,
        val imageDescription: String? = null,
        val resizableImage: AcResizableImage? = null,
        val durationInSeconds: Double? = null,
        val isLive: Boolean
    )

    sealed interface BodyContent {
        companion object {
            /**
             * Width caps in the same units as the maxWidth fields below; embeds default to the
             * wider 480 cap.
             */
            const val POST_CONTENT_MAX_WIDTH: Float = 350f
            const val WIDE_EMBED_CONTENT_MAX_WIDTH: Float = 480f
        }

        data class HtmlText(
            val html: String,
            val addParagraphPadding: Boolean = false
        ) : BodyContent

        data class ImageEmbed(
            val resizableImage: AcResizableImage,
            val description: String,
            val maxWidth: Float = WIDE_EMBED_CONTENT_MAX_WIDTH
        ) : BodyContent

        data class IFrameEmbed(
            val html: String,
            val width: Float,
            val isHtmlEmbedContent: Boolean = false,
            val type: OEmbedType? = null,
        ) : BodyContent

        data class ImageGalleryEmbed(
            val images: List<ImageEmbed>,
            val maxWidth: Float = WIDE_EMBED_CONTENT_MAX_WIDTH
        ) : BodyContent

        data class NativeTableEmbed(
            val header: List<String>,
            val rows: List<List<String>>
        ) : BodyContent

        data class QuoteEmbed(
            val quotes: List<String>,
            val source: String
        ) : BodyContent

        data class SocialEmbed(
            val type: OEmbedType,
            val url: String,
            val maxWidth: Int
        ) : BodyContent

        data class StatsTableEmbed(
            val tableHeader: String,
            val html: String
        ) : BodyContent

        data class VideoEmbed(
            val clipId: String,
            val resizableImage: AcResizableImage? = null,
            val authenticated: Boolean = false,
            val maxWidth: Float = WIDE_EMBED_CONTENT_MAX_WIDTH
        ) : BodyContent

        data class Advertisement(
            val adUnitId: String,
            val slotName: String
        ) : BodyContent

        data class WidgetContent(
            val identifier: String,
            val type: String,
            val content: Map<String, Any>
        ) : BodyContent
    }

    data class UpNextArticle(
        val articleId: String,
        val description: String? = null,
        val type: String? = null,
        val resizableImage: AcResizableImage? = null,
        val index: Int = 0,
        val papiCollectionId: String? = null
    )

    /**
     * Sealed: Image is the only kind; a new kind must be handled wherever hero items are mapped.
     */
    sealed interface HeroItem {
        data class Image(
            val resizableImage: AcResizableImage,
            val description: String?
        ) : HeroItem
    }
}
