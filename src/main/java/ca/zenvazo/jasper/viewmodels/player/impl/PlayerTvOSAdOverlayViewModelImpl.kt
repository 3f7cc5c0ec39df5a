package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperPlayerTvOSAdOverlayViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

internal class PlayerTvOSAdOverlayViewModelImpl(
    i18N: I18N,
    playerState: Publisher<JasperPlayerState>,
    adBreakAdPosition: Publisher<Int>,
    adBreakTotalAds: Publisher<Int>,
    adBreakCurrentTime: Publisher<Long>,
    adBreakDuration: Publisher<Long>,
    playAction: () -> Unit,
    pauseAction: () -> Unit
) : MutableViewModel(), JasperPlayerTvOSAdOverlayViewModel {

    /**
     * Pairs each state with the previous one so a plain PAUSED that directly follows PLAYING_AD
     * still counts as ad playback. PAUSED after anything else, including PAUSED_AD, does not.
     */
    private val adPlaybackState = playerState
        .withPreviousValue()
        .map { (oldState, newState) ->
            when (newState) {
                JasperPlayerState.PAUSED_AD, JasperPlayerState.PLAYING_AD -> true
                JasperPlayerState.PAUSED -> oldState == JasperPlayerState.PLAYING_AD
                else -> false
            }
        }

    override var hidden = adPlaybackState.reverse()

    override val adBreakCounterLabel: LabelViewModel = label {
        text = adBreakAdPosition
            .filter { it != JasperAdContent.noAd.positionInAdBreak }
            .safeCombine(adBreakTotalAds)
            .map { (position, total) ->
                i18N.t(JasperKWordTranslation.AD_COUNT_LABEL, "position" to position.toString(), "total" to total.toString())
            }

        // Hidden unless the ad break holds more than one ad
        hidden = adBreakTotalAds.map { it <= 1 }
    }

    override val adBreakRemainingTimeLabel: LabelViewModel = label {
        text = adBreakCurrentTime.safeCombine(adBreakDuration).map { (currentTimeMs, durationMs) ->
            val remainingTime = durationMs - currentTimeMs
            i18N.t(JasperKWordTranslation.AD_REMAINING_TIME, "remainingTime" to remainingTime.toString())
        }
    }

    override val accessibilityContainer = MutableViewModel().apply {
        isAccessibilityElement = just(true)
        // Emits only after both labels have emitted, joined as "<count>, <remaining>" for a single
        // announcement.
        accessibilityLabel = adBreakCounterLabel.text.safeCombine(adBreakRemainingTimeLabel.text).map { (adsLabel, timeLabel) ->
            "$adsLabel, $timeLabel"
        }
    }

    override val onRemotePlayPauseAction = ViewModelAction {
        // Reads one current state: pause only while an ad is actively playing, otherwise play, so
        // a paused ad or PAUSED state resumes.
        Promise.from(playerState).onSuccess { playerState ->
            when (playerState) {
                JasperPlayerState.PLAYING_AD -> pauseAction()
                else -> playAction()
            }
        }
    }
}
