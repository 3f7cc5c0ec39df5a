package com.evtara.media.articles.viewmodel.main

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference to the view model's playingVideoId string on the receiver.
 */
private class PlayingVideoIdProperty(receiver: AcArticleDataStateViewModelImpl) :
    MutablePropertyReference0Impl(
        receiver,
        AcArticleDataStateViewModelImpl::class.java,
        "playingVideoId",
        "getPlayingVideoId()Ljava/lang/String;",
        0
    ) {
    override fun get(): Any? = (receiver as AcArticleDataStateViewModelImpl).playingVideoId
    /**
     * Null is accepted and stored; a non-string value throws on the cast.
     */
    override fun set(value: Any?) {
        (receiver as AcArticleDataStateViewModelImpl).playingVideoId = value as String?
    }
}
