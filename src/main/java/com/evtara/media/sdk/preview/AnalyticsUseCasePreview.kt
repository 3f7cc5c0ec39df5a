package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.analytics.AnalyticsAggregator
import com.evtara.media.sdk.usecase.analytics.impl.AnalyticsUseCaseImpl

/**
 * The aggregator is built with an empty list of publishers.
 */
public class AnalyticsUseCasePreview : AnalyticsUseCaseImpl(
    aggregator = AnalyticsAggregator(analyticsReceivers = emptyList())
)
