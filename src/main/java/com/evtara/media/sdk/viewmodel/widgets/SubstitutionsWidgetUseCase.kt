package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.datacrunch.response.SubstitutionsResponse
import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase

/**
 * List widget use case producing the substitutions response.
 */
abstract class SubstitutionsWidgetUseCase : ListWidgetUseCase<SubstitutionsResponse>()
