package com.evtara.media.articles.usecase

import com.evtara.media.articles.logger.AcLogger
import com.evtara.media.articles.model.AcOEmbedResponse
import com.evtara.media.articles.model.OEmbedType
import com.evtara.media.articles.repository.AcOEmbedRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Single

@Single
internal class AcUrlEmbedUseCaseImpl(
    private val cssEmbedUseCase: AcCssEmbedUseCase,
    private val oEmbedRepository: AcOEmbedRepository,
) : AcUrlEmbedUseCase {

    /**
     * Builds a full HTML page so the embed renders standalone; margin and padding are zeroed so
     * the content starts at the page edge. A null css leaves an empty style block.
     */
    private fun wrapInHtmlDocument(bodyHtml: String, css: String?): String =
        """
        <!DOCTYPE html>
        <html>
            <head>
                <style>${css ?: ""}</style>
            </head>
            <body style="margin:0;padding:0">
                $bodyHtml
            </body>
        </html>
        """.trimIndent()

    /**
     * Picks the provider-specific fetch by embed type, then turns each successful response into
     * view data; error and loading states pass through mapValue untouched.
     */
    override fun getEmbedContent(
        embedType: OEmbedType,
        url: String,
        darkMode: Boolean,
        maxWidth: Int
    ): Flow<DataState<AcEmbedContentViewData, Throwable>> =
        when (embedType) {
            OEmbedType.TWITTER -> oEmbedRepository.fetchTwitterEmbed(
                embedType,
                url,
                darkMode,
                maxWidth
            )

            OEmbedType.TIKTOK -> oEmbedRepository.fetchTiktokEmbed(
                embedType,
                url
            )

            // Facebook posts, Facebook videos and Instagram share one fetch, which takes maxWidth
            // but not darkMode.
            OEmbedType.FACEBOOK_POST, OEmbedType.FACEBOOK_VIDEO, OEmbedType.INSTAGRAM -> oEmbedRepository.fetchMetaEmbed(
                embedType,
                url,
                maxWidth
            )

            else -> {
                // Unknown types fail immediately with a single error state instead of throwing, so
                // collectors always get a Flow.
                AcLogger.e("AcUrlEmbedUseCase", "Unsupported embed type: $embedType")
                flowOf(DataState.error<AcOEmbedResponse, Throwable>(IllegalArgumentException("Embed $embedType not supported.")))
            }
        }.mapValue { response ->
            // Constrain the embed to its declared width when the width is a valid number
            val bodyHtml = response.width?.toIntOrNull()?.let { width ->
                "<div style=\"width: ${width}px\"> ${response.html} </div>"
            } ?: response.html

            val htmlContent = wrapInHtmlDocument(
                bodyHtml,
                cssEmbedUseCase.getCss(darkMode))

            // The width is parsed again here, so a non-numeric width such as "100%" yields null
            // here and no wrapper div above.
            AcEmbedContentViewData(htmlContent, response.width?.toIntOrNull())
        }

    companion object
}
