package com.evtara.media.sdk.model.dapi.aem

/**
 * Layout variants an article card can be drawn with.
 */
enum class ArticleStyle {
    AUTHOR,
    PICTURE_LEFT,
    PICTURE_RIGHT,
    VERTICAL,
    VERTICAL_SHOWCASED,
    RECOMMENDATION,
    RECOMMENDATION_LOADING
}
