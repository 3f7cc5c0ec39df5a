package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget

/**
 * The out variance lets a WidgetItem of a specific widget type be passed where a WidgetItem of
 * Widget is expected.
 */
data class WidgetItem<out W : Widget>(val id: String, val widget: W)
