package com.evtara.media.sdk.viewmodel.comments.login

import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.comments.BaseCommentsViewModelController
import com.evtara.media.sdk.viewmodel.components.mutable.MutableWebViewModel

/**
 * Login page controller for comments, fixing the page name to "comments login"; subclasses supply
 * the web view model shown for sign-in.
 */
abstract class CommentsLoginViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    commentsAuthenticationUseCase: CommentsAuthenticationUseCase,
    platform: Platform
) : BaseCommentsViewModelController(
    analyticsUseCase = analyticsUseCase,
    pageSection = "comments login",
    commentsAuthenticationUseCase = commentsAuthenticationUseCase,
    platform = platform
)
