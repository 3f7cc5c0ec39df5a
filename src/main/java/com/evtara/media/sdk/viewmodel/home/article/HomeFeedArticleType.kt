package com.evtara.media.sdk.viewmodel.home.article

/**
 * Kinds of content a home feed article can represent.
 */
enum class HomeFeedArticleType {
    ARTICLE,
    VIDEO,
    LINK,
    AUDIO,
    POST_AUDIO,
}
