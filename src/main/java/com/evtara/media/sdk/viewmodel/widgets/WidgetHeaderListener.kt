package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget

/**
 * Handles taps on the sponsor logo shown in a widget header.
 */
interface WidgetHeaderListener {

    fun onWidgetHeaderSponsorLogoTapped(
        header: Widget.Header?,
        widgetsListener: WidgetsHeaderNavigationListener
    )
}
