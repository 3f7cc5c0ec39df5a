package com.evtara.media.widgets.usecase

import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData
import kotlinx.coroutines.flow.Flow

/**
 * Unlike the news use case, preview and placeholder take no configuration. Only fetchImages shapes
 * the preview.
 */
public interface NWGameStatusUseCase {
    /**
     * Retrieves the preview content for the widget.
     *
     * @param fetchImages Determines whether the returned view data should include decoded images.
     * @return A [NWGameStatusViewData.Content] object for the preview.
     */
    public suspend fun getPreview(fetchImages: Boolean): NWGameStatusViewData.Content?

    public suspend fun fetchViewData(
        configuration: NWGameStatusConfiguration,
    ): NWGameStatusViewData?

    public suspend fun fetchViewDataFlow(
        configuration: NWGameStatusConfiguration,
    ): Flow<NWGameStatusViewData?>

    public fun getPlaceholder(): NWGameStatusViewData.Content

    public companion object {
        /**
         * The constant's value is the same as its name.
         */
        public const val NW_CONFIGURATION_KEY: String = "NW_CONFIGURATION_KEY"
    }
}
