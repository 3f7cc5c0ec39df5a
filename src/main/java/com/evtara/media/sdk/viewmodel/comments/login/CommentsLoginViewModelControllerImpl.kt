package com.evtara.media.sdk.viewmodel.comments.login

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.mutable.MutableWebViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.webView
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

class CommentsLoginViewModelControllerImpl(
    analyticsUseCase: AnalyticsUseCase,
    configurationUseCase: ConfigurationUseCase,
    private val commentsAuthenticationUseCase: CommentsAuthenticationUseCase,
    platform: Platform
) : CommentsLoginViewModelController(
    analyticsUseCase = analyticsUseCase,
    commentsAuthenticationUseCase = commentsAuthenticationUseCase,
    platform = platform
) {
    /**
     * The web view's url is bound once at construction; it follows configuration updates rather
     * than being read on each display.
     */
    override val viewModel: MutableWebViewModel = webView {
        configureWebView(configurationUseCase, this)
    }

    /**
     * Any true emission closes the page; false is ignored, leaving the login form open for another
     * try.
     */
    private fun navigateBackWhenAuthenticated(authenticated: Boolean) {
        if (authenticated) {
            navigationDelegate?.navigateBack()
        }
    }

    private fun configureWebView(
        configurationUseCase: ConfigurationUseCase,
        model: MutableWebViewModel
    ) {
        // filterNotNull drops configurations without a login url, so the web view never receives a
        // null url and waits until one appears.
        model.url = configurationUseCase.configuration.filterNotNull {
            it.extractLoginUrl()
        } as Publisher<String?>
    }

    private fun Configuration.extractLoginUrl(): String? {
        return viafoura?.loginUrl
    }

    /**
     * The authentication subscription lives on the controller-wide cancellableManager, so it
     * survives hide and show and ends only in onCleared.
     */
    override fun onReady() {
        super.onReady()
        commentsAuthenticationUseCase.commentsAuthenticated().subscribe(cancellableManager) {
            navigateBackWhenAuthenticated(it)
        }
    }
}
