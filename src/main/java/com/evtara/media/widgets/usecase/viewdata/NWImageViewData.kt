package com.evtara.media.widgets.usecase.viewdata

import kotlinx.serialization.Serializable

/**
 * Image view data
 */
@Serializable
data class NWImageViewData(
    val imageUrl: String?,
    val imageData: ByteArray?,
    val darkThemeImageUrl: String?,
    val darkThemeImageData: ByteArray?,
)
