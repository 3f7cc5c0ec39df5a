package com.evtara.media.articles.viewmodel.content

import com.evtara.media.articles.extensions.toFlow
import com.evtara.media.articles.usecase.AcEmbedContentViewData
import com.evtara.media.articles.usecase.AcHtmlEmbedUseCase
import com.evtara.media.articles.usecase.AcUrlEmbedUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.datasources.DataState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Rebuilds the iframe HTML whenever the dark-mode flag changes; width is truncated to an Int.
 */
private fun CoroutineScope.iFrameEmbedContentFlow(
    iFrameEmbed: ArticleViewData.BodyContent.IFrameEmbed,
    useCase: AcHtmlEmbedUseCase,
    isDark: Flow<Boolean>
): Flow<DataState<AcEmbedContentViewData, Throwable>> {
    // transformLatest drops work for an older flag value when a new one arrives.
    return isDark.transformLatest { isDark: Boolean ->
        val embedStateFlow = DataState.data(
            AcEmbedContentViewData(
                useCase.html(
                    html = iFrameEmbed.html,
                    isDark = isDark,
                    isHtmlEmbedContent = iFrameEmbed.isHtmlEmbedContent
                ),
                iFrameEmbed.width.toInt()
            )
        ).toFlow()
        emitAll(embedStateFlow)
    }.stateIn(this, SharingStarted.WhileSubscribed(), DataState.pending())
}

/**
 * Refetches social embed content for each dark-mode value, cancelling the previous fetch.
 */
private fun CoroutineScope.socialEmbedContentFlow(
    socialEmbed: ArticleViewData.BodyContent.SocialEmbed,
    useCase: AcUrlEmbedUseCase,
    isDark: Flow<Boolean>
): Flow<DataState<AcEmbedContentViewData, Throwable>> =
    isDark.transformLatest { isDark: Boolean ->
        emitAll(
            useCase.getEmbedContent(
                embedType = socialEmbed.type,
                embedUrl = socialEmbed.url,
                isDark = isDark,
                defaultWidth = socialEmbed.maxWidth
            )
        )
    }.stateIn(this, SharingStarted.WhileSubscribed(), DataState.pending())
