package com.evtara.media.widgets.usecase.viewdata

/**
 * NWEmptyView data.
 */
interface NWEmptyViewData {

    /**
     * Title to be shown in the empty view.
     */
    val title: String

    /**
     * Subtitle to be shown in the empty view.
     */
    val subtitle: String
}
