package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.datacrunch.response.SoccerCardsResponse
import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase

/**
 * List widget use case producing the soccer cards response.
 */
abstract class SoccerCardsWidgetUseCase : ListWidgetUseCase<SoccerCardsResponse>()
