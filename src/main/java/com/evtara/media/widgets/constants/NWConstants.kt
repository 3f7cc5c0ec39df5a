package com.evtara.media.widgets.constants

object NWConstants {

    /**
     * Query value that marks a deep link as coming from a native widget.
     */
    const val NATIVE_WIDGET_DEEPLINK_QUERY_VALUE = "native_widget"
}
