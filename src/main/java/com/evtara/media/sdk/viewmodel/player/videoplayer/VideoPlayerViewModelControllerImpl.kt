package com.evtara.media.sdk.viewmodel.player.videoplayer

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe

internal class VideoPlayerViewModelControllerImpl(
    videoPlayerNavigationData: VideoPlayerNavigationData,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase,
) : VideoPlayerViewModelController(playbackAuthenticationUseCase, analyticsUseCase), PlaybackAuthenticationListener {
    override val viewModel = VideoPlayerViewModelImpl()
    /**
     * The constructor argument is kept privately so both the multiplex tap and the analytics event
     * read the same navigation data.
     */
    private val navigationData: VideoPlayerNavigationData = videoPlayerNavigationData

    override fun onMultiplexTapped() {
        // Without multiplex data the tap does nothing; a navigation delegate of another type, or
        // none, also makes the launch a no-op.
        navigationData.multiplexNavigationData?.let {
            (navigationDelegate as VideoPlayerNavigationDelegate?)?.launchMultiplex(it)
        }
    }

    override fun onReady() {
        // The base setup runs before the analytics subscription so the parent's state is in place
        // first.
        super.onReady()

        // Only the first emitted context triggers the view event, so it is sent once per
        // controller even if the context later changes.
        analyticsContextPublisher.first().subscribe(cancellableManager) {
            val videoWidgetAnalyticsData = navigationData.videoWidgetAnalyticsData
            val videoAnalyticsData = navigationData.videoAnalyticsData
            // The current context is read from the publisher rather than taken from the emitted value
            val analyticsContext = analyticsContextPublisher.value
            // The event is sent only when both navigation analytics payloads and a context exist;
            // any null silently skips it.
            if (videoWidgetAnalyticsData != null && videoAnalyticsData != null && analyticsContext != null) {
                analyticsUseCase.onVideoViewed(
                    analyticsContext = analyticsContext,
                    videoCollectionId = videoWidgetAnalyticsData.fullCollectionId,
                    contentId = videoAnalyticsData.contentId.orEmpty(),
                    mediaId = videoAnalyticsData.mediaId.toString(),
                    contentCategory = videoAnalyticsData.contentCategory,
                    videoCollectionTitle = videoWidgetAnalyticsData.videoCollectionTitle,
                    videoTitle = videoAnalyticsData.name.orEmpty(),
                    tabName = videoWidgetAnalyticsData.tabName.orDefault(),
                    widgetPosition = videoWidgetAnalyticsData.widgetPosition,
                    videoPosition = videoAnalyticsData.videoPosition,
                    shelfType = videoWidgetAnalyticsData.shelfType,
                    interactionType = videoWidgetAnalyticsData.interactionType,
                )
            }
        }
    }
}
