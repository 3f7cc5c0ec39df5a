package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.impl.home.HomeFeedNewsModel
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition

/**
 * Resolves layout definitions per width break, since the same content can lay out differently by
 * device width.
 */
interface HomeFeedLayoutDefinitionProvider {
    fun getLayoutDefinitions(deviceWidthBreak: DeviceWidthBreak): List<LayoutDefinition>
    /**
     * Returns null when no definition matches the view type at that width break.
     */
    fun getLayoutDefinition(viewType: Int, deviceWidthBreak: DeviceWidthBreak): LayoutDefinition?
    fun getLayoutDefinition(
        homeFeedNewsModel: HomeFeedNewsModel,
        deviceWidthBreak: DeviceWidthBreak
    ): LayoutDefinition?
}
