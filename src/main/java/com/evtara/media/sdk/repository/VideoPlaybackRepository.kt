package com.evtara.media.sdk.repository

import com.evtara.media.capi.models.Location
import com.evtara.media.sdk.http.ContentApi
import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

interface VideoPlaybackRepository {
    /**
     * userLocation is optional and defaults to null. The Boolean inside the result reports whether
     * the content is available.
     */
    fun getBlackoutAvailability(
        contentId: Int,
        contentPackageId: Int,
        destination: ContentApi.ContentDestination,
        userLocation: Location? = null
    ): Publisher<DataState<Boolean, Throwable>>

    /**
     * Unlike getBlackoutAvailability this returns a Flow, and contentId is a String rather than an
     * Int.
     */
    fun getContent(contentId: String): Flow<DataState<VideoItemData, Throwable>>
}
