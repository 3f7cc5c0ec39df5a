package ca.zenvazo.jasper.viewmodels.player.volume

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.SliderViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Mute button, volume slider and whether the slider may be shown.
 */
interface JasperVolumeControlViewModel : ViewModel {
    val volumeButton: ButtonViewModel
    val volumeSlider: SliderViewModel
    val canShowVolumeSlider: Publisher<Boolean>
}
