package com.evtara.media.sdk.viewmodel.comments.details

import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.mutable.webView
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map

internal class CommentsDetailsViewModelControllerImpl(
    navigationData: CommentsDetailsNavigationData,
    analyticsUseCase: AnalyticsUseCase,
    configurationUseCase: ConfigurationUseCase,
    commentsAuthenticationUseCase: CommentsAuthenticationUseCase,
    platform: Platform,
) : CommentsDetailsViewModelController(
    analyticsUseCase = analyticsUseCase,
    commentsAuthenticationUseCase = commentsAuthenticationUseCase,
    platform = platform
) {
    /**
     * The url emits only once the configuration has a comments URL. Configurations without one are
     * skipped. "{{commentsId}}" is replaced by articleId, so ".../{{commentsId}}" with articleId
     * "42" becomes ".../42".
     */
    override val viewModel = webView {
        url =
            configurationUseCase.configuration
                .filterNotNull { it.viafoura?.commentsUrl }
                .map { it.replace("{{commentsId}}", navigationData.articleId) }
    }

    companion object
}
