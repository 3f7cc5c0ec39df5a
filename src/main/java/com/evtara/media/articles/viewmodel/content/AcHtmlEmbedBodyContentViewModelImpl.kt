package com.evtara.media.articles.viewmodel.content

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDProgressViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.evtara.media.articles.extensions.toFlow
import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.model.baseUrl
import com.evtara.media.articles.usecase.AcEmbedContentViewData
import com.evtara.media.articles.usecase.AcHtmlEmbedUseCase
import com.evtara.media.articles.usecase.AcUrlEmbedUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Wraps one embed's content state; the public constructors build the flow for a social or iframe
 * embed, so the rest of the class only reacts to that flow's states.
 */
class AcHtmlEmbedBodyContentViewModelImpl private constructor(
    coroutineScope: CoroutineScope,
    private val embedContent: Flow<DataState<AcEmbedContentViewData, Throwable>>,
    contentBaseUrl: String?,
    contentExternalUrl: String?,
    i18N: I18N,
    override val accessibilityText: String?,
) : BaseHtmlEmbedImpl(null, coroutineScope) {

    /**
     * The identifier comes from this instance's hash code, so two models for the same embed get
     * different identifiers.
     */
    override val identifier = hashCode().toString()

    init {
        // The whole embed hides only when the content fails to load; pending and loaded states
        // keep it visible.
        bindHidden(embedContent.map { it.isError(false) })
        bindWidth(embedContent.filterValue().map { it.width?.toFloat() })
    }

    override val webView: AcWebViewModel = DefaultAcWebViewModelImpl(
        "",
        coroutineScope = coroutineScope,
    ).apply {
        // The web view stays hidden until data arrives, so the loading indicator and the web view
        // are never shown together for pending content.
        bindHidden(embedContent.map { !it.hasData() })
        bindHtml(embedContent.filterValue().map { it.content })
        baseUrl = contentBaseUrl
        mimeType = "text/html"
    }

    override val loading: VMDProgressViewModel = VMDComponents.Progress.indeterminate(coroutineScope) {
        // The spinner shows only while the content is pending and hides on data or error.
        bindHidden(embedContent.map { !it.isPending(false) })
    }

    /**
     * An iframe embed passes no external URL, so it falls back to an empty string.
     */
    override val externalContentUrl = contentExternalUrl ?: ""
    override val accessibilityActionText = i18N.get(AcKWordTranslation.AC_OPEN)

    constructor(
        coroutineScope: CoroutineScope,
        embedBody: ArticleViewData.BodyContent.SocialEmbed,
        isDark: Flow<Boolean>,
        urlEmbedUseCase: AcUrlEmbedUseCase,
        i18N: I18N,
        accessibilityText: String?,
    ) : this(
        coroutineScope = coroutineScope,
        embedContent = coroutineScope.socialEmbedContentFlow(embedBody, urlEmbedUseCase, isDark),
        contentBaseUrl = embedBody.type.baseUrl,
        contentExternalUrl = embedBody.url,
        i18N = i18N,
        accessibilityText = accessibilityText,
    )

    constructor(
        coroutineScope: CoroutineScope,
        embedBody: ArticleViewData.BodyContent.IFrameEmbed,
        isDark: Flow<Boolean>,
        htmlEmbedUseCase: AcHtmlEmbedUseCase,
        i18N: I18N,
        accessibilityText: String?,
    ) : this(
        coroutineScope = coroutineScope,
        embedContent = coroutineScope.iFrameEmbedContentFlow(embedBody, htmlEmbedUseCase, isDark),
        contentBaseUrl = embedBody.type?.baseUrl,
        contentExternalUrl = null,
        i18N = i18N,
        accessibilityText = accessibilityText,
    )
}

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
        val embedStateFlow = DataState.data<AcEmbedContentViewData, Throwable>(
            AcEmbedContentViewData(
                useCase.html(
                    htmlContent = iFrameEmbed.html,
                    isDark = isDark,
                    addCss = iFrameEmbed.isHtmlEmbedContent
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
                url = socialEmbed.url,
                isDark = isDark,
                maxWidth = socialEmbed.maxWidth
            )
        )
    }.stateIn(this, SharingStarted.WhileSubscribed(), DataState.pending())
