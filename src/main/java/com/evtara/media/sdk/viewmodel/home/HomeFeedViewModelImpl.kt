package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.toDeviceWidthBreak
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.usecase.HomeFeedLayoutDefinitionProvider
import com.evtara.media.sdk.usecase.HomeFeedUseCase
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

class HomeFeedViewModelImpl(
    baseNewsFeedViewModel: NewsFeedViewModel,
    listener: HomeFeedViewModelListener,
    homeFeedUseCase: HomeFeedUseCase,
    i18N: I18N,
    newsFeedContext: NewsFeedContext,
    private val layoutDefinitionProvider: HomeFeedLayoutDefinitionProvider,
    playbackAuthenticationListener: PlaybackAuthenticationListener,
    cancellableManager: CancellableManager,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    viewModelFactory: ViewModelFactory,
    themeProvider: ThemeProvider
) : HomeFeedViewModel, NewsFeedViewModel by baseNewsFeedViewModel {

    /**
     * Starts false so the feed is built as hidden until onVisible is called.
     */
    private val visibleSubject = Publishers.behaviorSubject(false)

    /**
     * Has no initial value; getLayoutDefinition throws until the view sets it.
     */
    override val deviceWidth: MutablePublisher<Int> = Publishers.behaviorSubject()

    private val deviceWidthBreak = deviceWidth.map { width ->
        width.toDeviceWidthBreak()
    }

    /**
     * Built eagerly at construction from data and visibility, so the use case sees visibility
     * changes as they happen.
     */
    override val feed: Publisher<HomeFeed> =
        homeFeedUseCase.buildHomeFeed(
            data,
            visibleSubject,
            deviceWidth,
            listener,
            newsFeedContext,
            playbackAuthenticationListener,
            cancellableManager,
            onUserLocationPermissionRequested,
            themeProvider
        )

    override val layoutError = Publishers.behaviorSubject(false)

    /**
     * Fed the width class and whether data has settled; isPending(false) may differ from the plain
     * isPending() used for the loader.
     */
    override val emptyViewModel =
        viewModelFactory.createHomeFeedEmptyViewModel(deviceWidthBreak, data.map { !it.isPending(false) })

    override val loadingViewModel by lazy {
        MutableLoadingViewModel(
            i18N.get(KWordTranslation.LOADING_TITLE).just()
        ).apply {
            // The loader is hidden once data is no longer pending.
            hidden = data.map { !it.isPending() }
        }
    }
    /**
     * Lazy so the error view model is created only on first access; layoutError feeds it alongside
     * data.
     */
    override val retryableError by lazy {
        viewModelFactory.createHomeFeedRetryableErrorViewModel(data, layoutError)
    }

    override fun getLayoutDefinition(viewType: Int): LayoutDefinition? {
        val width = deviceWidth.value ?: error("Device width has not been set!")
        // Recomputes the width class from the current width rather than reading deviceWidthBreak,
        // which is only a publisher.
        return layoutDefinitionProvider.getLayoutDefinition(viewType, width.toDeviceWidthBreak())
    }

    fun onHidden() {
        visibleSubject.value = false
    }

    fun onVisible() {
        visibleSubject.value = true
    }
}
