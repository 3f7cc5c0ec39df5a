package com.evtara.media.sdk.extensions

import com.evtara.media.sdk.model.configuration.advertisement.AdPlacement
import com.evtara.media.sdk.usecase.viewdata.AdInsertion

/**
 * Keeps the order and size of the placements, one insertion for each placement.
 */
fun List<AdPlacement>.toAdInsertions(): List<AdInsertion> {
    return this.map { AdInsertion(it.slotName, it.firstIndex, it.repeatFrequency, it.tagOverride) }
}
