package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase

/**
 * List widget use case whose payload is a plain string-to-string map of bio fields.
 */
abstract class BioInfoWidgetUseCase : ListWidgetUseCase<Map<String, String>>()
