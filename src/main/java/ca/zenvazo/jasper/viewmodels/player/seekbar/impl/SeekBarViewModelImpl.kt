package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher
import kotlin.time.Duration

class SeekBarViewModelImpl(
    i18n: I18N,
    currentTimestamp: Publisher<Duration>,
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    totalDuration: Publisher<Duration>,
    adBreaks: Publisher<List<JasperAdBreak>>,
    shouldBeAccessible: Publisher<Boolean>,
    isLive: Publisher<Boolean>,
    isCasting: Publisher<Boolean>,
    bufferPercent: Publisher<Int>,
    trickPlay: Publisher<JasperTrickPlay>,
    useTimeOfDayAsLiveTimestamp: Boolean,
    platformInformation: JasperPlatformInformation? = null,
    currentlyOpenedPanel: Publisher<JasperPanel> = just(JasperPanel.NONE),
    trickPlayConfiguration: JasperBrandPlayerTrickPlayConfiguration? = null,
    actionDelegate: JasperControlOverlayActionDelegate
) : BaseSeekBarViewModelImpl(
    i18n,
    currentTimestamp,
    contentMetadata,
    totalDuration,
    adBreaks,
    shouldBeAccessible,
    isLive,
    isCasting,
    bufferPercent,
    trickPlay,
    useTimeOfDayAsLiveTimestamp,
    platformInformation,
    currentlyOpenedPanel,
    trickPlayConfiguration,
    actionDelegate
) {
    override val bufferPercent: Publisher<Int> = bufferPercent
    /**
     * Converts to whole milliseconds, so any sub-millisecond part is dropped, e.g. 1.9 ms becomes
     * 1.
     */
    override val duration: Publisher<Long> = totalDuration.map { it.inWholeMilliseconds }

    /**
     * Scrub start and end both update isUserScrubbing only inside callbacks, so the flag flips
     * after the seek completes or the current timestamp arrives.
     */
    override fun setIsUserScrubbing(isUserScrubbing: Boolean) {
        if (!isUserScrubbing) {
            val currentScrubTime = this.currentScrubTime.value
            if (currentScrubTime != null) {
                // isUserScrubbing stays true until the seek callback runs, and onScrubFinished
                // receives the scrub position that was captured before the seek.
                actionDelegate.onSeek(currentScrubTime.inWholeMilliseconds) {
                    this.isUserScrubbing.value = isUserScrubbing
                    actionDelegate.onScrubFinished(currentScrubTime)
                }
            } else {
                // With no scrub position recorded, the scrub ends without a seek and reports
                // Duration.ZERO.
                this.isUserScrubbing.value = isUserScrubbing
                actionDelegate.onScrubFinished(Duration.ZERO)
            }
        } else {
            // Cleared on start so a position left over from an earlier scrub is never seeked to at
            // the end of this one.
            currentScrubTime.value = null
            // Takes one timestamp value; onScrubStarted gets the playback position at the moment
            // scrubbing began.
            Promise.from(currentTimestamp).onSuccess {
                this.isUserScrubbing.value = isUserScrubbing
                actionDelegate.onScrubStarted(it)
            }
        }
    }
}
