package ca.zenvazo.jasper.viewmodels.player.control.factory.impl

import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.api.config.models.getUseTimeOfDayAsLiveTimestampOrDefault
import ca.zenvazo.jasper.api.config.models.isInfoOverlayEnabled
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.LiveIndicatorStatusManager
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.FullScreenButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.InfoPanelButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.LiveIndicatorStatusManagerImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.LiveIndicatorViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.MultiplexButtonViewModeImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.PlayPauseButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.TvGoToLiveButtonViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel
import ca.zenvazo.jasper.viewmodels.player.seekbar.impl.SeekBarViewModelImpl
import ca.zenvazo.jasper.viewmodels.presenters.JasperContentMetadataPresenter
import ca.zenvazo.jasper.viewmodels.presenters.impl.ContentMetadataPresenterImpl

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

import org.reactivestreams.Publisher

/**
 * Declared open so subclasses can override individual factory methods while reusing the shared
 * duration and live-edge wiring.
 */
@ExperimentalTime
open class ControlOverlayViewModelFactoryImpl(
    private val i18n: I18N,
    private val korePlayerProperties: JasperKorePlayerProperties,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val hideControlsWhileScrubbing: Publisher<Boolean>,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val liveIndicatorStatusManager: LiveIndicatorStatusManager = LiveIndicatorStatusManagerImpl(
        korePlayerProperties = korePlayerProperties
    ),
    private val actionDelegate: JasperControlOverlayActionDelegate,
    private val contentMetadataPresenter: JasperContentMetadataPresenter = ContentMetadataPresenterImpl(i18n)
) : JasperControlOverlayViewModelFactory {
    override fun createFullscreenButton() = FullScreenButtonViewModelImpl(
        korePlayerProperties = korePlayerProperties,
        shouldBeAccessible = controlsShouldBeAccessible,
        hideControlsWhileScrubbing = hideControlsWhileScrubbing,
        actionDelegate = actionDelegate,
        i18n = i18n
    )

    override fun createMultiplexButtonViewModel() = MultiplexButtonViewModeImpl(
        korePlayerProperties = korePlayerProperties,
        i18n = i18n,
        shouldBeAccessible = controlsShouldBeAccessible,
        hideControlsWhileScrubbing = hideControlsWhileScrubbing,
        actionDelegate = actionDelegate
    )

    override fun createPlayPauseButtonTooltip(): MutableLabelViewModel = label {
        text = korePlayerProperties.playerState.safeCombine(korePlayerProperties.requiresLinearPlayback).map {
            val playerState = it.first
            // Linear playback cannot be paused, so the active-state tooltip reads "stop" there and
            // "pause" everywhere else.
            val tocairoTranslation = when (it.second) {
                true -> JasperKWordTranslation.TOOLTIP_STOP
                false -> JasperKWordTranslation.TOOLTIP_PAUSE
            }
            val localizedTranslation = i18n[tocairoTranslation]
            when {
                // Buffering counts as playing here, so the tooltip keeps offering stop or pause
                // during a stall and does not flip to play.
                playerState.isBuffering || playerState.isPlaying -> localizedTranslation
                else -> i18n[JasperKWordTranslation.TOOLTIP_PLAY]
            }
        }
    }

    override fun createPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModel = PlayPauseButtonViewModelImpl(
        i18n = i18n,
        playerState = korePlayerProperties.playerState.shared(),
        platform = korePlayerProperties.platformInformation.platform,
        requiresLinearPlayback = korePlayerProperties.requiresLinearPlayback,
        shouldBeAccessible = controlsShouldBeAccessible,
        hideControlsWhileScrubbing = hideControlsWhileScrubbing,
        actionDelegate = actionDelegate
    )

    override fun createContentMainTitle(): LabelViewModel = label {
        // A missing metadata value or title gives an empty string rather than null.
        text = korePlayerProperties.contentMetadata.map { it.value()?.mainTitle ?: "" }
        // The title labels are shown only in fullscreen and hidden otherwise.
        hidden = korePlayerProperties.isFullscreen.reverse()
        // Accessibility follows both the overlay setting and the label's own hidden state.
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override fun createContentSeriesSubtitle(): LabelViewModel = label {
        text = korePlayerProperties.contentMetadata.map { mediaMetadata ->
            mediaMetadata.value()?.let { mediaMetadata ->
                contentMetadataPresenter.subtitleWithSeasonAndEpisode(
                    contentMetadata = mediaMetadata,
                    isInvalidSeasonTrimEnabled = korePlayerProperties.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled()
                )
            } ?: ""
        }
        hidden = korePlayerProperties.isFullscreen.reverse()
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override fun createContentTitle(): LabelViewModel = label {
        text = korePlayerProperties.contentMetadata.map { mediaMetadata ->
            mediaMetadata.value()?.let { mediaMetadata ->
                contentMetadataPresenter.contentTitle(
                    contentMetadata = mediaMetadata,
                    isInvalidSeasonTrimEnabled = korePlayerProperties.brandConfiguration.playerConfiguration.isInvalidSeasonTrimEnabled()
                )
            } ?: ""
        }
        hidden = korePlayerProperties.isFullscreen.reverse()
        isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
    }

    override fun createInfoButton(): JasperPanelButtonViewModel = InfoPanelButtonViewModelImpl(
        i18n = i18n,
        platform = korePlayerProperties.platformInformation.platform,
        isInfoOverlayEnabled = korePlayerProperties.brandConfiguration.playerConfiguration.isInfoOverlayEnabled(),
        isFullscreen = korePlayerProperties.isFullscreen.shared(),
        shouldBeAccessible = controlsShouldBeAccessible,
        hideControlsWhileScrubbing = hideControlsWhileScrubbing,
        currentlyOpenedPanel = currentlyOpenedPanel,
        actionDelegate = actionDelegate
    )

    override fun createLiveIndicator(): JasperLiveIndicatorViewModel = LiveIndicatorViewModelImpl(
        i18n = i18n,
        platform = korePlayerProperties.platformInformation.platform,
        isLive = korePlayerProperties.isLive,
        isOnLiveEdge = when (korePlayerProperties.platformInformation.platform) {
            // TV platforms take their own live-edge signal; every other platform uses the general
            // one.
            JasperPlatform.WEB_TV, JasperPlatform.ANDROID_TV -> liveIndicatorStatusManager.tvIsOnLiveEdge
            else -> liveIndicatorStatusManager.isOnLiveEdge
        },
        shouldBeAccessible = controlsShouldBeAccessible,
        hideControlsWhileScrubbing = hideControlsWhileScrubbing,
        actionDelegate = actionDelegate
    )

    /**
     * Visibility comes from the caller's publisher and is applied after construction, replacing
     * whatever hidden value the seek bar set for itself.
     */
    override fun createSeekBar(isSeekbarHidden: Publisher<Boolean>): JasperSeekBarViewModel {
        return SeekBarViewModelImpl(
            i18n = i18n,
            currentTimestamp = korePlayerProperties.currentTimestamp,
            contentMetadata = korePlayerProperties.contentMetadata,
            totalDuration = mediaDuration,
            adBreaks = korePlayerProperties.adBreaks,
            shouldBeAccessible = controlsShouldBeAccessible,
            isLive = korePlayerProperties.isLive,
            isCasting = korePlayerProperties.isCasting,
            bufferPercent = korePlayerProperties.bufferPercent,
            trickPlay = korePlayerProperties.trickPlay,
            useTimeOfDayAsLiveTimestamp = korePlayerProperties.brandConfiguration.playerConfiguration.getUseTimeOfDayAsLiveTimestampOrDefault(),
            platformInformation = korePlayerProperties.platformInformation,
            currentlyOpenedPanel = currentlyOpenedPanel,
            trickPlayConfiguration = korePlayerProperties.brandConfiguration.playerConfiguration?.trickPlay,
            actionDelegate = actionDelegate
        ).apply { hidden = isSeekbarHidden }
    }

    override fun createTvGoToLiveButton(): ButtonViewModel = TvGoToLiveButtonViewModelImpl(
        i18n = i18n,
        isLive = korePlayerProperties.isLive,
        isOnLiveEdge = liveIndicatorStatusManager.tvIsOnLiveEdge,
        shouldBeAccessible = controlsShouldBeAccessible,
        actionDelegate = actionDelegate
    )

    /**
     * Uses the duration from the content metadata as a default
     * while Kore has not reported a non-zero media duration.
     */
    private val contentDuration = korePlayerProperties.contentMetadata.filterValue().map {
        // Whole seconds from the metadata become a Duration, so 90 turns into 1m30s.
        it.durationInSeconds.toDouble().toDuration(DurationUnit.SECONDS)
    }
    /**
     * Kore's reported duration wins once it is known and non-zero; a null or zero value falls back
     * to the metadata duration. For example, a Kore value of zero with 1800 seconds of metadata
     * yields 30 minutes. Both sources must emit before anything is produced, and nothing comes out
     * until metadata with a value has arrived.
     */
    internal val mediaDuration = korePlayerProperties.mediaDuration.safeCombine(contentDuration).map { (koreMediaDuration, metadataDuration) ->
        val defaultDuration = metadataDuration
        val mediaDuration = koreMediaDuration.value

        when (mediaDuration) {
            // Zero is treated the same as unknown, so an unloaded stream never shows as zero
            // length.
            null, Duration.ZERO -> defaultDuration
            else -> mediaDuration
        }
    }
}
