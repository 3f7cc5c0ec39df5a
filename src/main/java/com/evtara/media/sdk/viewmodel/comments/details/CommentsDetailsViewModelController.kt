package com.evtara.media.sdk.viewmodel.comments.details

import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.usecase.CommentsAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.comments.BaseCommentsViewModelController

/**
 * Sets the analytics page section to "comments login" for every comments detail screen.
 */
abstract class CommentsDetailsViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    commentsAuthenticationUseCase: CommentsAuthenticationUseCase,
    platform: Platform,
) : BaseCommentsViewModelController(
    analyticsUseCase = analyticsUseCase,
    pageSection = "comments login",
    commentsAuthenticationUseCase = commentsAuthenticationUseCase,
    platform = platform
)
