package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.dapi.FeedResponse
import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase

/**
 * List widget use case producing a feed response for news widgets.
 */
abstract class NewsWidgetUseCase : ListWidgetUseCase<FeedResponse>()
