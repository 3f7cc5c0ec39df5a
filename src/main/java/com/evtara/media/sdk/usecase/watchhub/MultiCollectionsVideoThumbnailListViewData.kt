package com.evtara.media.sdk.usecase.watchhub

/**
 * A list of video collections, each with a display name and url.
 */
internal data class MultiCollectionsVideoThumbnailListViewData(
    val items: List<VideoCollectionItem>
) {
    /**
     * collectionId may be null, while name and url are always present.
     */
    data class VideoCollectionItem(
        val collectionId: String?,
        val name: String,
        val url: String
    )
}
