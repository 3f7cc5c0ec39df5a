package ca.zenvazo.jasper.viewmodels.player.seekbar.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.api.config.models.JasperPreloadThumbnailStrategy
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipType
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel
import ca.zenvazo.jasper.webvtt.JasperTrickPlayCue

import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.merge
import com.dralanor.trikot.streams.reactive.sample
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import org.reactivestreams.Publisher

open class SeekBarTooltipViewModelImpl(currentPlaybackTime: Publisher<Duration>,
                                       currentScrubbingTime: Publisher<Duration>,
                                       trickPlayCues: Publisher<List<JasperTrickPlayCue>>,
                                       isUserScrubbing: Publisher<Boolean>,
                                       isCasting: Publisher<Boolean>,
                                       currentTimeLabel: LabelViewModel,
                                       currentlyOpenedPanel: Publisher<JasperPanel>,
                                       platformInformation: JasperPlatformInformation?,
                                       trickPlayConfiguration: JasperBrandPlayerTrickPlayConfiguration? = null) :
        MutableViewModel(), JasperSeekBarTooltipViewModel {

    private val currentPlaybackTime: Publisher<Duration>
    private val currentScrubbingTime: Publisher<Duration>
    private val trickPlayCues: Publisher<List<JasperTrickPlayCue>>
    final override val currentTimeLabel: LabelViewModel

    private val preloadThumbnailStrategy: JasperPreloadThumbnailStrategy
    private val preloadThumbnailLimit: Int

    private val tooltipVisibilitySource: Publisher<Boolean>

    private val sampleDuration: Duration

    private val activeCue: Publisher<JasperOptional<JasperTrickPlayCue>>
    private val thumbnailFlow: Publisher<ImageFlow>

    final override var hidden: Publisher<Boolean>
    final override val tooltipType: Publisher<JasperSeekBarTooltipType>
    final override val thumbnailImage: MutableImageViewModel
    final override val cacheableImageUrls: Publisher<List<String>>

    init {
        this.currentPlaybackTime = currentPlaybackTime
        this.currentScrubbingTime = currentScrubbingTime
        this.trickPlayCues = trickPlayCues
        this.currentTimeLabel = currentTimeLabel

        // Without a trick-play configuration nothing is preloaded: the strategy is NEVER and the
        // limit is 0.
        preloadThumbnailStrategy = trickPlayConfiguration?.let {
            JasperPreloadThumbnailStrategy.fromConfigValue(it.preloadThumbnailStrategy)
        } ?: JasperPreloadThumbnailStrategy.NEVER

        preloadThumbnailLimit = trickPlayConfiguration?.preloadThumbnailLimit ?: 0

        // True means hidden: any open panel hides the tooltip, and outside the web platform it is
        // also hidden when the user is not scrubbing.
        tooltipVisibilitySource = isUserScrubbing.safeCombine(currentlyOpenedPanel)
                .map { (isUserScrubbing, panel) ->
                    shouldHideTooltip(platformInformation, isUserScrubbing to panel)
                }
                .distinctUntilChanged()

        sampleDuration = when (preloadThumbnailStrategy) {
            JasperPreloadThumbnailStrategy.ALWAYS -> 100.milliseconds
            else -> 200.milliseconds
        }

        // While the tooltip is hidden the active cue is forced to empty, so no thumbnail is loaded
        // and the type falls back to text.
        activeCue = tooltipVisibilitySource.distinctUntilChanged().switchMap { isTooltipHidden ->
            if (isTooltipHidden) {
                return@switchMap just(JasperOptional(null))
            } else {
                // Scrubbing time is sampled every 100 ms under the ALWAYS strategy and every 200
                // ms otherwise, limiting cue lookups during fast scrubs.
                this.currentScrubbingTime
                        .sample(sampleDuration)
                        .safeCombine(this.trickPlayCues)
                        .map { (currentScrubbingTime, cues) ->
                            findCueAt(currentScrubbingTime, cues)
                        }
                        .merge(loadCues())
                        .distinctUntilChanged()
                        .shared()
            }
        }

        hidden = tooltipVisibilitySource
        thumbnailFlow = activeCue
                .map { toImageFlow(it) }

        tooltipType = isCasting
                .switchMap {
                    // Casting or web on mobile always shows text, whether or not a cue matches.
                    if (it || platformInformation?.isWebOnMobile == true) {
                        just(JasperSeekBarTooltipType.TEXT)
                    } else {
                        activeCue.map { tooltipType(it) }
                    }
                }

        thumbnailImage = MutableImageViewModel { _, _ ->
            thumbnailFlow
        }.apply {
            // The image stays hidden until its state is known; it is also hidden on error or no
            // image, or when the tooltip type is text.
            hidden = imageState.distinctUntilChanged()
                    .safeCombine(this@SeekBarTooltipViewModelImpl.tooltipType)
                    .map { (state, type) ->
                        isImageUnavailable(state, type)
                    }.startWith(true)
        }

        cacheableImageUrls = isCasting
                .switchMap { isCasting ->
                    if (isCasting) {
                        just(emptyList())
                    } else {
                        when (preloadThumbnailStrategy) {
                            JasperPreloadThumbnailStrategy.ALWAYS -> trickPlayCues

                            // Under ON_SCRUB, preloading starts at the first scrub; later true
                            // values re-subscribe to the cues.
                            JasperPreloadThumbnailStrategy.ON_SCRUB -> isUserScrubbing
                                    .filter { it }
                                    .switchMap { trickPlayCues }

                            JasperPreloadThumbnailStrategy.NEVER -> just(emptyList())
                        }.switchMap { cues ->
                            if (cues.size > preloadThumbnailLimit) {
                                urlsForCurrentTime(cues)
                            } else {
                                just(cues.map { it.url })
                            }
                        }
                    }
                }
    }

    // Limits preloading to the cues starting from 30 seconds before the current playback time.
    private fun urlsForCurrentTime(cues: List<JasperTrickPlayCue>): Publisher<List<String>> {
        // A zero playback time is skipped, so the window is based on the first real position,
        // taken once.
        return currentPlaybackTime
                .filter { it != Duration.ZERO }
                .first()
                .map { currentPlaybackTime ->
                    val secondsBefore = max(currentPlaybackTime.inWholeSeconds - 30, 0L)
                    return@map cues
                            .dropWhile { it.startTimeInSeconds < secondsBefore }
                            .take(preloadThumbnailLimit)
                            .map { it.url }
                }
    }

    /**
     * Times are truncated to whole seconds and both cue bounds are inclusive, so on a shared
     * boundary the earlier cue wins. No match, or an empty list, gives an empty optional.
     */
    private fun findCueAt(currentPlaybackTime: Duration, trickPlayCues: List<JasperTrickPlayCue>): JasperOptional<JasperTrickPlayCue> {
        val currentPlaybackTimeSeconds = currentPlaybackTime.inWholeSeconds
        return JasperOptional(
                trickPlayCues.firstOrNull { trickPlayCue ->
                    currentPlaybackTimeSeconds in trickPlayCue.startTimeInSeconds..trickPlayCue.endTimeInSeconds
                }
        )
    }

    /**
     * Resolves once from the first combined scrubbing time and cue list.
     */
    private fun loadCues(): Publisher<JasperOptional<JasperTrickPlayCue>> {
        return Promise.from(currentScrubbingTime.safeCombine(trickPlayCues))
                .onSuccessReturn { (currentPlaybackTime, trickPlayCues) ->
                    Promise.resolve(findCueAt(currentPlaybackTime, trickPlayCues))
                }
    }

    private fun toImageFlow(activeCue: JasperOptional<JasperTrickPlayCue>): ImageFlow {
        // An empty cue URL is treated as no URL.
        return SimpleImageFlow(url = activeCue.value?.url?.takeIf { it.isNotEmpty() })
    }

    private fun tooltipType(activeCue: JasperOptional<JasperTrickPlayCue>): JasperSeekBarTooltipType {
        return if (activeCue.value != null) {
            JasperSeekBarTooltipType.IMAGE
        } else {
            JasperSeekBarTooltipType.TEXT
        }
    }

    private fun isImageUnavailable(imageState: ImageState, type: JasperSeekBarTooltipType) =
            imageState == ImageState.ERROR || imageState == ImageState.NONE || type == JasperSeekBarTooltipType.TEXT

    private fun shouldHideTooltip(platformInformation: JasperPlatformInformation?, pair: Pair<Boolean, JasperPanel>): Boolean {
        val (isUserScrubbing, currentlyOpenedPanel) = pair
        // Panel NONE on web keeps the tooltip visible even without scrubbing.
        return currentlyOpenedPanel != JasperPanel.NONE || (platformInformation?.platform != JasperPlatform.WEB && !isUserScrubbing)
    }

    companion object
}
