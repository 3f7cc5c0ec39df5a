package ca.zenvazo.jasper.viewmodels.player.volume.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.volume.JasperVolumeControlViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.SliderViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Volume levels are treated as 0 to 100; muting is tracked apart from the level, so a muted player
 * keeps its level.
 */
class VolumeControlViewModelImpl(
    private val isMuted: Publisher<Boolean>,
    private val volume: Publisher<Int>,
    private val isWebOnMobile: Boolean,
    private val setVolume: (Int) -> Unit,
    private val setMute: (Boolean) -> Unit,
    private val onUserInteraction: (JasperUserInteraction) -> Unit,
    private val i18N: I18N
) : MutableViewModel(), JasperVolumeControlViewModel {
    override val volumeButton: MutableButtonViewModel = button {
        configureVolumeButton(this)
    }
    override val volumeSlider: SliderViewModel = VolumeSlider()
    /**
     * The slider is hidden while muted and always on web on mobile.
     */
    override val canShowVolumeSlider: Publisher<Boolean> = isMuted.map { muted -> canShowSlider(muted) }

    private fun canShowSlider(muted: Boolean): Boolean {
        return !muted && !isWebOnMobile
    }

    private fun configureVolumeButton(button: MutableButtonViewModel) {
        // Rebuilt on every volume or mute change, so the action always captures the latest level
        // and mute state.
        button.action = volume.safeCombine(isMuted).map { (level, muted) ->
            buttonAction(level, muted)
        }
        button.accessibilityLabel = isMuted.map { muted ->
            buttonAccessibilityLabel(muted)
        }
        button.imageResource = volume.safeCombine(isMuted).map { (level, muted) ->
            volumeButtonImage(level, muted)
        }
    }

    /**
     * Toggles mute; the interaction reports the state before the toggle.
     */
    private fun buttonAction(level: Int, muted: Boolean) = ViewModelAction {
        // Unmuting at zero volume restores an audible level first
        if (muted && level == 0) {
            // Sets volume to 10 before unmuting so the result is not silent.
            notifyVolumeChanged(10)
        }

        setMute(!muted)
        onUserInteraction(UserInteractionFactory.onMute(muted))
    }

    private fun buttonAccessibilityLabel(muted: Boolean): String {
        return if (muted) i18N.get(JasperKWordTranslation.ACCESSIBILITY_VOLUME_UNMUTE_BUTTON) else i18N.get(JasperKWordTranslation.ACCESSIBILITY_VOLUME_MUTE_BUTTON)
    }

    /**
     * Zero volume shows the muted icon even when not muted; 1 to 79 is low, 80 and up is high.
     */
    private fun volumeButtonImage(level: Int, muted: Boolean):
            StateSelector<JasperImageResource> = when {
        muted -> JasperImageResource.VOLUME_BUTTON_MUTED
        level == 0 -> JasperImageResource.VOLUME_BUTTON_MUTED
        level < 80 -> JasperImageResource.VOLUME_BUTTON_LOW
        else -> JasperImageResource.VOLUME_BUTTON_HIGH
    }.let { StateSelector(it) }

    private fun notifyVolumeChanged(level: Int) {
        setVolume(level)
        onUserInteraction(UserInteractionFactory.volumeChange(level))
    }

    /**
     * Slider over 0 to 100 that shows 0 while muted and drives both mute and volume on change.
     */
    private inner class VolumeSlider : MutableViewModel(), SliderViewModel {
        override val minValue = 0
        override val maxValue = 100
        override val selectedValue: Publisher<Int> =
            volume.safeCombine(isMuted).map { (level, muted) ->
                selectedLevel(level, muted)
            }
        override var accessibilityLabel: Publisher<String> = volume.map { level ->
            volumeLabel(level)
        }

        private fun volumeLabel(level: Int) =
            i18N.t(
                JasperKWordTranslation.ACCESSIBILITY_VOLUME_SLIDER,
                "volumeLevel" to level.toString()
            )

        /**
         * Reads the current mute state once before applying the new value.
         */
        override fun setSelectedValue(value: Int) {
            Promise.from(isMuted).onSuccess { muted ->
                applyMuteChange(value, muted)
            }
        }

        private fun selectedLevel(level: Int, muted: Boolean) = if (muted) {
            0
        } else {
            level
        }

        private fun applyMuteChange(value: Int, muted: Boolean) {
            // Writes mute only when it must change: unmute when a muted slider moves above 0, mute
            // when an unmuted slider reaches 0. For example, muted and dragged to 30 unmutes, then
            // sets 30.
            val shouldWriteMute = (muted && value != 0) || (!muted && value == 0)
            if (shouldWriteMute) {
                setMute(value == 0)
            }
            // The volume is written even when mute is unchanged, including 0.
            notifyVolumeChanged(value)
        }
    }
}
