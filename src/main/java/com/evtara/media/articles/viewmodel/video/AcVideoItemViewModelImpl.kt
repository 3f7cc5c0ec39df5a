package com.evtara.media.articles.viewmodel.video

import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.image.AcResizableImageViewModelImpl
import com.evtara.media.articles.viewmodel.main.AcMainNavigationListener
import com.evtara.media.articles.viewmodel.shared.needsToBeAuthenticated
import com.evtara.media.articles.viewmodel.shared.playIcon
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import korlibs.time.TimeSpan
import korlibs.time.fromHours
import korlibs.time.fromSeconds
import korlibs.time.toTimeString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AcVideoItemViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N,
    tokenUseCase: TokenUseCase,
    articleVideo: ArticleViewData.Video,
    videoItemState: Flow<AcVideoItemState>,
    navigationListener: AcMainNavigationListener,
    onSelectedVideoChanged: (ArticleViewData.Video) -> Unit
) : VMDViewModelImpl(coroutineScope), AcVideoItemViewModel {

    /**
     * Starts eagerly with false so videoItemAction can read a current value synchronously; until
     * the token check emits, a tap is treated as not needing login.
     */
    private val needsAuthentication: StateFlow<Boolean> =
        needsToBeAuthenticated(articleVideo.authenticated, tokenUseCase)
        .stateIn(coroutineScope, SharingStarted.Eagerly, false)

    override val clipId: String = articleVideo.clipId

    override val infoText: VMDTextViewModel = VMDComponents.Text.withContent(
        videoItemState.map {
            when (it) {
                AcVideoItemState.NOT_PLAYING -> formatDuration(articleVideo.durationInSeconds)
                AcVideoItemState.PLAYING -> i18N.get(AcKWordTranslation.AC_VIDEO_NOW_PLAYING)
                AcVideoItemState.UP_NEXT -> i18N.get(AcKWordTranslation.AC_VIDEO_UP_NEXT)
            }
        },
        coroutineScope
    ) {
        bindHidden(videoItemState.map {
            // Hidden only when idle with no known duration, since formatDuration would then
            // produce an empty string; the playing and up-next labels always show.
            it == AcVideoItemState.NOT_PLAYING && articleVideo.durationInSeconds == null
        })
    }

    override val title: VMDTextViewModel = VMDComponents.Text.withContent(articleVideo.title.orEmpty(), coroutineScope)

    override val playIcon: VMDImageViewModel = VMDComponents.Image.playIcon(coroutineScope, needsAuthentication) {
        // The play icon disappears only for the video currently playing; up-next and idle items
        // keep it.
        bindHidden(videoItemState.map { it == AcVideoItemState.PLAYING })
    }

    override val identifier: String = articleVideo.clipId
    /**
     * The identifier is the clip id, so the image view model identifier is unique per clip.
     */
    override val image: AcResizableImageViewModelImpl = AcResizableImageViewModelImpl(
        resizableImage = articleVideo.resizableImage,
        placeholderImageResource = AcImageResource.UP_NEXT_PLACEHOLDER,
        contentDescription = articleVideo.imageDescription,
        coroutineScope = coroutineScope,
        identifier = "videoItem:$identifier"
    )

    override val videoItemAction: (() -> Unit) = {
        if (needsAuthentication.value) {
            navigationListener.navigateToLogin()
        } else {
            onSelectedVideoChanged(articleVideo)
        }
    }

    // Shows hours only when the duration reaches one hour
    internal fun formatDuration(durationInSeconds: Double?): String = durationInSeconds?.let {
        val duration = TimeSpan.fromSeconds(it)
        // Two components give mm:ss, three give hh:mm:ss; for example 3725 seconds is at least one
        // hour and shows as 01:02:05, while 125 seconds shows as 02:05.
        duration.toTimeString(if (duration >= TimeSpan.fromHours(1)) 3 else 2, false)
    } ?: ""
}
