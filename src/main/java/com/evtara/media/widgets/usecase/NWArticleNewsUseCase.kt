package com.evtara.media.widgets.usecase

import com.evtara.media.widgets.usecase.viewdata.NWArticleNewsViewData
import kotlinx.coroutines.flow.Flow

/**
 * Supplies widget view data for a news feed. Every call takes an NWNewsFeedConfiguration, so the
 * feed choice, image fetching, item limit and image quality travel together. getPlaceholder is the
 * only member that does not suspend, so it can be called outside a coroutine.
 */
public interface NWArticleNewsUseCase {
    /**
     * Retrieves the preview content for the widget.
     *
     * @param configuration The configuration parameters for the news feed.
     * @return A [NWArticleNewsViewData.Content] object for the preview.
     */
    public suspend fun getPreview(configuration: NWNewsFeedConfiguration): NWArticleNewsViewData.Content?

    /**
     * Fetches the view data once.
     *
     * @param configuration The configuration parameters for the news feed.
     * @return A [NWArticleNewsViewData] object containing the view data.
     */
    public suspend fun fetchViewData(configuration: NWNewsFeedConfiguration): NWArticleNewsViewData?

    /**
     * Fetches the view data as a flow.
     *
     * @param configuration The configuration parameters for the news feed.
     * @return A [Flow] of [NWArticleNewsViewData] objects containing the view data.
     */
    public suspend fun fetchViewDataFlow(
        configuration: NWNewsFeedConfiguration
    ): Flow<NWArticleNewsViewData?>

    /**
     * Retrieves the placeholder content for the widget.
     *
     * @param configuration The configuration parameters for the news feed.
     * @return A [NWArticleNewsViewData.Content] object representing the placeholder content.
     */
    public fun getPlaceholder(configuration: NWNewsFeedConfiguration): NWArticleNewsViewData.Content
}
