package com.evtara.media.sdk.usecase.watchhub

/**
 * ViewData class for the preview thumbnail images
 * @param previewUrl URL of the preview thumbnail to be drawn
 */
public data class PreviewVideoThumbnailListViewData(
    val previewUrl: String
)
