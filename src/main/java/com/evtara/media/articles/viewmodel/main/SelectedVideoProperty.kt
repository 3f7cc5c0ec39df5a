package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModel

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference to the view model's selectedVideo, reading and writing it directly on the
 * receiver.
 */
private class SelectedVideoProperty(receiver: AcArticleDataStateViewModelImpl) :
    MutablePropertyReference0Impl(
        receiver,
        AcArticleDataStateViewModelImpl::class.java,
        "selectedVideo",
        "getSelectedVideo()Lcom/evtara/media/articles/viewmodel/video/AcSelectedVideoItemViewModel;",
        0
    ) {
    override fun get(): Any? = (receiver as AcArticleDataStateViewModelImpl).selectedVideo
    /**
     * Casts to the nullable type, so null clears the selection; a value of another type throws.
     */
    override fun set(value: Any?) {
        (receiver as AcArticleDataStateViewModelImpl).selectedVideo = value as AcSelectedVideoItemViewModel?
    }
}
