package com.evtara.media.sdk.viewmodel.statistics.table.items

import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableIconItemParams
import com.evtara.media.sdk.viewmodel.statistics.table.params.StatsTableTextItemParams
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText

interface StatsTableItemViewDataFactory {
    fun createHeaderItem(
        value: String,
        params: StatsTableTextItemParams
    ): StatsTableItemViewData

    fun createTextItem(
        value: String,
        params: StatsTableTextItemParams
    ): StatsTableItemViewData

    /**
     * fallbackValue supplies the text when value is null.
     */
    fun createRichTextItem(
        value: RichText?,
        fallbackValue: String?,
        params: StatsTableTextItemParams
    ): StatsTableItemViewData

    /**
     * imageUrl may be null, so callers must be prepared for an icon item that has no image to
     * load.
     */
    fun createIconItem(
        imageUrl: String?,
        params: StatsTableIconItemParams
    ): StatsTableItemViewData

    /**
     * Overload for a bundled image resource instead of a remote URL.
     */
    fun createIconItem(
        imageResource: TrikotImageResource,
        params: StatsTableIconItemParams
    ): StatsTableItemViewData
}
