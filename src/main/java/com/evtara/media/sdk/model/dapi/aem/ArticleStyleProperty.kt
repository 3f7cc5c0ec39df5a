package com.evtara.media.sdk.model.dapi.aem

import com.evtara.media.sdk.viewmodel.components.Ratio

data class ArticleStyleProperty(
    val style: ArticleStyle,
    val titleNumberOfLines: Int,
    val titleFontSize: Int,
    val descriptionNumberOfLines: Int?,
    val metaDataFormat: ArticleMetaDataFormat,
    val pictureRatio: Ratio?,
    val fixedNumberOfLines: Boolean = false
) {
    /**
     * A null picture ratio is what marks the thumbnail as hidden.
     */
    val thumbnailHidden: Boolean = pictureRatio == null
}
